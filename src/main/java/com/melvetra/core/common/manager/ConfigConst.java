/*
 * Works out which hosting framework is present by probing the classpath for marker resources and a
 * marker class, then maps that result to the classpath path of a properties file.
 * getConfigProperties calls getFrameVer on first use and keeps the chosen path in a static field.
 * getFrameVer relies on getResourceAsStream, which tries several class loaders and finally the
 * file system. The class also holds constant codes for framework versions and database types.
 */
package com.melvetra.core.common.manager;

import com.melvetra.core.common.IConst;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public class ConfigConst implements Serializable {
    private static final long serialVersionUID = -1670008448364677588L;

    public final static String QIC006_YHCIP = "01";
    public final static String QIC006_TA2 = "02";
    public final static String QIC006_TA3_8 = "038";
    public final static String QIC006_TA3_9 = "039";
    public final static String QIC006_NET = "04";
    public final static String QIC006_PB = "05";
    public final static String QIC006_QT = "99";

    public final static String dbType_oracle = "1";
    public final static String dbType_mysql = "2";
    public final static String dbType_sqlserver = "3";
    public final static String dbType_sqlite = "4";

    public static String dbType = null;

    /**
     * Chosen properties path; it stays null until getConfigProperties first runs, and because it
     * is public and writable, setting it beforehand skips detection entirely.
     */
    public static String configProperties = null;

    public static String getConfigProperties() {
        // Only TA2, TA3-8 and TA3-9 get their own file; the YHCIP code, the QT code and the empty
        // string from a failed probe all fall through to the qt path.
        if (null == configProperties) {
            String strQic006 = getFrameVer();
            if (QIC006_TA2.equals(strQic006)) {
                configProperties = "com/melvetra/ta2/config/QISafe.properties";
            } else if (QIC006_TA3_8.equals(strQic006)) {
                configProperties = "com/melvetra/ta3_8/config/QISafe.properties";
            } else if (QIC006_TA3_9.equals(strQic006)) {
                configProperties = "com/melvetra/ta3_9/config/QISafe.properties";
            } else {
                configProperties = "com/melvetra/qt/config/QISafe.properties";
            }
        }
        return configProperties;
    }

    /**
     * 获取医惠、TA2、TA3的标识.
     */
    public static String getFrameVer() {
        try {
//            1、	查看classpath下是否存在“/spring-datasource.xml”，存在则为TA3：
//            1.1、	如果存在“com.yinhai.sysframework.util.WebUtil”类为TA3-9，否则为TA3-8
//            2、	查看classpath下是否存在“/xui.properties”为TA2
//            3、	查看classpath下是否存在“/Struts-Layout_default.properties”为医惠
//            4、	其他为纯态
            if (null == getResourceAsStream("/spring-datasource.xml")) {
                if (null != getResourceAsStream("/xui.properties")) {
                    return QIC006_TA2;
                } else if (null != getResourceAsStream("/Struts-Layout_default.properties")) {
                    return QIC006_YHCIP;
                } else {
                    return QIC006_QT;
                }
            } else {
                try {
                    // 检查是否是TA3-9.
                    String strClass = "com.yinhai.sysframework.util.WebUtil";
                    Class<?> cls = Class.forName(strClass);
                    return QIC006_TA3_9 + (null != cls.getName() ? "" : "");
                } catch (Exception e) {
                    // Any failure to load the marker class, such as ClassNotFoundException, is
                    // read as TA3-8.
                    return QIC006_TA3_8;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception thrown while probing gives an empty code, which matches none of the
            // specific branches in getConfigProperties.
            return "";
        }
    }

    /**
     * Returns the first non-null stream from, in order: this class's loader, the system loader,
     * the thread context loader, Class.getResourceAsStream, and a file path relative to the
     * working directory. Each attempt catches and logs its own errors through IConst.debug, so a
     * missing resource yields null rather than an exception.
     */
    public static InputStream getResourceAsStream(String resource) throws IOException {
        InputStream in = null;
        ClassLoader classLoader = null;
        try {
            classLoader = ConfigConst.class.getClassLoader();
        } catch (Throwable e) {
            IConst.debug(e);
        }

        try {
            if (null != classLoader) {
                in = classLoader.getResourceAsStream(resource);
            }
        } catch (Throwable e) {
            IConst.debug(e);
        }

        try {
            if (in == null) {
                in = ClassLoader.getSystemResourceAsStream(resource);
            }
        } catch (Throwable e) {
            IConst.debug(e);
        }

        try {
            // The context loader is read into classLoader only when in is still null, because the
            // && short-circuits.
            if ((null == in) && (null != (classLoader = Thread.currentThread().getContextClassLoader()))) {
                in = classLoader.getResourceAsStream(resource);
            }
        } catch (Throwable e) {
            IConst.debug(e);
        }

        try {
            if (null == in) {
                in = ConfigConst.class.getResourceAsStream(resource);
            }
        } catch (Throwable e) {
            IConst.debug(e);
        }
        try {
            if (in == null) {
                in = new FileInputStream(resource);
            }
        } catch (FileNotFoundException e) {
            IConst.debug("找不到资源：", resource);
        } catch (Throwable e) {
            IConst.debug(e);
        }

        // ClassLoader lookups treat a leading slash literally, so "/xui.properties" can miss there
        // while "xui.properties" is found. One retry without the slash covers that case, and each
        // retry removes a character, so the recursion ends.
        if ((null == in) && resource.startsWith("/")) {
            in = getResourceAsStream(resource.substring(1));
        }

        return in;
    }
}
