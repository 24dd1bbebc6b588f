/*
 * Exposes JSON-RPC methods, inherited through JsonRpcObject, that back a monitoring and
 * configuration console. They read and write rows through named IbatisUtil statements, change
 * plug-in settings through the FilterPlugManager singleton, and render FreeMarker templates from
 * the res packages into HTML strings. Most methods follow one pattern: build a HashMap of
 * parameters, run a statement, then rewrite each returned row map in place before handing it to a
 * template or the caller. getPath derives a per-user MD5 key, stores it in the session, and is
 * embedded as the "key" entry by getAllMonitorInfo and getConfigMap. Writes to function, page and
 * field rows are followed by refreshes of SafeFieldManager or IConst maps so in-memory state
 * follows the database.
 */
package com.melvetra.plugin.jsrpc;

import com.melvetra.core.common.BaseFilter;
import com.melvetra.core.common.EnumSourceType;
import com.melvetra.core.common.FieldEnumType;
import com.melvetra.core.common.GeneConst;
import com.melvetra.core.common.GenericsInstanceFactory;
import com.melvetra.core.common.IConst;
import com.melvetra.core.common.manager.ConfigManager;
import com.melvetra.core.common.utils.FreeMarkerUtils;
import com.melvetra.core.pluginengine.FilterPlugManager;
import com.melvetra.core.tools.MD5Util;
import com.melvetra.core.tools.dbtools.IbatisUtil;
import com.melvetra.face.IDBTools;
import com.melvetra.face.IPlugIn;
import com.melvetra.face.SFGeneTools;
import com.melvetra.plugin.coreconfig.ConfigCoreFilter;
import com.melvetra.plugin.jsrpc.res.Pkg;
import com.melvetra.plugin.safeparameter.parameter.SafeFieldManager;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import jcore.safegene.common.JsonRpcObject;

public class BaseRpcObj extends JsonRpcObject {
	private static final long serialVersionUID = -1638604106060596253L;

	/**
	 * Returns the MD5 key of the current user's info, or null when none is found. It also records
	 * that key and the user resource path as session attributes; callers append the result to the
	 * context path to form the "key" URL.
	 */
	public String getPath() {
		HttpServletRequest request = getRequest();
		String path = getMD5Path(request);
		if (null == path) {
			return null;
		}
		// getSession(false) never creates a session, so this step needs a session already bound to
		// the request.
		HttpSession session = request.getSession(false);
		session.setAttribute(path, BaseJsRpcFilter.szSessionValue);
		session.setAttribute(IConst.getUserResPath(request),
				ConfigCoreFilter.resNamePath);
		return path;
	}

	/**
	 * Collects the monitor list, the common-config description and its name, plus the session key
	 * URL; getConfigMap merges this whole map in for type "72".
	 */
	public Map<String, Object> getAllMonitorInfo() {
		Map re = null;
		FilterPlugManager fpi = FilterPlugManager.getInstance();
		re = new HashMap();
		re.put("key", GeneConst.contextPath + "/" + getPath());
		re.put("monitorList", fpi.getAllFilterPlugInfo());
		re.put("monitorDes", fpi.getMonitorDesc(IConst.commonConfig));
		re.put("monitorName", IConst.commonConfig);
		return re;
	}

	/**
	 * Returns a fixed query-string style value with one label and four pipe-separated numbers,
	 * independent of any state.
	 */
	public String getMonitorData() {
		String s = "&label=12:00:20&value=138|75|85|102|";
		return s;
	}

	/**
	 * Renders monitor_detail.html with the detail list of one plug-in and returns the HTML, or
	 * null if building the string throws.
	 */
	public String getMonitorDetailInfo(String plugName) {
		FilterPlugManager fpi = FilterPlugManager.getInstance();
		List filterDetailList = fpi.getFilterDetailInfo(plugName);
		Map innerArgs = new HashMap();
		innerArgs.put("filterDetailList", filterDetailList);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		OutputStreamWriter osw = new OutputStreamWriter(baos);
		// Turns the package of Pkg into a classpath directory, e.g. com.melvetra.plugin.jsrpc.res
		// becomes /com/melvetra/plugin/jsrpc/res, to which the template file name is appended.
		String dir = "/" + Pkg.class.getPackage().getName().replaceAll("\\.", "/");
		String templetPath = dir + "/monitor_detail.html";
		FreeMarkerUtils freemarkerUtils = new FreeMarkerUtils();
		freemarkerUtils.processTemplate(templetPath, innerArgs, osw);
		String retContent = null;
		try {
			// Both the writer and this decoding use the platform default charset, so the bytes
			// round-trip with the same encoding.
			retContent = new String(baos.toByteArray());
			return retContent;
		} catch (Throwable e) {
			GeneConst.log(e);
		}
		return null;
	}

	/**
	 * Hands the map unchanged to setFilterEnabled and returns its count.
	 */
	public int saveMonitor(Map<String, Object> item) {
		FilterPlugManager fpi = FilterPlugManager.getInstance();
		return fpi.setFilterEnabled(item);
	}

	public String saveMonitorDetail(Map<String, String> item) {
		// monitorName is taken as the target instance id and removed, so it is not saved as one of
		// that instance's properties.
		String instanceid = String.valueOf(item.get("monitorName"));
		item.remove("monitorName");
		Set<Map.Entry<String, String>> entrys = item.entrySet();
		for (Map.Entry<String, String> entry : entrys) {
			// Putting to a key that already exists only replaces its value, which HashMap allows
			// during entrySet iteration; each value is thereby trimmed, e.g. " 30 " is stored as
			// "30".
			item.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue())
					.trim());
		}
		FilterPlugManager fpi = FilterPlugManager.getInstance();
		return fpi.setMonitorProperty(instanceid, item);
	}

	public Map getDataTest(String instanceid) {
		Map re = new HashMap();
		re.put("name", "<html>12</html>");
		return re;
	}

	/**
	 * Runs updateQi72 with the whole map and, only when qic723 is present and non-empty, refreshes
	 * SafeFieldManager for that id; the update count is returned either way.
	 */
	public int updataFunInfo(Map<String, String> fun_update_info) {
		Object fun_id = fun_update_info.get("qic723");
		int result = IbatisUtil.update("updateQi72", fun_update_info);
		if (null != fun_id && 0 < fun_id.toString().length()) {
			SafeFieldManager.getInstance().refresh(fun_id.toString(), null);
		}
		return result;
	}

	/**
	 * Updates via updateQi70, then refreshes SafeFieldManager only when both funUrl and jspUrl are
	 * non-empty; a missing one skips the refresh but not the update.
	 */
	public int updataJspInfo(Map<String, String> jsp_update_info) {
		Object jspUrl = jsp_update_info.get("jspUrl");
		Object jsp_id = jsp_update_info.get("funUrl");
		int result = IbatisUtil.update("updateQi70", jsp_update_info);
		if (null != jspUrl && 0 < jspUrl.toString().length() && null != jsp_id
				&& 0 < jsp_id.toString().length()) {
			SafeFieldManager.getInstance().refresh(jsp_id.toString(), jspUrl.toString());
		}
		return result;
	}

	/**
	 * Picks one of six branches by which ids are present and by the sqlscript code. Without qic721
	 * it toggles a global switch in the common config; with qic721 only it changes qic726 on the
	 * Qi72 row; with qic701 too it changes qic726 on the Qi70 row. Row branches accept only "true"
	 * (add) or "false" (remove) and return "0" otherwise. The result is the update count as a
	 * string, "-1" when setSqlScriptToMap reports -1, and "0" when no branch matches.
	 */
	public String updateSqlScript(Map<String, String> jsondata) {
		String qic721 = jsondata.get("qic721");
		String qic701 = jsondata.get("qic701");
		String what = jsondata.get("sqlscript"); // 4:sql注入; 5:js脚本注入
		String checked = jsondata.get("onoff");
		String result = "0";

		Map parmeter = new HashMap();
		Map tmpdata = new HashMap();
		if (qic721 == null && "4".equals(what)) {
			parmeter.put(IConst.DOCHECKSQLInjection, checked);
			// setMonitorProperty returning "0" maps to "0"; any other reply becomes "1".
			if (FilterPlugManager.getInstance()
					.setMonitorProperty(IConst.commonConfig, parmeter).equals("0")) {
				result = "0";
			} else {
				result = "1";
			}
		} else if (qic721 == null && "5".equals(what)) {
			parmeter.put(IConst.DOXSSCheced, checked);
			if (FilterPlugManager.getInstance()
					.setMonitorProperty(IConst.commonConfig, parmeter).equals("0")) {
				result = "0";
			} else {
				result = "1";
			}
		} else if (qic721 != null && null == qic701 && "4".equals(what)) {
			tmpdata.put("qic721", qic721);
			Map qic726Map = (Map) IbatisUtil.queryForObject("getQic726FromQi72",
					jsondata);
			Object qic726Value = qic726Map.get("qic726");
			// A null column counts as 0, so adding starts from an empty value; a missing row,
			// however, leaves qic726Map null here.
			Long qic726 = qic726Value == null ? 0 : Long.valueOf(qic726Value
					.toString());
			if ("true".equals(checked)) { // add
				qic726 = FieldEnumType.addType(qic726, FieldEnumType.sqlInject);
			} else if ("false".equals(checked)) { // minus
				qic726 = FieldEnumType.minusType(qic726, FieldEnumType.sqlInject);
			} else {
				return "0";
			}
			tmpdata.put("qic726", qic726);
			// The row count becomes the string result, e.g. one updated row gives "1".
			result = IbatisUtil.update("updateQi72qic726", tmpdata) + "";
			// Pushes the new qic726 value to the entries listed by getqic702Byqic721 with mode 1;
			// a return of -1 overrides the update result.
			int updata = IConst.setSqlScriptToMap(
					(List) IbatisUtil.queryForList("getqic702Byqic721", tmpdata), qic726, 1);
			if (updata == -1) {
				result = "-1";
			}
		} else if (qic721 != null && null == qic701 && "5".equals(what)) {
			tmpdata.put("qic721", qic721);
			Map qic726Map = (Map) IbatisUtil.queryForObject("getQic726FromQi72",
					jsondata);
			Object qic726Value = qic726Map.get("qic726");
			Long qic726 = qic726Value == null ? 0 : Long.valueOf(qic726Value
					.toString());
			if ("true".equals(checked)) { // add
				qic726 = FieldEnumType.addType(qic726, FieldEnumType.jsEscape);
			} else if ("false".equals(checked)) { // minus
				qic726 = FieldEnumType.minusType(qic726, FieldEnumType.jsEscape);
			} else {
				return "0";
			}
			tmpdata.put("qic726", qic726);
			result = IbatisUtil.update("updateQi72qic726", tmpdata) + "";
			int updata = IConst.setSqlScriptToMap(
					(List) IbatisUtil.queryForList("getqic702Byqic721", tmpdata), qic726, 1);
			if (updata == -1) {
				result = "-1";
			}

		} else if (qic721 != null && qic701 != null && "4".equals(what)) {
			tmpdata.put("qic701", qic701);
			Map qic726Map = (Map) IbatisUtil.queryForObject("getQic726FromQi70",
					tmpdata);
			Object qic726Value = qic726Map.get("qic726");
			Long qic726 = qic726Value == null ? 0 : Long.valueOf(qic726Value
					.toString());
			if ("true".equals(checked)) { // add
				qic726 = FieldEnumType.addType(qic726, FieldEnumType.sqlInject);
			} else if ("false".equals(checked)) { // minus
				qic726 = FieldEnumType.minusType(qic726, FieldEnumType.sqlInject);
			} else {
				return "0";
			}
			tmpdata.put("qic726", qic726);
			result = IbatisUtil.update("updateQi70qic726", tmpdata) + "";
			int updata = IConst.setSqlScriptToMap(
					(List) IbatisUtil.queryForList("getqic702Byqic701", tmpdata), qic726, 2);
			if (updata == -1) {
				result = "-1";
			}

		} else if (qic721 != null && qic701 != null && "5".equals(what)) {
			tmpdata.put("qic701", qic701);
			Map qic726Map = (Map) IbatisUtil.queryForObject("getQic726FromQi70",
					tmpdata);
			Object qic726Value = qic726Map.get("qic726");
			Long qic726 = qic726Value == null ? 0 : Long.valueOf(qic726Value
					.toString());
			if ("true".equals(checked)) { // add
				qic726 = FieldEnumType.addType(qic726, FieldEnumType.jsEscape);
			} else if ("false".equals(checked)) { // minus
				qic726 = FieldEnumType.minusType(qic726, FieldEnumType.jsEscape);
			} else {
				return "0";
			}
			tmpdata.put("qic726", qic726);
			result = IbatisUtil.update("updateQi70qic726", tmpdata) + "";
			int updata = IConst.setSqlScriptToMap(
					(List) IbatisUtil.queryForList("getqic702Byqic701", tmpdata), qic726, 2);
			if (updata == -1) {
				result = "-1";
			}
		}
		return result;
	}

	/**
	 * Reports whether a check is on: 1 for on, 0 for off, -1 for null input, an unknown tabFlag,
	 * or any exception. The prefix "4" tests sqlInject and "5" tests jsEscape; suffix "_1" reads
	 * the IConst global flag, "_2" the Qi72 row by qic721, "_3" the Qi70 row by qic701.
	 */
	public static int getSqlScriptChecked(Map<String, String> jsondata) {
		int result = -1;
		if (null == jsondata) {
			return result;
		}
		try {
			String tabflag = jsondata.get("tabFlag");
			String qic721 = jsondata.get("qic721");
			String qic701 = jsondata.get("qic701");
			Map tmpdata = new HashMap();
			if ("4_1".equals(tabflag)) {
				if (IConst.doCheckSQLInjection) {
					result = 1;
				} else {
					result = 0;
				}
			} else if ("4_2".equals(tabflag)) {
				tmpdata.put("qic721", qic721);
				Map qic726Map = (Map) IbatisUtil.queryForObject("getQic726FromQi72",
						tmpdata);
				// Unlike updateSqlScript, a missing row is treated as value 0 here instead of
				// failing.
				Object qic726Value = null == qic726Map ? (Object) 0 : qic726Map.get("qic726");
				Long qic726 = qic726Value == null ? 0 : Long.valueOf(qic726Value
						.toString());
				if (FieldEnumType.isContain(FieldEnumType.sqlInject, qic726)) {
					result = 1;
				} else {
					result = 0;
				}
			} else if ("4_3".equals(tabflag)) {
				tmpdata.put("qic701", qic701);
				Map qic726Map = (Map) IbatisUtil.queryForObject("getQic726FromQi70",
						tmpdata);
				Object qic726Value = null == qic726Map ? (Object) 0 : qic726Map.get("qic726");
				Long qic726 = qic726Value == null ? 0 : Long.valueOf(qic726Value
						.toString());
				if (FieldEnumType.isContain(FieldEnumType.sqlInject, qic726)) {
					result = 1;
				} else {
					result = 0;
				}
			} else if ("5_1".equals(tabflag)) {
				if (IConst.doCheckScrptInjection) {
					result = 1;
				} else {
					result = 0;
				}
			} else if ("5_2".equals(tabflag)) {
				tmpdata.put("qic721", qic721);
				Map qic726Map = (Map) IbatisUtil.queryForObject("getQic726FromQi72",
						tmpdata);
				Object qic726Value = null == qic726Map ? (Object) 0 : qic726Map.get("qic726");
				Long qic726 = qic726Value == null ? 0 : Long.valueOf(qic726Value
						.toString());
				if (FieldEnumType.isContain(FieldEnumType.jsEscape, qic726)) {
					result = 1;
				} else {
					result = 0;
				}
			} else if ("5_3".equals(tabflag)) {
				tmpdata.put("qic701", qic701);
				Map qic726Map = (Map) IbatisUtil.queryForObject("getQic726FromQi70",
						tmpdata);
				Object qic726Value = null == qic726Map ? (Object) 0 : qic726Map.get("qic726");
				Long qic726 = qic726Value == null ? 0 : Long.valueOf(qic726Value
						.toString());
				if (FieldEnumType.isContain(FieldEnumType.jsEscape, qic726)) {
					result = 1;
				} else {
					result = 0;
				}
			}
		} catch (Exception e) {
			IConst.log(e);
			result = -1;
		}
		return result;
	}

	/**
	 * Updates the field row and refreshes SafeFieldManager when both URLs are present. Only when
	 * qic790flag is "1" does it also store propertyValue as an Integer in IConst.sqlXssMapInfo
	 * under the page URL and field id.
	 */
	public int updataFieldInfo(Map<String, Object> field_update_info) {
		Object jspUrl = field_update_info.get("jspUrl");
		Object jsp_id = field_update_info.get("funUrl");
		Object field_id = field_update_info.get("qic712");
		Object field_properties = field_update_info.get("propertyValue");
		int result = IbatisUtil.update("updateQi71", field_update_info);
		if (null != jspUrl && 0 < jspUrl.toString().length() && null != jsp_id
				&& 0 < jsp_id.toString().length()) {
			SafeFieldManager.getInstance().refresh(jsp_id.toString(), jspUrl.toString());
		}
		// Any flag other than "1", including null, returns the database count without touching
		// memory.
		if (!"1".equals(field_update_info.get("qic790flag"))) {
			return result;
		}
		try {
			// The first attempt throws when the URL has no inner map yet; the catch loads it with
			// putDateToSqlXssMap and retries once, and a second failure returns -1 even though the
			// database update already ran.
			IConst.sqlXssMapInfo.get(jspUrl.toString()).put(field_id.toString(),
					Integer.valueOf(field_properties.toString()));
		} catch (Exception e) {
			IConst.putDateToSqlXssMap(jspUrl.toString());
			try {
				IConst.sqlXssMapInfo.get(jspUrl.toString()).put(field_id.toString(),
						Integer.valueOf(field_properties.toString()));
			} catch (Exception e1) {
				IConst.log("更新qic790到内存失败...");
				return -1;
			}
		}
		return result;
	}

	/**
	 * Renders config_addfield.html with the checkbox list that FieldEnumType.getContainType(null)
	 * produces.
	 */
	public String getAddTr() throws UnsupportedEncodingException {
		String dir = "/" + Pkg.class.getPackage().getName().replaceAll("\\.", "/");
		String templetPath = dir + "/config_addfield.html";
		List daterow = FieldEnumType.getContainType(null);
		Map innerArgs = new HashMap();
		innerArgs.put("checkboxs", daterow);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		OutputStreamWriter osw = new OutputStreamWriter(baos);
		FreeMarkerUtils freemarkerUtils = new FreeMarkerUtils();
		freemarkerUtils.processTemplate(templetPath, innerArgs, osw);
		String retContent = new String(baos.toByteArray());

		return retContent;
	}

	/**
	 * When both URLs are non-empty they are marked in IConst.mNewSet before the insert. The row
	 * gets a fresh qic711 from seq_qic711 and qic724 set to the config source index; returns 1 on
	 * insert, 0 if it throws.
	 */
	public int addFieldInsertQi71(Map<String, Object> add_field_map) {
		Object jspUrl = add_field_map.get("jspUrl");
		Object jsp_id = add_field_map.get("funUrl");
		if (null != jspUrl && 0 < jspUrl.toString().length() && null != jsp_id
				&& 0 < jsp_id.toString().length()) {
			IConst.mNewSet.put(jspUrl.toString(), "abc");
			IConst.mNewSet.put(jsp_id.toString(), "abc");
		}
		add_field_map.put("qic711", IbatisUtil.getSequence("seq_qic711"));
		add_field_map.put("qic724", EnumSourceType.config_type.getIndex());
		try {
			IbatisUtil.insert("insertQi71", add_field_map);
			return 1;
		} catch (Exception e) {
			IConst.log(e);
			return 0;
		}
	}

	/**
	 * Splits text into brace groups with a non-greedy match, so "{a:1}{b:2}" yields two maps; a
	 * nested brace ends a group at the first closing brace.
	 */
	private List<Map<String, Object>> dataToList(String data) {
		List despatch = new ArrayList();
		Pattern pattern = Pattern.compile("\\{.*?\\}", Pattern.DOTALL);
		String main = null;
		Matcher matcher = pattern.matcher(data);
		while (matcher.find()) {
			despatch.add(dataToMap(matcher.group()));
		}
		return despatch;
	}

	/**
	 * Extracts key:value pairs whose parts contain no comma or brace, trimmed; "{ a : 1 , b:2}"
	 * gives a=1 and b=2. The greedy key takes the last colon, so "x:y:z" gives key "x:y" and value
	 * "z".
	 */
	private Map<String, Object> dataToMap(String group) {
		Map despatch = new HashMap();
		Pattern pattern = Pattern.compile("([^,\\{\\}]*)\\:([^,\\{\\}]*)",
				Pattern.DOTALL);
		String main = null;
		String header = null;
		Matcher matcher = pattern.matcher(group);
		while (matcher.find()) {
			despatch.put(matcher.group(1).trim(), matcher.group(2).trim());
		}
		return despatch;
	}

	/**
	 * Renders config_fun.html for every function, since a null id is passed to getDataFromQi72.
	 */
	public String refreshFunPage() {
		List funList = getDataFromQi72(null);
		Map innerArgs = new HashMap();
		innerArgs.put("funList", funList);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintWriter osw = new PrintWriter(baos);
		String dir = "/" + Pkg.class.getPackage().getName().replaceAll("\\.", "/") + "/";
		String templetPath = dir + "config_fun.html";
		FreeMarkerUtils freemarkerUtils = new FreeMarkerUtils();
		freemarkerUtils.processTemplate(templetPath, innerArgs, osw);
		String retContent = null;
		try {
			retContent = new String(baos.toByteArray());
			return retContent;
		} catch (Throwable e) {
			GeneConst.log(e);
			IConst.log(e);
		}
		return null;
	}

	/**
	 * Chooses the template by type id ("70" page, "71" field, "72" function, "73" source) and
	 * fills it with the map from getConfigMap.
	 */
	public String getConfigHtmlStr(String type_id, String jsp_id) {
		String htmlName = null;
		if ("70".equals(type_id)) {
			htmlName = "config_jsp.html";
		} else if ("71".equals(type_id)) {
			htmlName = "config_field.html";
		} else if ("73".equals(type_id)) {
			htmlName = "config_source.html";
		} else if ("72".equals(type_id)) {
			htmlName = "config_fun.html";
		}
		Map args = getConfigMap(type_id, jsp_id);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintWriter osw = new PrintWriter(baos);
		String dir = "/" + Pkg.class.getPackage().getName().replaceAll("\\.", "/") + "/";
		String templetPath = dir + htmlName;
		FreeMarkerUtils freemarkerUtils = new FreeMarkerUtils();
		freemarkerUtils.processTemplate(templetPath, args, osw);
		String retContent = null;
		try {
			retContent = new String(baos.toByteArray());
			return retContent;
		} catch (Throwable e) {
			GeneConst.log(e);
			IConst.log(e);
		}
		return null;
	}

	/**
	 * Returns null for a null type id. A jsp_id of "0" is turned into null so the queries get no
	 * id filter. Every map carries the session key URL; type "72" also merges getAllMonitorInfo
	 * and adds filterLength as the plug-in count plus one.
	 */
	public Map getConfigMap(String type_id, String jsp_id) {
		Map args = null;
		if (null == type_id) {
			return null;
		}
		if (("0").equals(jsp_id)) {
			jsp_id = null;
		}
		args = new HashMap();
		args.put("key", GeneConst.contextPath + "/" + getPath());
		List tmpV = null;
		if ("70".equals(type_id)) {
			args.put("jspList", getDataFromQi70(jsp_id));
		} else if ("71".equals(type_id)) {
			args.put("fieldList", getDataFromQi71(jsp_id));
		} else if ("72".equals(type_id)) {
			args.put("funList", getDataFromQi72(jsp_id));
			args.putAll(getAllMonitorInfo());
			args.put("filterLength", FilterPlugManager.getInstance()
					.getAllFilterPlugInfo().size() + 1);
		} else if ("73".equals(type_id)) {
			args.put("source", getDataFromQi73(jsp_id));
		}
		return args;
	}

	private Object getDataFromQi73(String jsp_id) {
		return null;
	}

	/**
	 * Loads function rows (all rows when fun_id is null), swaps each numeric qic724 for its
	 * EnumSourceType value, and adds a "protected/total" string per function.
	 */
	private List getDataFromQi72(String fun_id) {
		Map mData = new HashMap();
		mData.put("qic721", fun_id);
		List dbfaceInfo = (List) IbatisUtil.queryForList("getInfoFromQi72", mData);
		Map tmpmap = null;
		Object item = null;
		if (null != dbfaceInfo) {
			for (Map iterabledata : (List<Map>) dbfaceInfo) {
				item = iterabledata.get("qic724");
				if (null != item) {
					// 没有else，直接赋值给qic724;null直接添加null
					iterabledata.put("qic724",
							EnumSourceType.getSourceType(Long.parseLong(item.toString())));
				}
				iterabledata.put("fun_total_preotected", getFunTotalPro(iterabledata
						.get("qic721")));
			}
		}
		return dbfaceInfo;
	}

	/**
	 * Sends the function and all related ids as an array to funProtectedAndTotal; prote 3 and tota
	 * 10 give "3/10", and a null part becomes empty, e.g. "/10".
	 */
	private Object getFunTotalPro(Object funId) {
		Map values = (Map) IbatisUtil.queryForObject("funProtectedAndTotal",
				getFunIdList(funId).toArray());
		Object prote = values.get("prote");
		Object tota = values.get("tota");
		return (null != prote ? prote.toString() : "") + "/"
				+ (null != tota ? tota.toString() : "");
	}

	/**
	 * Starts with funId, then adds each qic721 and qic781 from getFunAndSub unless already
	 * present, keeping first-seen order without duplicates; a null can enter the list once.
	 */
	private List<Object> getFunIdList(Object funId) {
		Map mData = new HashMap();
		mData.put("qic721", funId);
		List funidList = (List) IbatisUtil.queryForList("getFunAndSub", mData);
		List re = new ArrayList();
		re.add(funId);
		Map paramap = null;
		Object funid721 = null, funid781 = null;
		for (Map iterable_element : (List<Map>) funidList) {
			funid721 = iterable_element.get("qic721");
			funid781 = iterable_element.get("qic781");
			if (!re.contains(funid721)) {
				re.add(funid721);
			}
			if (!re.contains(funid781)) {
				re.add(funid781);
			}
		}
		return re;
	}

	/**
	 * Parses jsp_id as a Long, so a non-numeric id throws NumberFormatException. Each row's qic790
	 * becomes the list from getContainType, and qic724 becomes its source type or stays null.
	 */
	private List getDataFromQi71(String jsp_id) {
		Map mData = new HashMap();
		mData
				.put("qic701", null != jsp_id ? Long.valueOf(jsp_id.toString())
						: null);
		List dbfaceInfo = (List) IbatisUtil.queryForList("getQi71ByJspId", mData);
		List re = null;
		String item = null;
		for (Map iterabledata : (List<Map>) dbfaceInfo) {
			iterabledata.put("qic790", FieldEnumType.getContainType(null != iterabledata
					.get("qic790") ? Long.valueOf(iterabledata.get("qic790").toString()) : null));
			if (null != iterabledata.get("qic724")) {
				iterabledata.put("qic724", EnumSourceType.getSourceType(Long
						.parseLong(iterabledata.get("qic724").toString())));
			} else {
				iterabledata.put("qic724", null);
			}
		}
		return dbfaceInfo;
	}

	/**
	 * Builds the id list as strings, unlike getFunIdList which keeps raw objects. It starts with
	 * fun_id itself and passes the list to getQi70. Each page row then gets its "protected/total"
	 * string and two image URLs under the request's access URL.
	 */
	private List getDataFromQi70(String fun_id) {
		Map mData = new HashMap();
		mData.put("qic721", fun_id);
		List funidList = (List) IbatisUtil.queryForList("getFunAndSub", mData);
		List temList = new ArrayList();
		temList.add(fun_id); // 自身
		String tmp = null;
		Object paramap = null;
		for (Map iterable_element : (List<Map>) funidList) {
			tmp = (null != iterable_element.get("qic721") ? iterable_element.get(
					"qic721").toString() : null);
			if (!temList.contains(tmp))
				temList.add(tmp);
			tmp = (null != iterable_element.get("qic781") ? iterable_element.get(
					"qic781").toString() : null);
			if (!temList.contains(tmp))
				temList.add(tmp);
		}
		funidList = (List) IbatisUtil.queryForList("getQi70", temList);

		for (Map iterabledata : (List<Map>) funidList) {
			iterabledata.put("jsp_total_protect", getJspTotalProtected(iterabledata
					.get("qic701")));
			iterabledata.put("pic1", SFGeneTools.getAccessUrl(getRequest()) + "/"
					+ "pic1.png");
			iterabledata.put("pic2", SFGeneTools.getAccessUrl(getRequest()) + "/"
					+ "pic2.png");
		}
		return funidList;
	}

	/**
	 * Same "protected/total" format as getFunTotalPro, for a single page id.
	 */
	private Object getJspTotalProtected(Object jspId) {
		Map mData = new HashMap();
		mData.put("qic701", jspId);
		Map values = (Map) IbatisUtil
				.queryForObject("jspProtectedAndTotal", mData);
		Object pro = values.get("prote");
		Object tota = values.get("tota");
		return (null != pro ? pro.toString() : "") + "/"
				+ (null != tota ? tota.toString() : "");
	}

	/**
	 * Resolves the IDBTools implementation class from the config entry keyed by the interface's
	 * name, creates it through GenericsInstanceFactory and asks it for the user info.
	 * ClassNotFoundException is only printed and leads to null. The hash covers the map's
	 * toString, so it changes with content and entry order.
	 */
	private static String getMD5Path(HttpServletRequest request) {
		Map userInfo = null;
		try {
			userInfo = ((IDBTools) GenericsInstanceFactory
					.getInstance2(Class.forName(ConfigManager.getInstance().getConfig(
							IDBTools.class.getName())), null)).getUserInfo(request);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		if (null == userInfo) {
			return null;
		}
		return MD5Util.MD5(userInfo.toString());
	}

	/**
	 * 获取监控器日志数量
	 * 
	 * @param pimName
	 *            当前插件名称；
	 * @return e:错误次数,w:警告次数,sHtml:各插件日志数量页面；
	 */
	public Object getFilterLogsCount(String pimName) {
		// Builds err and warn counts for every plug-in (0 when absent) and renders logsCount.html
		// from them. It then returns the raw counts for pimName from getLogsCountByName with the
		// HTML added under sHtml.
		Object re = null;
		FilterPlugManager fpi = FilterPlugManager.getInstance();
		List plugIns = fpi.getData();
		Map filterLogsCountMap = fpi.getAllPlugInAcc();
		Map logsCountMap = null;
		List plugInfo = new ArrayList();
		for (IPlugIn iPlugIn : (List<IPlugIn>) plugIns) {
			logsCountMap = new HashMap();
			String plugInName = ((BaseFilter) iPlugIn).getPlugInName();
			logsCountMap.put("name", plugInName);
			// Counters are keyed by plug-in name plus suffix, e.g. plug-in "X" reads "X.err" and
			// "X.warn".
			Long err = (Long) filterLogsCountMap.get(plugInName + ".err");
			logsCountMap.put("loge", null == err ? 0 : err.longValue());
			Long warn = (Long) filterLogsCountMap.get(plugInName + ".warn");
			logsCountMap.put("logw", null == warn ? 0 : warn.longValue());
			plugInfo.add(logsCountMap);
		}
		Map args = new HashMap();
		args.put("filters", plugInfo);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		OutputStreamWriter osw = new OutputStreamWriter(baos);
		String templetPath = "/" + com.melvetra.plugin.jsrpc.res.log.Pkg.class.getPackage().getName().replaceAll("\\.", "/") + "/logsCount.html";
		FreeMarkerUtils freemarkerUtils = new FreeMarkerUtils();
		freemarkerUtils.processTemplate(templetPath, args, osw);
		re = (Map) getLogsCountByName(pimName);
		((Map) re).put("sHtml", new String(baos.toByteArray()));
		return re;
	}

	/**
	 * Returns the raw counters, so e or w is null when the plug-in has none, unlike the 0 defaults
	 * above.
	 */
	public Object getLogsCountByName(String name) {
		Map re = new HashMap();
		Map filterLogsCountMap = FilterPlugManager.getInstance().getAllPlugInAcc();
		re.put("e", filterLogsCountMap.get(name + ".err"));
		re.put("w", filterLogsCountMap.get(name + ".warn"));
		return re;
	}

	/**
	 * 查询日志
	 * 
	 * @param loglv
	 *            当前日志等级；
	 * @param pageNum
	 *            每页数量；
	 * @param pageCount
	 *            当前页数，1~n；
	 * @return 返回当前页日志列表，请求第1页时同时返回allCount(所有记录数),pagesize(总页数)；
	 */
	public Object getFilterLogs(String loglv, String pageNum, String pageCount) {
		pageNum = String.valueOf(pageNum);
		Integer iPageNum = Integer.valueOf(pageNum);
		pageCount = String.valueOf(pageCount);
		Float iPageCount = Float.valueOf(pageCount);
		Map data = new HashMap();
		data.put("qic777", loglv);
		if (iPageCount == 0) {
			iPageCount = 1f;
		}
		// With 20 per page and page 3, minrn is 20*3-20 = 40. maxrn is then 20 for MySQL, a row
		// count, and 60 otherwise, an end row number.
		data.put("minrn", iPageNum * Integer.valueOf(pageCount) - iPageNum);
		if (IConst.isMySQL) {
			data.put("maxrn", iPageNum);
		} else {
			data.put("maxrn", iPageNum * Integer.valueOf(pageCount));
		}
		data.put("logs", IbatisUtil.queryForList("getQi77AllInfo", data));
		// Only the first page also fetches the total; 45 records at 20 per page give allCount 45.0
		// and pagesize ceil(2.25) = 3.0.
		if (iPageCount == 1) {
			Float qi77SumCount = Float.valueOf(IbatisUtil
					.queryForObject("getQi77AllInfoCount", data)
					+ "");
			data.put("pagesize", Math.ceil(qi77SumCount / iPageNum));
			data.put("allCount", qi77SumCount);
		}
		return data;
	}

	/**
	 * Fetches one log row by qic744 using the row window 0 to 1 and turns the URL in its message
	 * into a safe-URL record of analysis type with its MD5. It then marks the log as changed to a
	 * safe path and sets its level to normal. It returns a status text, or the exception text of
	 * whichever write fails.
	 */
	public String setSafeUrl(String qic744) {
		Map m = new HashMap();
		m.put("minrn", 0);
		m.put("maxrn", 1);
		m.put("qic744", qic744);
		m = (Map) IbatisUtil.queryForObject("getQi77AllInfo", m);
		if (null == m) {
			return "没有获取到该条异常消息！";
		}
		String url = (String) m.get("qic743");
		if (null == url) {
			return "没有获取到该条异常消息内容！";
		}
		// The message must contain "不在安全"; without it indexOf is -1 and substring throws.
		url = url.substring(0, url.indexOf("不在安全"));
		m.put("qic800", MD5Util.MD5(url));
		m.put("qic731", url);
		m.put("qic724", EnumSourceType.analysis_type.getIndex());
		m.put("qic732", "");
		try {
			IbatisUtil.insert("insertUrlForm", m);
		} catch (Exception e) {
			return e.toString();
		}
		m.put("qic743", m.get("qic743") + "|已被管理员于["
				+ GeneConst.getCurTimeStr() + "]修改为安全路径。");
		m.put("qic774", GeneConst.LOGLV_NORMAL);
		try {
			IbatisUtil.update("updateQi77", m);
		} catch (Exception e) {
			return e.toString();
		}
		return "修改完成！";
	}

	/**
	 * Compares the locked share pst with 0.2: 0.25 gives "toobig", 0.1 gives "".
	 */
	public String getLockedTooBig() {
		Map item = (Map) IbatisUtil.queryForObject("getPersentFiledLocked");
		float flpct = Float.valueOf(item.get("pst").toString());
		if (flpct >= 0.2) {
			return "toobig";
		}
		return "";
	}

	/**
	 * An update count of 0 or less is reported as nothing to unlock; a SQLException is returned as
	 * its message.
	 */
	public String setAllFiledUnlocked() {
		try {
			int i = IbatisUtil.update("setAllFiledUnlocked");
			if (i <= 0) {
				return "解锁失败，原因：没有被锁定的字段！";
			} else {
				return "解锁成功！";
			}

		} catch (SQLException e) {
			e.printStackTrace();
			return "解锁失败：原因：" + e.getMessage();
		}
	}

	/**
	 * Reads the month's counters, turns null values into 0 and, for each of four counters above
	 * 200, appends one warning sentence. With no warnings it appends a reassuring line instead;
	 * the text is stored in smsg on the same map.
	 */
	public Object fnGetMonthPrint(String smonth) {
		Map re = new HashMap();
		if (null == smonth || 0 == smonth.length()) {
			re.put("smsg", "月份不能为空！");
			return re;
		}

		Map inputmap = new HashMap();
		inputmap.put("smonth", smonth);
		Map m = (Map) IbatisUtil.queryForObject("fnGetMonthPrint", inputmap);
		if (null == m) {
			re.put("smsg", "月份不能为空！");
			return re;
		}
		Object item = null;
		for (String key : (Set<String>) m.keySet()) {
			item = m.get(key);
			// Replacing the value of an existing key is not a structural change, so it is allowed
			// while iterating keySet.
			m.put(key, null == item ? (Object) 0 : item);
		}
		StringBuffer logsb = new StringBuffer();
		int logsc = 0;
		// Example: urlcount 250 and sqlcount 10 add only the url warning, making logsc 1.
		if (200 < Integer.valueOf(String.valueOf(m.get("urlcount"))).intValue()) {
			logsb
					.append("当月url类攻击超过200个，该系统可能存在能被黑客利用的url类漏洞，建议予以修复；<br/>");
			logsc++;
		}
		if (200 < Integer.valueOf(String.valueOf(m.get("sqlcount"))).intValue()) {
			logsb.append("当月SQL注入类攻击超过200个，该系统可能存在能被黑客利用的SQL注入类漏洞，建议予以修复；<br/>");
			logsc++;
		}
		if (200 < Integer.valueOf(String.valueOf(m.get("framebugcount"))).intValue()) {
			logsb.append("当月框架漏洞类攻击超过200个，该系统可能存在能被黑客利用的框架漏洞类漏洞，建议予以修复；<br/>");
			logsc++;
		}
		if (200 < Integer.valueOf(String.valueOf(m.get("fileorformcount"))).intValue()) {
			logsb.append("当月大文件或表单类攻击超过200个，该系统可能存在能被黑客利用的大文件或大表单类漏洞，建议予以修复；<br/>");
			logsc++;
		}
		if (0 == logsc) {
			logsb.append("当月发现恶意攻击行为较少，系统稳定、正常，请您放心使用。");
		}
		m.put("smsg", logsb.toString());
		return m;

		
	}
	
	/**
	 * Parses "k=v&k=v" pairs; input with fewer than two pairs is rejected, parts without "=" are
	 * skipped, and text after a second "=" is dropped, e.g. "a=b=c" stores a=b. A gjbh key makes
	 * it an update, e.g. "gjbh=5&name=x", otherwise it inserts.
	 */
	public Object saveGJSetting(String jsondata){
		if (null == jsondata) {
			return "保存的参数不能为空！";
		}
		Map item = new HashMap();
		String[] items = jsondata.split("&");
		if (2 > items.length) {
			return "保存的参数格式不正确！";
		}
		String[] kv = null;
		for (String key : items) {
			if (null == key) {
				continue;
			}
			kv = key.split("=");
			if (2 <= kv.length) {
				item.put(kv[0], kv[1]);
			}
		}

		if(item.containsKey("gjbh")){
			IbatisUtil.update("updateGJPZ", item);
		}else{
			IbatisUtil.insert("insertGJPZ", item);
		}
		return "保存成功！";
	}
	
	/**
	 * Deletes by gjbh and always returns null.
	 */
	public Object delGJSetting(String gjbh){
		Map item = new HashMap();
		item.put("gjbh", gjbh);
		IbatisUtil.delete("deleteGJPZ",item);
		return null;
	}
	
	/**
	 * Returns null for an empty result instead of an empty list.
	 */
	public Object queryGJPZ(){
		List lst = IbatisUtil.queryForList("getGJPZinfo");
		if(null == lst || 0 == lst.size()){
			return null;
		}
		Map re = new HashMap();
		re.put("lst",lst);
		return re;
	}
	
	/**
	 * @param searchparam 键1=值1&键2=值2
	 * @return lst:查询结果列表
	 */
	public Object querygjinfo(String searchparam){
		// Uses the same "k=v&k=v" parsing as saveGJSetting but with no minimum; a null argument
		// sends an empty parameter map.
		Map params = new HashMap();
		if(null != searchparam){
			String[] aparam = searchparam.split("&");
			if (0 != aparam.length) {
				String[] sparmtmp = null;
				for (String pstring : aparam) {
					if(null == pstring ){
						continue;
					}
					sparmtmp = pstring.split("=");
					if (sparmtmp.length > 1 && null != sparmtmp[0] && null != sparmtmp[1]) {
						params.put(sparmtmp[0], sparmtmp[1]);
					}
				}
			}
		}
		List li = IbatisUtil.queryForList("getgjinfoList", params);
		Map re = new HashMap();
		re.put("lst",li);
		return re;
	}
	
	/**
	 * Counts with ydbz fixed to "0".
	 */
	public Object getGjInfoCount(){
		Map params = new HashMap();
		params.put("ydbz","0");
		return IbatisUtil.queryForObject("getgjinfoCount", params);
	}

}
