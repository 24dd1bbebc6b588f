/*
 * A static facade over an iBATIS SqlMapClient. Each operation passes a client method name and its
 * arguments to execDbOpration, which invokes that method through the inherited
 * doCallInstanceMethod on a lazily built client. The client is built once from SqlMapConfig.xml in
 * the MtxConfigSource package and cached in sqlMap until destroy clears it. insertMsg and
 * doAllInsertMsg keep a per-request queue of inserts, so they must be called in that order.
 */
package com.melvetra.core.tools.dbtools;

import com.gene.common.resources.Resources;
import com.gene.sqlmap.client.MyReader;
import com.gene.sqlmap.client.SqlMapClientBuilder;
import com.gene.sqlmap.engine.impl.SqlMapClientImpl;
import com.ibatis.sqlmap.client.SqlMapClient;
import com.melvetra.config.MtxConfigSource;
import com.melvetra.core.common.GeneConst;
import com.melvetra.core.common.IConst;
import com.melvetra.core.tools.MTXLoadJar;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletRequest;

public class IbatisUtil extends MTXLoadJar {

	/**
	 * Shared by every caller. It stays null until the first getSqlMapClient call, and again after
	 * destroy.
	 */
	public static transient Object sqlMap = null;

	/**
	 * While IConst.running is false, no client is built or called and null is returned, so callers
	 * that unbox the result to int throw NullPointerException.
	 */
	public static Object execDbOpration(String methodName, Object... param) {
		if (!IConst.running) {
			return null;
		}
		return doCallInstanceMethod(IbatisUtil.getSqlMapClient(), methodName, param);
	}

	private static void setUserConnection() {
		try {
			doCallInstanceMethod(sqlMap, "setUserConnection", DataSourse.getDataSourse().getConnection());
		} catch (SQLException e) {
			GeneConst.log(e);
		}
	}

	public static SqlMapClient getSqlMapper() {
		Reader reader;
		try {
			if (!IConst.running) {
				return null;
			}
			String pName = MtxConfigSource.class.getPackage().getName();
			// Converts the package name to a resource path. For example, com.melvetra.config becomes
			// "com/melvetra/config/SqlMapConfig.xml".
			pName = new StringBuilder(pName.replace(".", "/")).append("/SqlMapConfig.xml").toString();
			// The charset is set before the resource is read, so the XML is decoded as UTF-8.
			Resources.setCharset(Charset.forName("UTF-8"));
			reader = new MyReader(Resources.getResourceAsReader(pName));
			SqlMapClient sqlMap = SqlMapClientBuilder.buildSqlMapClient(reader);
			reader.close();
			return sqlMap;
		} catch (IOException e) {
			IConst.log(e);
		}
		return null;
	}

	public static Object getSqlMapClient() {
		if (null != sqlMap) {
			return sqlMap;
		}
		// A null result from getSqlMapper passes the cast and leaves sqlMap null, so the next call
		// tries the build again.
		sqlMap = (SqlMapClientImpl) getSqlMapper();
		return sqlMap;
	}

	public static void destroy() {
		sqlMap = null;
	}

	/**
	 * The request attribute under which queued insert pairs are kept.
	 */
	private static String _key = "_insertMsg_SafeGene";

	/**
	 * Runs each queued {statement, parameter} pair as an insert, in queue order, and skips entries
	 * whose length is not 2. The list is then emptied and removed, so a second call finds nothing.
	 */
	public static void doAllInsertMsg(ServletRequest req) {
		List<Object[]> l = (List<Object[]>) req.getAttribute(_key);
		if (null != l) {
			for (Object[] tmp : l) {
				if (2 == tmp.length) {
					IbatisUtil.execDbOpration("insert", (String) tmp[0], tmp[1]);
				}
			}
			l.clear();
			l = null;
		}
		req.removeAttribute(_key);
	}

	// Queues the insert on the request; doAllInsertMsg executes the queue.
	public static void insertMsg(ServletRequest req, String statement, Object parameterObject) {
		Object obj = req.getAttribute(_key);
		List<Object[]> l = null;
		// This is true only when the attribute is absent, which stores a new list; any existing
		// value is cast to a list and appended to.
		if (null == obj && !(obj instanceof List)) {
			l = new ArrayList<Object[]>();
			req.setAttribute(_key, l);
		} else {
			l = (List<Object[]>) obj;
		}
		l.add(new Object[] { statement, parameterObject });
	}

	public static Object insert(String statement, Object parameterObject) {
		return IbatisUtil.execDbOpration("insert", statement, parameterObject);
	}

	public static Object insert(String statement) {
		return IbatisUtil.execDbOpration("insert", statement);
	}

	/**
	 * A null parameterObject selects the one-argument update. Any Throwable is caught and 0 is
	 * returned. A message containing both "Table" and "doesn't exist", such as "Table 'x' doesn't
	 * exist", also triggers RequestTools.init() first.
	 */
	public static int update(String statement, Object parameterObject) {
		try {
			if (null == parameterObject && null != statement) {
				return (Integer) IbatisUtil.execDbOpration("update", statement);
			} else {
				return (Integer) IbatisUtil.execDbOpration("update", statement, parameterObject);
			}
		} catch (Throwable e) {
			String msg = e.getMessage();
			if (null != msg && -1 < msg.indexOf("Table") && -1 < msg.indexOf("doesn't exist")) {
				try {
					RequestTools.init();
				} catch (Throwable e2) {
					IConst.debug(e2);
				}
			}
			IConst.debug(e);
		}
		return 0;
	}

	public static int update(String statement) throws SQLException {
		return update(statement, null);
	}

	/**
	 * The result is unboxed to int, so a null result throws NullPointerException.
	 */
	public static int delete(String statement, Object parameterObject) {
		return (Integer) IbatisUtil.execDbOpration("delete", statement, parameterObject);
	}

	public static int delete(String statement) throws SQLException {
		return (Integer) IbatisUtil.execDbOpration("delete", statement);
	}

	public static Object queryForObject(String statement, Object parameterObject) {
		return IbatisUtil.execDbOpration("queryForObject", statement, parameterObject);
	}

	public static Object queryForObject(String statement) {
		return IbatisUtil.execDbOpration("queryForObject", statement);
	}

	public static Object queryForObject(String statement, Object parameterObject, Object resultObject) {
		return IbatisUtil.execDbOpration("queryForObject", statement, parameterObject, resultObject);
	}

	/**
	 * A result that is not a List, null included, is returned as null.
	 */
	public static List queryForList(String statement, Object parameterObject) {
		Object obj = IbatisUtil.execDbOpration("queryForList", statement, parameterObject);
		List l = null;
		if (null != obj && obj instanceof List) {
			l = (List) obj;
		}
		return l;
	}

	public static List queryForList(String statement) {
		Object obj = IbatisUtil.execDbOpration("queryForList", statement);
		List l = null;
		if (null != obj && obj instanceof List) {
			l = (List) obj;
		}
		return l;
	}

	public static List queryForList(String statement, Object parameterObject, int skipResults, int maxResults) {
		Object obj = IbatisUtil.execDbOpration("queryForList", statement, parameterObject, skipResults, maxResults);
		List l = null;
		if (null != obj && obj instanceof List) {
			l = (List) obj;
		}
		return l;
	}

	public static List queryForList(String statement, int skipResults, int maxResults) {
		Object obj = IbatisUtil.execDbOpration("queryForList", statement, skipResults, maxResults);
		List l = null;
		if (null != obj && obj instanceof List) {
			l = (List) obj;
		}
		return l;
	}

	public static <T> void queryWithRowHandler(String statement, Object parameterObject, T rowHandler) {
		IbatisUtil.execDbOpration("queryWithRowHandler", statement, parameterObject, rowHandler);
	}

	public static <T> void queryWithRowHandler(String statement, Object parameterObject, T rowHandler, int skipResults,
			int maxResults) {
		IbatisUtil.execDbOpration("queryWithRowHandler", statement, parameterObject, rowHandler, skipResults,
				maxResults);
	}

	public static <T> void queryWithRowHandler(String statement, T rowHandler) {
		IbatisUtil.execDbOpration("queryWithRowHandler", statement, rowHandler);
	}

	public <T> T queryForPaginatedList(String statement, Object parameterObject, int pageSize) {
		return (T) IbatisUtil.execDbOpration("queryForPaginatedList", statement, parameterObject, pageSize);
	}

	public <T> T queryForPaginatedList(String statement, int pageSize) {
		return (T) IbatisUtil.execDbOpration("queryForPaginatedList", statement, pageSize);
	}

	public static Map queryForMap(String statement, Object parameterObject, String keyProperty) {
		return (Map) IbatisUtil.execDbOpration("queryForMap", statement, parameterObject, keyProperty);
	}

	public static Map queryForMap(String statement, Object parameterObject, String keyProperty, String valueProperty) {
		return (Map) IbatisUtil.execDbOpration("queryForMap", statement, parameterObject, keyProperty, valueProperty);
	}

	public static void startBatch() {
		IbatisUtil.execDbOpration("startBatch");
	}

	public static int executeBatch() {
		return (Integer) IbatisUtil.execDbOpration("executeBatch");
	}

	public static List executeBatchDetailed() {
		return (List) IbatisUtil.execDbOpration("executeBatchDetailed");
	}

	/**
	 * The prefix is added only when missing: "user" becomes "seq_user", and "seq_user" stays as it
	 * is. A null query result becomes the string "null", and Long.valueOf then throws
	 * NumberFormatException.
	 */
	public static Long getSequence(String seqname) {
		Map map = new HashMap();
		if (!seqname.startsWith("seq_")) {
			seqname = "seq_" + seqname;
		}
		map.put("seqname", seqname);
		return Long.valueOf(String.valueOf(queryForObject("getSequence", map)));
	}

}
