/*
 * Builds parameter maps for the insertExLogs statement: the entry type, the class's MBean
 * objectName or class name, the current timestamp, the message, and the login and org ids taken
 * from the request. insertMsgForRequest queues the insert on the request through
 * IbatisUtil.insertMsg, while insertMsg runs it at once. getLogsCount turns per-class error and
 * warning counts into a flat map.
 */
package com.melvetra.core.tools.dbtools;

import com.melvetra.annotations.MBean;
import com.melvetra.core.common.GenericsInstanceFactory;
import com.melvetra.core.common.IConst;
import com.melvetra.core.common.manager.ConfigManager;
import com.melvetra.core.messageengine.MessageManager;
import com.melvetra.face.IDBTools;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

public class MsgDbTools {
	/**
	 * The implementation class is named in configuration under IDBTools's class name and is loaded
	 * once in the static block. If that class is not found, idbt stays null and any call to
	 * getUserInfo throws NullPointerException.
	 */
	private static IDBTools idbt;
	static {
		try {
			idbt = (IDBTools) GenericsInstanceFactory.getInstance2(Class
					.forName(ConfigManager.getInstance().getConfig(
							IDBTools.class.getName())), null);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void insertMsgForRequest(ServletRequest request,
			MessageManager msgMgr, String insertType,
			Class<?> cla, String msg) {
		Map params = new HashMap();
		params.put("qic743", insertType);
		// The MBean objectName, when the annotation is present, takes precedence over the class
		// name.
		MBean mbean = cla.getAnnotation(MBean.class);
		params
				.put(
						"qic777",
						null == mbean ? cla.getName() : mbean
								.objectName());
		params.put("aae036", new Timestamp(System.currentTimeMillis()));
		params.put("qic774", msg);
		// msgMgr must not be null. User info is looked up only when it carries a request.
		if (null != msgMgr.request) {
			Map lMap = idbt.getUserInfo((HttpServletRequest) msgMgr.request);
			if (null != lMap) {
				params.put("aae011", lMap.get(IConst.loginId));
				params.put("yab003", lMap.get(IConst.orgID));
			}
		}
		// A missing login id or org id is filled with a fixed placeholder text, so both columns
		// always get a value.
		if (null == params.get("aae011")) {
			params.put("aae011", "未知");
		}
		if (null == params.get("yab003")) {
			params.put("yab003", "未知");
		}

		// The insert is only queued here; it runs when IbatisUtil.doAllInsertMsg is called with
		// the same request.
		IbatisUtil.insertMsg(request, "insertExLogs", params);
	}

	/**
	 * Fills the map exactly as insertMsgForRequest does, but inserts immediately and returns the
	 * insert result.
	 */
	public static Object insertMsg(MessageManager msgMgr, String insertType,
			Class<?> cla, String msg) {
		Map params = new HashMap();
		params.put("qic743", insertType);
		MBean mbean = cla.getAnnotation(MBean.class);
		params
				.put(
						"qic777",
						null == mbean ? cla.getName() : mbean
								.objectName());
		params.put("aae036", new Timestamp(System.currentTimeMillis()));
		params.put("qic774", msg);
		if (null != msgMgr.request) {
			Map lMap = idbt.getUserInfo((HttpServletRequest) msgMgr.request);
			if (null != lMap) {
				params.put("aae011", lMap.get(IConst.loginId));
				params.put("yab003", lMap.get(IConst.orgID));
			}
		}
		if (null == params.get("aae011")) {
			params.put("aae011", "未知");
		}
		if (null == params.get("yab003")) {
			params.put("yab003", "未知");
		}

		return IbatisUtil.insert("insertExLogs", params);
	}

	/**
	 * Each row gives two keys. For example, qic777="a" with e=3 and w=1 yields "a.err"=3 and
	 * "a.warn"=1. e and w must be BigDecimal. A null query result gives null.
	 */
	public static Map<String, Long> getLogsCount() {
		List logs = IbatisUtil.queryForList("getQi77ByQic774");
		if (null != logs) {
			Map map = new HashMap<String, Long>();
			for (Object object : logs) {
				Map m = (Map) object;
				map.put((String) m.get("qic777") + ".err", ((BigDecimal) m
						.get("e")).longValue());
				map.put((String) m.get("qic777") + ".warn", ((BigDecimal) m
						.get("w")).longValue());
			}
			return map;
		}
		return null;
	}

}
