/*
 * Static helpers turn a request into a page key, load field metadata by that key, cache database
 * connection details, seed system tables on a first debug start, and check referer links.
 * getJspPath builds an "actionPath|jspPath" key from the request URI and a decrypted page path,
 * and getSfField splits that key again to drive a row-by-row SQL map query. getConnectInfo fills
 * the shared mDB map and sets the IConst database flags. init reads those flags to choose which
 * setup script to run.
 */
package com.melvetra.core.tools.dbtools;

import com.ibatis.common.jdbc.ScriptRunner;
import com.gene.common.resources.Resources;
import com.gene.sqlmap.client.event.RowHandler;
import com.gene.sqlmap.engine.impl.SqlMapClientImpl;
import com.melvetra.core.common.GeneConst;
import com.melvetra.core.common.GenericsInstanceFactory;
import com.melvetra.core.common.IConst;
import com.melvetra.core.common.manager.ConfigManager;
import com.melvetra.core.tools.DESTools;
import com.melvetra.core.tools.MD5Util;
import com.melvetra.face.IDBTools;

import java.io.Reader;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RequestTools {
    /**
     * Cache of connection metadata under the keys dbname, user and dbtype; getConnectInfo fills it
     * while it is empty, and destroy clears it and sets it to null.
     */
    private static Map<String, String> mDB = new HashMap<String, String>();

    public static String getJspPath(HttpServletRequest request, HttpServletResponse response, Map params) {
        return getJspPath(request, response, false, params);
    }

    public static String getJspPath(HttpServletRequest request, HttpServletResponse response) {
        return getJspPath(request, response, false, null);
    }

    /**
     * Returns null when the safe URI is null, and a value already stored under the attribute
     * _thisJspPath_ + "_getJspPath" takes precedence over computing one. Example: context "/app",
     * URI "/app/user/list.do" and a parameter that decrypts to "user/edit.jsp" give
     * "/user/list.do|user/edit".
     */
    public static String getJspPath(HttpServletRequest request, HttpServletResponse response, Boolean encode, Map params) {
        String uri;
        uri = IConst.getSafeGeneURI(request, response);
        if (null == uri) return null;
        String jspPath = (String) request.getAttribute(IConst._thisJspPath_ + "_getJspPath");
        if (null != jspPath) return jspPath;
        // Cuts the context path off by its length, so the URI must begin with it.
        uri = uri.substring(GeneConst.contextPath.length());
        String rjspPath = null;
        // A params value may be a String[], as getParameterMap gives, or a plain String; only the
        // first element is used.
        if (null != params) {
            String[] rr = null;
            Object oo = params.get(IConst._thisJspPath_);
            if (oo instanceof String[]) rr = (String[]) oo;
            else if (oo instanceof String) rr = new String[]{(String) oo};
            if (null != rr && 0 < rr.length) {
                rjspPath = rr[0];
            }
        }
        // Lookup order is the params map, then the request parameter, then the request attribute.
        if (null == rjspPath) rjspPath = request.getParameter(IConst._thisJspPath_);
        if (null == rjspPath) rjspPath = (String) request.getAttribute(IConst._thisJspPath_);
        if (null != uri && null != rjspPath) {
            // The page path arrives DES-encrypted in Base64; after decrypting, every ".jsp" is
            // removed before the path is appended after "|".
            rjspPath = DESTools.getInstance(null).decryptFromBase64(rjspPath);
            uri += "|" + rjspPath.replace(".jsp", "");
        }
        return uri;
    }

    //获取模块消息
    public static Map<String, Object> getModuleInfo(Object path) {
        Map params = GeneConst.getMap();
        params.put("qic721", path);
        return SysDbUtils.getInstance().queryForMapByTab("qi72", params);
    }

    public static Map<String, Object> getFieldInfo(Object fieldName, Object parentKey) {
        Map params = new HashMap();
        params.put("qic712", fieldName);
        params.put("qic701", parentKey);
        return SysDbUtils.getInstance().queryForMapByTab("qi71", params);
    }

    public static Map<String, Object> getCollectionInfo(Object jspPath, Object fieldName) {
        Map params = new HashMap();
        params.put("qic718", jspPath);
        params.put("qic701", fieldName);
        return SysDbUtils.getInstance().queryForMapByTab("qi71", params);
    }

    //获取特殊字段
    public static Map<String, Map<String, Object>> getSfField(String uri, String sqlStr) {
        // Rows are keyed by qic712, so a later row with the same field name replaces an earlier
        // one.
        final Map<String, Map<String, Object>> result = new HashMap<String, Map<String, Object>>();
        Map params = new HashMap();
        int isJsp = 0;
        // Splits at the first "|"; because the index must be above zero, a key that starts with
        // "|" goes whole into actionPath.
        if ((isJsp = uri.indexOf("|")) > 0) {
            params.put("actionPath", uri.substring(0, isJsp));
            params.put("jspPath", uri.substring(isJsp + 1));
        } else {
            params.put("actionPath", uri);
        }

        try {
            ((SqlMapClientImpl) IbatisUtil.getSqlMapClient()).queryWithRowHandler(sqlStr, params, new RowHandler() {
                // Returning true keeps the query streaming; null rows are skipped.
                public boolean handleRow(Object o) {
                    if (null != o) {
                        Map item = (Map) o;
                        // qic723 and qic702 are dropped from each row before it is stored.
                        item.remove("qic723");
                        item.remove("qic702");
                        result.put((String) item.get("qic712"), item);
                    }
                    return true;
                }
            });
        } catch (SQLException e) {
            // A SQL failure is only logged, and the rows gathered so far are returned.
            GeneConst.log(e);
        }
        return result;
    }

    public static Map<String, Map<String, Object>> getAllField(ServletRequest request, HttpServletResponse response) {
        // Passing getParameterMap means the page path is read through the String[] branch of
        // getJspPath.
        String uri = RequestTools.getJspPath((HttpServletRequest) request, response, request.getParameterMap());
        return getSfField(uri, "selectAllFieldTodo");
    }

    public static void destroy() {
        if (null != mDB) mDB.clear();
        mDB = null;
    }

    //获取数据库连接信息
    public static Map<String, String> getConnectInfo() {
        // Once anything is cached it is returned as is; a failure before the first put leaves the
        // map empty, so the next call tries again.
        if (0 < mDB.size()) return mDB;
        Connection conn = null;
        ResultSet rs = null;
        try {
            conn = DataSourse.getDataSourse().getConnection();
            DatabaseMetaData meta = conn.getMetaData();
            mDB.put("dbname", conn.getCatalog());
            mDB.put("user", meta.getUserName());
            // The product name is lowercased before it is compared with "mysql" and "oracle", and
            // both flags are reassigned on every fill.
            String type = meta.getDatabaseProductName().toLowerCase();
            mDB.put("dbtype", type);
            if (null != type) {
                IConst.isMySQL = ("mysql".equals(type)) ? true : false;
                IConst.isOracle = ("oracle".equals(type)) ? true : false;
                IConst.debug("当前数据库类型： ", type, " 库名：", mDB.get("dbname"), " 用户：", mDB.get("user"));
            } else {
                IConst.debug("没有获取到当前数据库类型信息");
            }
        } catch (Throwable t) {
            IConst.debug(t);
        } finally {
            try {
                if (null != rs) rs.close();
                if (null != conn) conn.close();
            } catch (Throwable t) {
                IConst.debug(t);
            }
        }
        return mDB;
    }

    //初始化
    public static void init() {
        // Runs only in debug mode; failing to get a SQL map client ends the method quietly.
        if (!GeneConst.g_bDebug) return;
        SqlMapClientImpl client;
        try {
            client = (SqlMapClientImpl) IbatisUtil.getSqlMapClient();
        } catch (Exception e1) {
            return;
        }
        if (null == client) return;
        ScriptRunner runner = null;
        String dbname = null;
        Connection conn = null;
        try {
            Map params = GeneConst.getMap();
            getConnectInfo();
            // Either the cached dbtype or an earlier setting can mark MySQL; when the catalog is
            // missing, the dbname comes from the config.
            if (null != mDB && 0 < mDB.size()) {
                if ("mysql".equals(mDB.get("dbtype"))) IConst.isMySQL = true;
                dbname = mDB.get("dbname");
            }
            if (IConst.isMySQL) {
                if (null == dbname) dbname = ConfigManager.getInstance().getConfig("dbname");
                if (null == dbname || "".equals(dbname)) {
                    IConst.debug("获取mysql的服务名错误，请检查对应的QiSafe.properties文件中是否配置了dbname参数！");
                    return;
                }
                params.put("dbname", dbname);
            }
            // A count above zero from selectIsInited for QI70 means setup already happened. An
            // exception here is only logged and falls through to running the scripts.
            params.put("table_name", "QI70");
            int result = (Integer) client.queryForObject("selectIsInited", params);
            if (result > 0) return;
        } catch (Exception e1) {
            GeneConst.debug(e1);
        }
        try {
            conn = client.getDataSource().getConnection();
        } catch (SQLException e) {
            GeneConst.log(e);
        }
        if (null != conn) {
            try {
                // Autocommit is turned on so each script statement is committed on its own.
                conn.setAutoCommit(true);
            } catch (SQLException e) {
                IConst.log(e);
            }
            // ScriptRunner is built with autoCommit and stopOnError set to true; null log writers
            // silence its output.
            runner = new ScriptRunner(conn, true, true);
            runner.setErrorLogWriter(null);
            runner.setLogWriter(null);

            try {
                // MySQL runs one script, while other databases first run the sequence script and
                // then sf.sql, all on the same connection, which is closed afterwards.
                if (IConst.isMySQL) {
                    String name = "com/melvetra/core/common/res/sf_mysql.sql";
                    Reader rdOracle2 = Resources.getResourceAsReader(name);
                    runner.runScript(rdOracle2);
                } else {
                    String name = "com/melvetra/core/common/res/createSeq.sql";
                    Reader rdOracle = Resources.getResourceAsReader(name);
                    runner.runScript(rdOracle);
                    name = "com/melvetra/core/common/res/sf.sql";
                    Reader rdOracle2 = Resources.getResourceAsReader(name);
                    runner.runScript(rdOracle2);
                }
            } catch (Exception e) {
                IConst.debug(e);
            } finally {
                try {
                    if (null != conn) conn.close();
                } catch (Exception e2) {
                    IConst.debug(e2);
                }
            }
        }
    }

    //得到mapId
    public static String getMapId(ServletRequest request, HttpServletResponse response, String... uri) {
        StringBuffer alarmAtt = new StringBuffer();
        HttpServletRequest hsreq = (HttpServletRequest) request;
        IDBTools dbTools = null;
        try {
            // The IDBTools implementation class is named in the config under the interface's full
            // class name.
            dbTools = (IDBTools) GenericsInstanceFactory.getInstance2(Class.forName(ConfigManager.getInstance()
                    .getConfig(IDBTools.class.getName())), null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Map userMap = dbTools.getUserInfo(hsreq);
        // An explicit uri argument wins over the computed page key.
        String path = null != uri && uri.length > 0 ? uri[0] : getJspPath(hsreq, response, hsreq.getParameterMap());
        // The key concatenates menuId, path, userId and sessionId in that order; when userMap is
        // null the result is "".
        if (null != userMap)
            alarmAtt.append((String) userMap.get(IConst.menuId)).append(path).append((String) userMap.get(IConst.userId))
                    .append((String) userMap.get(IConst.sessionId));
        return alarmAtt.toString();
    }

    //获取opener的源
    public static String getOpener(HttpServletRequest request, HttpServletResponse response) {
        String refer = IConst.getReqeustHeaderReferer(request, response);
        // A blank or missing referer gives null.
        if (null == refer || 0 == (refer = refer.trim()).length()) return null;
        String uri = refer;
        if (null != uri) uri = uri.replaceAll("(.*?\\" +
                ("".equals(GeneConst.contextPath) ? "/" : GeneConst.contextPath) +
                ")|([&=\\?].*$)", "");
        refer = IConst.getCeanUrl(uri);
        return refer;
    }

    //判断请求是不是来自refer
    public static boolean isItsOpener(String referer, String url) {
        // A null url is never an opener, and any match count above zero counts as one.
        if (null == url) return false;
        Integer c = getUrlFrom(referer, url);
        return c.intValue() > 0 ? true : false;
    }

    //判断请求来自refer
    public static Integer getUrlFrom(String referer, String url) {
        if (null == url) return 0;
        // Both values are hashed with MD5 and then matched against qic800 and qic801.
        referer = MD5Util.MD5(referer);
        url = MD5Util.MD5(url);
        return getUrlFromByMd5(referer, url);
    }

    public static Integer getUrlFromByMd5(String referer, String url) {
        if (null == url) return 0;
        Map params = new HashMap();
        params.put("qic800", referer);
        params.put("qic801", url);
        return (Integer) IbatisUtil.queryForObject("selectQi73_1CountById", params);
    }

    public static String getRemortIP(HttpServletRequest request) {
        // Without an x-forwarded-for header this is just the remote address; with one, the header
        // text is appended in parentheses.
        if (request.getHeader("x-forwarded-for") == null) return request.getRemoteAddr();
        return request.getRemoteAddr() + " (x-forwarded-for: " + request.getHeader("x-forwarded-for") + ")";
    }
}
