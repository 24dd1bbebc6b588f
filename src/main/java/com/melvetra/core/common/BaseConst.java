/*
 * Holds the global settings of a servlet request-filtering layer as public static fields, together
 * with the static helpers its filters share. Most fields take their defaults from ConfigManager at
 * class load, and setFieldValue can change them at run time; unless told otherwise it saves the
 * value through IbatisUtil and sends a refresh over SgChannel. The request helpers read these
 * fields, check input against the rule files cached by testPatternDb, and end a rejected request
 * through closeResponse, which always throws BreakFilterAndCloseResponseException. log(Throwable)
 * rethrows that exception, so it escapes catch blocks that only log. Shared caches such as
 * dbRullers, sqlXssMapInfo, mOnlyCookieName, contextPath and the lazily built patterns live here,
 * and destroyConst clears them.
 */
package com.melvetra.core.common;

import com.gene.common.resources.Resources;
import com.ibatis.sqlmap.engine.builder.xml.SqlMapConfigParser;
import com.melvetra.annotations.MBean;
import com.melvetra.annotations.MTSafePlugin;
import com.melvetra.annotations.ManagedAttribute;
import com.melvetra.annotations.Property;
import com.melvetra.core.__.Base64;
import com.melvetra.core.common.communicate.SgChannel;
import com.melvetra.core.common.dmbean.ResourceDMBean;
import com.melvetra.core.common.manager.ConfigConst;
import com.melvetra.core.common.manager.ConfigManager;
import com.melvetra.core.common.res.Res;
import com.melvetra.core.messageengine.MessageManager;
import com.melvetra.core.tools.DESTools;
import com.melvetra.core.tools.MTXLoadJar;
import com.melvetra.core.tools.dbtools.IbatisUtil;
import com.melvetra.face.ICheckPostFile;
import com.melvetra.face.IDBTools;
import com.melvetra.face.IEnum;
import com.melvetra.face.IIbatisQueryRowDataFilter;
import com.melvetra.face.IMyRequest;
import com.melvetra.face.IPlugIn;
import com.melvetra.face.ITestAjax;
import com.melvetra.plugin.requestinputstream.RequestInputStreamFilter;
import com.melvetra.plugin.requestinputstream.requeststream.BaseResponseWrapper;
import com.melvetra.plugin.requestinputstream.requeststream.DiskFile;
import com.melvetra.plugin.requestinputstream.requeststream.MultipartRequestWrapper;
import com.melvetra.plugin.saferequestpath.PathAndRefererFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.PageContext;

import org.apache.commons.lang.StringEscapeUtils;

@MBean(description = "<h3>全局常量配置</h3>" + "<li>全局参数配置，这里的参数将影响所有的安全插件</li>", objectName = "IConst")
@MTSafePlugin(ver = "$$Revision$$", lastReleaseDate = "$$Date$$", author = "sg-dev")
public class BaseConst {
	public static String userId = "userId";
	public static String menuId = "menuId";
	public static String sessionId = "sessionId";
	public static String orgID = "orgID";
	public static String loginId = "loginId";
	public static String curTm = "curTm";
	public static String commonConfig = "通用配置";

	/**
	 * Its value is the name of the doCheckSQLInjection switch field below.
	 */
	public static String DOCHECKSQLInjection = "doCheckSQLInjection";

	/**
	 * Its value is the name of the doCheckScrptInjection switch field below.
	 */
	public static String DOXSSCheced = "doCheckScrptInjection";

	/**
	 * setJspPath uses this as the request attribute name under which it stores the encrypted JSP
	 * path.
	 */
	public static String _thisJspPath_ = "_thisJspPath_";

	public static String multipart_form_data = "multipart/form-data";

	public static String multipart_form_urlencoded = "application/x-www-form-urlencoded";

	/**
	 * Extra key stored in each inner map of sqlXssMapInfo, next to the field-name keys;
	 * setSqlScriptToMap writes it when iMov is 2.
	 */
	public static String QIC726J = "qic726j201505081005";

	/**
	 * Companion key to QIC726J in the same inner maps; setSqlScriptToMap writes it when iMov is 1.
	 */
	public static String QIC726F = "qic726f201505081005";

	public static String safegeneStart = "safegeneStart";

	public static boolean bTestForward = true;

	/**
	 * checkHost reads this. While it is null every Host header is accepted; otherwise the entries
	 * are split on szSplitPattern and compared one by one.
	 */
	@Property(description = "配置主机访问的地址和端口，允许配置多个地址，通常需要将应用的内外网、集群中的各主机地址、端口进行配置，例如：192.168.1.2:8080;erp.vendor.example:8082\n配置后系统将拒绝request请求头中host与这个不一致的所有请求", writable = true)
	public static String host = null;

	public static Boolean bInit = false;

	/**
	 * Cache keyed by the text after the first '|' of a map string. Each inner map links field
	 * names to integers and also holds the QIC726J and QIC726F entries. putDateToSqlXssMap fills
	 * it from the database.
	 */
	public static Map<String, Map<String, Integer>> sqlXssMapInfo = new HashMap<String, Map<String, Integer>>();

	public static String FALSE = Boolean.FALSE.toString();

	public static String TRUE = Boolean.TRUE.toString();

	public static boolean bUpdateIConst = true;

	/**
	 * closeResponse sets this as the HTTP status of a response it ends, as long as the response is
	 * not yet committed.
	 */
	@Property(description = "当非法数据、请求时，响应的HTTP状态码(默认:410，告知客户端\"被请求的资源在服务器上已经不再可用，而且没有任何已知的转发地址。这样的状况应当被认为是永久性的\",避免扫描软件进行\"骚扰\")", writable = true)
	public static Integer errStatusCode = 410;

	@Property(description = "使用该安全框架的用户名表达式,默认为^developer$,在com/mtx/config/QISafe.properties中可以配置", writable = true)
	public static String defaultSafeGeneUser = "^developer$";

	@Property(description = "上传文件的API getName()是否获取文件的真实文件名", writable = true)

	public static Boolean getNameForUploadFileName = false;

	@Property(description = "启用浏览器MSIE|Firefox|Chrome|Opera|Safari|Gecko检测、屏蔽网络爬虫功能", writable = true)
	public static Boolean bUserAgent = true;

	@Property(description = "允许通过请求的浏览器，用来检测、屏蔽网络爬虫功能", writable = true)
	public static String szUserAgent = "(?:UCWEB|NOKIA|Openwave)|(?:(?:Mozilla|Opera).*?(?:(?:Linux|Macintosh|SunOS|Windows|Mac OS|BlackBerry|SymbianOS).*?(?:Gecko|WebKit|KHTML|Presto|Trident|Tasman).*?(?:MSIE|Firefox|Chrome|Opera|Safari|Gecko))|(?:(?:MSIE|Firefox|Chrome|Opera|Safari|Gecko).*?(Linux|Macintosh|SunOS|Windows).*?(?:Gecko|WebKit|KHTML|Presto|Trident|Tasman)*))";

	@Property(description = "拒绝通过请求的浏览器，用来检测、屏蔽网络爬虫功能", writable = true)
	public static String disallowUserAgent = "Baiduspider+|qihoobot|Java|Commons-HttpClient|Wget|^PHP|Ruby|Python|Apache|HttpClient";

	@Property(description = "关闭CSRF的插件TaRefererFilter", writable = true)
	public static Boolean closeTaRefererFilter = false;

	@Property(description = "开启告警数据采集引擎(根据拦截日志，结合告警策略配置采集告警数据)", writable = true)
	public static Boolean warningPower = true;

	@Property(description = "设置http响应安全头信息中是否关闭javascript中eval函数的运行，注意，关闭后动态运行的脚本会失败，除非你非常确定整个系统不会使用eval，需要将安全提高到极限才开启", writable = true)
	public static Boolean disableJavaScriptEval = false;

	@Property(description = "避免cookie受到污染和攻击，其中500为cookie值允许的最大长度值；关闭ResponseWrapper功能则不再对cookie进行保护", writable = true)
	public static String cookieSafeNameAndValue = "\\s*[_\\.a-zA-Z0-9]{1,100}\\s*=\\s*[^@#\\(\\)\\[\\]\\|=;'\"]{1,150}$";

	@Property(description = "避免表单字段攻击，设置字段名的字符规则和最大允许长度，默认为50个字符，关闭RequestWrapper的相关功能则不再保护", writable = true)
	public static String fieldSafeName = "^['\"\\.0-9_a-zA-Z\\(\\)\\[\\]]{1,50}$";

	@Property(description = "避免cookie攻击，设置最多运行设置多少个cookie；关闭ResponseWrapper功能则不再对cookie进行保护", writable = true)
	public static Integer nCookieAllowNum = 20;

	@Property(description = "避免Hash Collision碰撞攻击攻击，设置最多允许碰撞的个数，一旦超过立刻拦截，关闭RequestWrapper的相关功能则不再保护", writable = true)
	public static Integer nAllowHashCollisionNum = 5;

	@Property(description = "限定只有该ip能够访问本监控服务，配置为正则表达式", writable = true)
	public static String mayAccessIP = "^(127\\.0\\.0\\.1)|(localhost)|(erp.client.example)$";

	static {
		// Static initializers run in source order, so this block replaces the default mayAccessIP
		// only when the configured value is present and non-empty.
		String config = ConfigManager.getInstance().getConfig("ConfigCoreFilter.safeConfigMonitorIp");
		if (null != config && 0 < config.length()) {
			mayAccessIP = config;
		}
	}

	@Property(description = "每5分钟检测一次集群环境中其他server对配置的更改，修改下次重启后生效", writable = true)
	public static Integer refreshOtherServerDbConfig = 5;

	@Property(description = "最后刷新本机配置的时间戳（毫秒）", writable = false)
	public static Long lastRefreshDbConfigTime = 0L;

	public static Long lastRefreshDbConfigTimeTemp = 0L;

	@Property(description = "是否开启非J2EE网站防篡改保护模式，J2EE项目需要关闭。", writable = true)
	public static Boolean runWebSiteSafeGene = false;

	@Property(description = "同源限定：frame、iframe、img、style、script、object、applet、embed、media、font、connect防止恶意注入攻击，避免访问非同源url(部分浏览器不支持)。", writable = true)
	public static Boolean sameSrc = true;

	public static String productName = "SafeGene";
	@Property(description = "不需要进入Safegene的URL，如果项目中有需要使用request.getInputStream()的，<b><font color=red>请务必配置</font></b>当前URL，否则不能正常使用（如：<u>\\\\/(test1Action|myTest)$</u>&nbsp;&nbsp;确定唯一URL的正则表达式，不包含上下文）；<br>Ta2必须配置“/CMHS”,否则rpc将会使用不正常。", writable = true)
	public static String noIn = "/(CMHS|JRPC|scanResultAction|qiResultStatistics)$";
	@Property(description = "URL中不允许包含的字符串（当safegene在URL中发现这些字符串时，直接终止请求，不予响应，正则表达式的格式）", writable = true)
	public static String noResponse = "(begin_mark_tag|tzid=crash|end_mark_tag|d_mark_tag)";

	public static String g_szVer = "1.0";

	@Property(description = "所有插件(ConfigCoreFilter、BaseJsRpcFilter除外)开启标志", writable = true)
	@ManagedAttribute(description = "开关所有插件的运行")
	public static boolean running = false;

	public static boolean noRuntimeExec = false;

	@Property(description = "开启JMX监控标志", writable = true)
	public static boolean g_bEnableJMX = Boolean.valueOf(ConfigManager.getInstance().getConfig("g_bEnableJMX"));

	@Property(description = "开启所有request.getParameter的html转义;注意，如果框架已经做了转义，开启后将导致多次转义", writable = true)
	public static boolean g_bEnableGetParameterhHtmlEscape = false;

	@Property(description = "常见的多个文本资源分割规则", writable = true)
	public static String szSplitPattern = "[;\\|,\\s]";

	@Property(description = "当普通输入受保护数据出现不一致时覆盖并继续，还是终止请求的标志", writable = true)
	public static boolean bParameterFilterNext = true;

	@Property(description = "post上传文件是写临时文件前内存中的缓冲字节数", writable = true)
	public static int diskBufferSize = 20480;

	public static String iIsHandle = "issafegenehandlecoll";

	@Property(description = "需要拦截后不给出任何响应的http状态码，可配置多个，以逗号分隔（如：\"404,500\"）。", writable = true)
	public static String statusCodes = "404,500";

	public static String serverRefresh = "SERVER_REFRESH";

	public static String refreshServiceList = "SERVERLIST_REFRESH";

	public static CharsetDetector cd = CharsetDetector.getCharsetDetectorInstance();

	@Property(description = "post时，读取数据行最大的缓冲区大小", writable = true)
	public static int bufferSize = 4096;

	@Property(description = "检查cookie name和value是否符合安全要求，避免cookie攻击，一般建议开启，开启后cookie的命名规则必须符合cookieSafeNameAndValue的设置，否则断为攻击进行拦截", writable = true)
	public static boolean checkCookieNameValue = false;

	@Property(description = "post数据时，解析带文件名、参数等的最大允许长度，也就是：http协议格式文本 + 字段名 + 文件名等不能超过这个长度;特殊攻击构造的会超过这个限制", writable = true)
	public static Integer DEFAULT_LINE_SIZE = 4096;

	@Property(description = "关闭SafeGene安全监控系统：<br>1、关闭该系统不会影响原有系统的运行;<br>2、关闭后无法进入SafeGene的监控界面，除非重启系统", writable = true)
	public static Boolean closeSafeGene = false;

	@Property(description = "1、post最大允许的字节数<br>2、指post时的http协议的原始数据字节数<br>3、包含上传文件数据<br>4、默认为9223372036854775807字节 = 约8796093022207M = 8589934591G，在接口ICheckPostFile的实现中判断和使用该配置", writable = true)
	public static Long maxPostDataSize = Long.MAX_VALUE;
	@Property(description = "post最大允许上传文件字节数,在接口ICheckPostFile的实现中判断和使用该配置", writable = true)
	public static Long maxPostFileDataSize = Long.MAX_VALUE;

	@Property(description = "post表单中文本字段数据最大允许值：5M,在接口ICheckPostFile的实现中判断和使用该配置", writable = true)
	public static Long maxPostFieldDataSize = 1024L * 1024L * 5L;

	@Property(description = "1、post表单中文本字段数据大于：1M时自动存放到硬盘，避免高并发时占用大量内存<br>2、或者当前jvm可用内存检测低于50M时触发<br>3、,在接口ICheckPostFile的实现中判断和使用该配置", writable = true)
	public static Long maxCacheFieldDataSize = 1024L * 1024L;
	@Property(description = "当post普通文本数据超过配置大小进行缓存的先决条件，可用内存须大于该配置M", writable = true)
	public static Long cacheFieldMemFreeSize = 50L;

	@Property(description = "上传文件名默认允许长度，在接口ICheckPostFile的实现中判断和使用该配置", writable = true)
	public static Integer maxPostFileNameSize = 2048;

	@Property(description = "Sql注入检查全局开关，发现sql注入则立刻终止请求，可以为指定功能、页面关闭检查", writable = true)
	public static Boolean doCheckSQLInjection = true;

	@Property(description = "全局XSS检查开关，开启后会对XSS攻击字符进行转义，指定功能、页面可以单独关闭转义处理", writable = true)
	public static Boolean doCheckScrptInjection = true;
	@Property(description = "防止脚本攻击时需要转义的字符，以|隔开", writable = true)
	public static String xssCharacters = "(|)|,|;";

	@Property(description = "HTML关键字的转义字符，以|隔开", writable = true)
	public static String htmlCharacters = "<>\"\'&";

	@Property(description = "带宽限制开关，避免使用者恶意大量高速使用系统IO资源，可以为指定的功能、页面进行关闭", writable = true)
	public static Boolean doBandwidth = false;
	@Property(description = "全局默认每秒的带宽限制字节数，默认值Long.MAX_VALUE，可以为指定的功能、页面进行细化设置", writable = true)
	public static long lnDefaultLimit = Long.MAX_VALUE;

	@Property(description = "弱密码和验证码开关：是否使用SafeGene的弱密码和验证码的校验功能。", writable = true)
	public static Boolean checkWeakPasswords = Boolean.valueOf(ConfigManager.getInstance().getConfig("checkWeakPasswords"));

	@Property(description = "是否进行来源校验的开关。", writable = true)
	public static Boolean checkReferer = Boolean.valueOf(ConfigManager.getInstance().getConfig("checkReferer"));

	@Property(description = "不进行来源校验的路径（来源校验防止恶意挂载、跨站攻击等，一般登录页面可以不校验）。", writable = true)
	public static String noCheckReferer = String.valueOf(ConfigManager.getInstance().getConfig("SecurityRefererFilter.loginPage"));

	@Property(description = "是否允许访问（遍历）目录（类似于访问：“http://127.0.0.1:8080/test/download/”或者“../../../”）。", writable = true)
	public static Boolean traverseDirectory = false;

	@Property(description = "不允许访问（遍历）目录时，例外的目录名字（即允许访问、遍历的目录，一般用于首页所在的目录，以正则表达式的方式配置）。", writable = true)
	public static String freeDirectory = String.valueOf(ConfigManager.getInstance().getConfig("freeDirectory"));

	/**
	 * Cache of rule files for testPatternDb, keyed by resource path, holding the file's lines.
	 * destroyConst clears it and sets it to null, and testPatternDb builds it again when needed.
	 */
	protected static Map<String, String[]> dbRullers = new HashMap<String, String[]>();

	@Property(description = "登录用户名字段名，用于弱密码校验，未使用弱密码校验的项目不需要配置。", writable = true)
	public static String userNameFiled = String.valueOf(ConfigManager.getInstance().getConfig("userNameFiled"));

	@Property(description = "登录密码字段名，用于弱密码校验，未使用弱密码校验的项目不需要配置。", writable = true)
	public static String passwordFiled = String.valueOf(ConfigManager.getInstance().getConfig("passwordFiled"));

	public static Pattern sqlInjectLPattern = Pattern
			.compile(
					"(\\s+\\|{1,2}\\s+'{1,2}\\s+\\|{1,2}\\s+')|(\\s+\\d*\\s*=\\s*\\d+\\s*)|(\\b(SELECT|update|and|or|delete|insert|trancate|char|into|substr\\s*\\(|ascii|declare|exec|count\\s*\\(|master|into|drop|execute)\\s+)|(XMLType\\()|(chr\\(\\d*\\))|(\\s+\\b(UNION|INTERSECT|WHERE|like|MINUS|FROM|or|and|WHEN|THEN|ELSE)\\b\\s+)|(\\s+\\bDUAL)|(\\.RECEIVE_MESSAGE)|(TZ_OFFSET|TO_TIMESTAMP_TZ|BFILENAME|FROM_TZ|NUMTOYMINTERVAL|NUMTODSINTERVAL|DBMS_DATAPUMP|DBMS_REGISTRY|DBMS_METADATA|UTL_HTTP|REQUEST|DBMS_JAVA_TEST|DBMS_LOCK|DBMS_PIPE|DBMS_RANDOM|UTL_FILE|UTL_HTTP|UTL_SMTP|UTL_TCP)\\b",
					Pattern.MULTILINE | Pattern.CASE_INSENSITIVE);
	public static String[] sStrutsKey = { "new java.lang.ProcessBuilder", "new java.lang.String", ".getInputStream()", "new java.io.InputStreamReader(", "new java.io.BufferedReader(",
			"context.get(com.opensymphony.xwork2.dispatcher.HttpServletResponse)", "_memberAccess.allowStaticMethodAccess", "_memberAccess.excludeProperties", "java.util.Collections",
			"xwork.MethodAccessor.denyMethodExecution", "java.lang.Runtime@getRuntime().exec", "java.io.DataInputStream", "req.getRealPath", "man.getWriter().close()", "_memberAccess.excludeProperties",
			"org.apache.struts2.ServletActionContext", "xwork.MethodAccessor.denyMethodExecution" };

	public static String[] sStrutsValue = { "#_memberAccess.getClass().getDeclaredField(allowStaticMethodAccess)", "@org.apache.struts2.ServletActionContext@getRequest()",
			"@org.apache.struts2.ServletActionContext@getResponse()", "com.opensymphony.xwork2.dispatcher.HttpServletResponse", "com.opensymphony.xwork2.dispatcher.HttpServletRequest",
			"(new java.lang.ProcessBuilder(new java.lang.String[]{", "#_memberAccess[allowStaticMethodAccess]", "@java.lang.Runtime@getRuntime().exec",
			"@org.apache.struts2.ServletActionContext@getResponse().getWriter()", "xwork.MethodAccessor.denyMethodExecution" };

	/**
	 * getReqeustHeaderReferer checks the referer header against these fragments through isContain,
	 * after removing quote characters.
	 */
	public static String[] sStrutsHeader = { "(new java.lang.ProcessBuilder", "new java.lang.String", ".getInputStream()", "new java.io.InputStreamReader", "new java.io.BufferedReader(",
			"com.opensymphony.xwork2.dispatcher.HttpServletResponse" };

	public static String MSG_L_I = "[提示]";

	public static String MSG_L_W = "[警告]";

	public static String MSG_L_E = "[错误]";
	public static ICheckPostFile defaultCheckPostFile = null;

	/**
	 * The put and remove overrides only pass through to HashMap, so the map behaves like a plain
	 * HashMap.
	 */
	public static Map<String, Object> mNewSet = new HashMap<String, Object>() {
		private static final long serialVersionUID = 1L;

		@Override
		public Object put(String key, Object value) {
			return super.put(key, value);
		}

		@Override
		public Object remove(Object key) {
			return super.remove(key);
		}
	};

	public static String szJars = "com/melvetra/lib/";
	/**
	 * getSafeGeneURI stores the context path of the first request it sees. Until then setJspPath
	 * returns null.
	 */
	public static String contextPath = null;

	@Property(description = "字符集默认为UTF-8,用于各种解码，例如<br>java.net.URLDecoder.decode，<br>InputStreamReader，<br>file.encoding<br>OutputStreamWriter，<br>request.setCharacterEncoding(charset);<br>response.setCharacterEncoding(charset);<br>response.setContentType(\"text/html;charset=\" + charset);<br>", writable = false)
	public static String charset = "UTF-8";

	@Property(description = "request.getCharacterEncoding设置字符集：<br>request.setCharacterEncoding(request_getCharacterEncoding)<br>代替SetCharacterEncodingFilter的功能<br>YHCIP设置为GBK，其他设置为UTF-8", writable = true)
	public static String request_getCharacterEncoding = charset;

	@Property(description = "调试模式，System.out，System.err开关", writable = true)
	@ManagedAttribute(description = "System.out，System.err开关")
	public static boolean g_bDebug = true;

	@Property(description = "开启学习模式时，不符合默认规则的请求、数据规则都被学习、积累为合规的请求、数据、规则；<br>默认学习时间为5天，建议5天后将学习到的规则数据反馈给SafeGene开发团队", writable = true)
	public static boolean g_bLearning = false;

	public static SqlMapConfigParser parser = null;
	public static boolean bMyDebug = false;
	public static boolean useDevRownum = false;
	public static boolean isMySQL = false;
	public static boolean isOracle = false;
	/**
	 * initTmpPath sets this when it is still null, using GenericsInstanceFactory.
	 */
	public static IIbatisQueryRowDataFilter geneQueryRowDataFilter = null;

	public static int maximumResults = 500000;
	public static int warnResults = 10000;

	public static char SF_S = '1';
	public static char SF_F = '0';
	public static String YXBZ_YX = "1";
	public static String YXBZ_WX = "0";
	public static String sfConfigKey = "isConfig";
	public static String LOGLV_ERROR = "e";
	public static String LOGLV_WARNING = "w";
	public static String LOGLV_NORMAL = "n";
	public static int PORT = 5186;
	public static SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public static Boolean isYhcip = Boolean.FALSE;

	public static Boolean isTa2 = Boolean.FALSE;

	public static Boolean isTa3 = Boolean.FALSE;

	/**
	 * Runs getYhframework during class initialization, which also sets isYhcip, isTa2 and isTa3.
	 * Those three fields are declared above this line; if they were declared below it, their own
	 * initializers would reset them to FALSE afterwards.
	 */
	private static String yhframework = getYhframework();

	public static ITestAjax testAjax = null;

	/**
	 * Falls back to a relative directory when the java.io.tmpdir property is absent. getTempFile
	 * and initTmpPath both use this path.
	 */
	public static String tempDir = null != System.getProperty("java.io.tmpdir") ? System.getProperty("java.io.tmpdir") : "./xtTmp/";
	public static String FILE_PREFIX = "xtstrts";
	/**
	 * True when the lowercased os.name contains "windows". It picks the delete command in
	 * initTmpPath.
	 */
	public static boolean isWindows = -1 < System.getProperty("os.name").toLowerCase().indexOf("windows");
	static {
		// Must come after tempDir and isWindows. Static initializers run in source order, so
		// moving this block above them would run initTmpPath with a null tempDir and a false
		// isWindows.
		initTmpPath();
	}

	/**
	 * This is an instance field, so destroyConst's commonFinalize call on a fresh BaseConst sets
	 * it to null on that new instance only.
	 */
	public String[] sColor = new String[] { "#0000FF", "#FFFF00", "#04B404", "#DF7401", "#FFFFFF", "#6A0888", "#FF0000", "#01DFD7", "#FE2EC8", "#B43104", "#FE2E64", "#80FF00" };

	/**
	 * The constants have the same bit values as the flags in java.lang.reflect.Modifier; isStatic
	 * and isFinal test bits 8 and 16 directly.
	 */
	public class Modifer {
		public static final int PUBLIC = 1;

		public static final int PRIVATE = 2;

		public static final int PROTECTED = 4;

		public static final int STATIC = 8;

		public static final int FINAL = 16;

		public static final int SYNCHRONIZED = 32;
	}

	/**
	 * Reads the field this$0, which an instance of a non-static inner class holds as a reference
	 * to its enclosing instance. Returns null for null input, or when the class has no such field,
	 * in which case the exception is only passed to debug.
	 */
	public static Object getContainerInstance(Object obj) {
		if (null == obj) {
			return null;
		}
		Object val = null;
		try {
			Field fieldThis = obj.getClass().getDeclaredField("this$0");
			fieldThis.setAccessible(true);
			val = fieldThis.get(obj);
		} catch (Exception e) {
			debug(e);
		}
		return val;
	}

	public static String createRegex(String str) {
		return StringToReg.createRegex(str);
	}

	/**
	 * Reloads the flag from configuration when it is null, for example after destroyConst has
	 * cleared the static fields.
	 */
	public static Boolean getCheckWeakPasswords() {
		if (null == checkWeakPasswords) {
			checkWeakPasswords = Boolean.valueOf(ConfigManager.getInstance().getConfig("checkWeakPasswords"));
		}
		return checkWeakPasswords;
	}

	private static String getNoCheckReferer() {
		if (null == noCheckReferer) {
			noCheckReferer = String.valueOf(ConfigManager.getInstance().getConfig("SecurityRefererFilter.loginPage"));
		}
		return noCheckReferer;
	}

	/**
	 * Compiles a new Pattern on every call; the result is not cached.
	 */
	public static Pattern getPNoCheckReferer() {
		return Pattern.compile(getNoCheckReferer());
	}

	/**
	 * commonFinalize leaves a field alone when this returns true for its type's simple name.
	 */
	public static boolean CheckEtype(String type) {
		if (type == "int" || type == "double" || type == "float" || type == "long" || type == "short" || type == "boolean" || type == "byte" || type == "char" || type == "void") {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isStatic(int i) {
		return (i & 8) != 0;
	}

	public static boolean isFinal(int i) {
		return (i & 16) != 0;
	}

	/**
	 * Walks the class and then each superclass up to Object. It sets every non-final field that
	 * CheckEtype does not accept to null. With bStatic true, static fields are set through a null
	 * target, and the other fields are set on obj.
	 */
	public static void commonFinalize(Object obj, Class<?> clazz, boolean bStatic) {
		Field[] fields = clazz.getDeclaredFields();
		// A class with no declared fields still passes the walk up to its superclass before
		// returning.
		if (null == fields || 0 == fields.length) {
			Class<?> superClass = clazz.getSuperclass();
			if (!superClass.equals(Object.class)) {
				commonFinalize(obj, superClass, bStatic);
			}
			return;
		}
		for (Field f : fields) {
			if (null == f) {
				continue;
			}
			// Final fields are skipped, because Field.set throws for them.
			if (isFinal(f.getModifiers())) {
				continue;
			}
			f.setAccessible(true);
			String type = f.getType().getSimpleName();

			if (!CheckEtype(type) && null != f) {
				try {
					// A failure on one field is logged through debug and does not stop the loop
					// over the rest.
					f.set(bStatic && isStatic(f.getModifiers()) ? null : obj, null);
					IConst.debug(clazz.getName(), ".", f.getName(), " 资源内存已经释放");
				} catch (Exception e) {
					debug(f.getName());
					debug(e);
				}
			}
		}
		Class<?> superClass = clazz.getSuperclass();
		if (!superClass.equals(Object.class)) {
			commonFinalize(obj, superClass, bStatic);
		}
	}

	/**
	 * Starts the walk at the runtime class of obj, so obj must not be null.
	 */
	public static void commonFinalize(Object obj, boolean bStatic) {
		commonFinalize(obj, obj.getClass(), bStatic);
	}

	// Hook applied to serialized bytes before writing and after reading; currently returns them unchanged
	public static byte[] JJmi(byte[] data) {
		return data;
	}

	/**
	 * Reads what writeObject produces: the file is inflated fully into memory, passed through
	 * JJmi, then deserialized. Any failure, including a missing file, is logged and gives null.
	 */
	public static Object readObject(String filePath) {
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		Object ret = null;
		ByteArrayOutputStream baos = null;
		ByteArrayInputStream bais = null;
		InflaterInputStream iis = null;
		try {
			fis = new FileInputStream(filePath);
			iis = new InflaterInputStream(fis);
			baos = new ByteArrayOutputStream();
			int size = -1;
			byte[] tmp = new byte[2048];
			// InflaterInputStream.read returns -1 at the end of the stream, so the loop copies
			// every inflated byte.
			while ((size = iis.read(tmp)) > -1) {
				baos.write(tmp, 0, size);
			}
			byte[] data = JJmi(baos.toByteArray());
			bais = new ByteArrayInputStream(data);
			ois = new ObjectInputStream(bais);
			ret = ois.readObject();
		} catch (Exception e) {
			log(e);
		} finally {
			try {
				if (null != ois) {
					ois.close();
				}
				if (null != bais) {
					bais.close();
				}
				if (null != baos) {
					baos.close();
				}
				if (null != iis) {
					iis.close();
				}
				if (null != fis) {
					fis.close();
				}
			} catch (Exception e) {
				log(e);
			}
		}
		return ret;
	}

	/**
	 * Inflates and deserializes straight from the file stream. A missing file returns null without
	 * logging; other failures are logged and also give null.
	 */
	public static Object readObjectZip(String filePath) {
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		Object ret = null;
		InflaterInputStream iis = null;
		try {
			fis = new FileInputStream(filePath);
			iis = new InflaterInputStream(fis);
			ois = new ObjectInputStream(iis);
			ret = ois.readObject();
		} catch (FileNotFoundException fe) {
		} catch (Exception e) {
			log(e);
		} finally {
			try {
				if (null != ois) {
					ois.close();
				}
				if (null != iis) {
					iis.close();
				}
				if (null != fis) {
					fis.close();
				}
			} catch (Exception e) {
				log(e);
			}
		}
		return ret;
	}

	/**
	 * Opens the file in append mode, so each call adds str to the end and creates the file if it
	 * does not exist. Failures go only to debug.
	 */
	public static void writeAppendFile(String filePath, String str) {
		try {
			FileWriter fw = new FileWriter(filePath, true);
			fw.append(str);
			fw.close();
		} catch (Throwable e) {
			debug(e);
		}
	}

	/**
	 * Loads a resource through ConfigConst and decodes it with charset. Returns null when the
	 * resource is missing or any error occurs.
	 */
	public static String readFile(String path) {
		InputStream is = null;
		ByteArrayOutputStream baos = null;
		try {
			is = getResourceAsStream(path);
			if (null == is) {
				return null;
			}
			baos = new ByteArrayOutputStream();
			byte[] tmp = new byte[4096];
			int size = -1;
			while ((size = is.read(tmp, 0, 4096)) > -1) {
				baos.write(tmp, 0, size);
			}
			baos.flush();
			return new String(baos.toByteArray(), BaseConst.charset);
		} catch (Throwable e) {
			debug(e);
			return null;
		} finally {
			try {
				if (null != baos) {
					baos.close();
				}
			} catch (Throwable e2) {
				debug(e2);
			}
			try {
				if (null != is) {
					is.close();
				}
			} catch (Throwable e2) {
				debug(e2);
			}
		}
	}

	/**
	 * Index 0 picks the cookie rule file, 1 the parameter rule file and 2 the referer rule file;
	 * any other index throws ArrayIndexOutOfBoundsException.
	 */
	public static boolean testPatternDb(int x, String data) {
		String[] ruller = new String[] { "com/melvetra/db/cookieKV.db", "com/melvetra/db/parameterKV.db", "com/melvetra/db/referer.db" };
		return testPatternDb(ruller[x], data);
	}

	/**
	 * Returns true when any rule line, compiled with DOTALL, MULTILINE and CASE_INSENSITIVE,
	 * matches either the raw data or the data URL-decoded once. Rule files are cached by path
	 * after their first read.
	 */
	public static boolean testPatternDb(String ruller, String data) {
		String kv = null;
		if (null == dbRullers) {
			dbRullers = new HashMap<String, String[]>();
		}
		String[] rullers = dbRullers.get(ruller);
		// A file that is missing or blank is not cached, so it is read again on each call and the
		// method returns false.
		if (null == rullers) {
			kv = BaseConst.readFile(ruller);
			if (null != kv) {
				rullers = kv.trim().split("\n");
				// After trim, the first line can only be empty when the whole file was blank.
				if (0 >= rullers.length || 0 >= rullers[0].length()) {
					rullers = null;
				} else {
					dbRullers.put(ruller, rullers);
				}
			}
		}
		kv = null;
		if (null == rullers || 0 >= rullers.length) {
			return false;
		}
		Matcher m = null;
		// Decodes only once (bLoop false). A double-encoded value such as "%253C" becomes "%3C",
		// and the raw-data pass sees the original text.
		kv = BaseConst.urlDecode(data, false);
		for (String item : rullers) {
			item = item.trim();
			if (0 == item.length()) {

				continue;
			}
			// Lines starting with '#' are comments, and blank lines are skipped as well.
			if ('#' == item.charAt(0)) {

				continue;
			}
			try {
				// Each rule is compiled again on every call. A rule that does not compile is
				// passed to debug and skipped, and the remaining rules are still tried.
				Pattern tt = Pattern.compile(item, Pattern.DOTALL | Pattern.MULTILINE | Pattern.CASE_INSENSITIVE);
				m = tt.matcher(data);
				if (m.find()) {
					debug("找到(", tt.toString(), "): ", m.group(0));

					return true;
				}
				m = tt.matcher(kv);
				if (m.find()) {
					debug("找到(", tt.toString(), "): ", m.group(0));

					return true;
				}
			} catch (Throwable e) {
				debug(e);
			}
			m = null;
		}
		return false;
	}

	/**
	 * Serializes obj into memory, passes the bytes through JJmi, then deflates them into the file.
	 * Returns true only when every step succeeds.
	 */
	public static boolean writeObject(String filePath, Object obj) {
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		boolean ret = false;
		ByteArrayOutputStream baos = null;
		DeflaterOutputStream dos = null;
		try {
			baos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(baos);
			oos.writeObject(obj);
			oos.flush();
			// JJmi is applied here and again in readObject after inflating, so the two must stay
			// inverses of each other.
			byte[] data = JJmi(baos.toByteArray());
			fos = new FileOutputStream(filePath);
			dos = new DeflaterOutputStream(fos);
			dos.write(data, 0, data.length);
			data = null;
			dos.flush();
			ret = true;
		} catch (Exception e) {
			log(e);
		} finally {
			try {
				if (null != dos) {
					dos.close();
				}
				if (null != fos) {
					fos.close();
				}
				if (null != baos) {
					baos.close();
				}
				if (null != oos) {
					oos.close();
				}
			} catch (Exception e) {
				log(e);
			}
		}
		return ret;
	}

	/**
	 * Streams the object through the deflater straight into the file. On any failure the partly
	 * written file is deleted and false is returned.
	 */
	public static boolean writeObjectZip(String filePath, Object obj) {
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		boolean ret = false;
		DeflaterOutputStream dos = null;
		try {
			fos = new FileOutputStream(filePath);
			dos = new DeflaterOutputStream(fos);
			oos = new ObjectOutputStream(dos);
			oos.writeObject(obj);
			oos.flush();
			dos.flush();
			fos.flush();
			ret = true;
		} catch (Throwable e) {
			log(e);
			new File(filePath).delete();
		} finally {
			try {
				if (null != oos) {
					oos.close();
				}
				if (null != dos) {
					dos.close();
				}
				if (null != fos) {
					fos.close();
				}
			} catch (Exception e) {
				log(e);
			}
		}
		return ret;
	}

	/**
	 * Reloads the configured field name when it is null, for example after destroyConst;
	 * getPasswordFiled works the same way.
	 */
	public static String getUserNameFiled() {
		if (null == userNameFiled) {
			userNameFiled = String.valueOf(ConfigManager.getInstance().getConfig("userNameFiled"));
		}
		return userNameFiled;
	}

	public static String getPasswordFiled() {
		if (null == passwordFiled) {
			passwordFiled = String.valueOf(ConfigManager.getInstance().getConfig("passwordFiled"));
		}
		return passwordFiled;
	}

	/**
	 * The SQL map configuration resource depends on isMySQL, so that flag must be set before this
	 * is called.
	 */
	public static String getMySqlXmlPsth() {
		return BaseConst.isMySQL ? "com/melvetra/config/sf_mysql.xml" : "com/melvetra/config/sf.xml";
	}

	/**
	 * The configured value is lowercased and cached. Each call whose value is non-null sets
	 * isYhcip, isTa2 and isTa3 again, so at most one of them is true.
	 */
	public static String getYhframework() {
		if (null == yhframework) {
			yhframework = ConfigManager.getInstance().getConfig("yhframework");
			if (null != yhframework) {
				yhframework = yhframework.toLowerCase();
			}
		}

		if (null != yhframework) {
			isYhcip = "yhcip".equals(yhframework);

			isTa2 = "ta2".equals(yhframework);

			isTa3 = "ta3".equals(yhframework);
		}
		return yhframework;
	}

	/**
	 * Runs at class load. It asks the operating system to delete the contents of tempDir and
	 * ignores any error. It then removes the directory, which works only if it is empty, and
	 * creates it again.
	 */
	public static void initTmpPath() {
		Runtime rt = Runtime.getRuntime();
		try {
			if (isWindows) {
				rt.exec(new String[] { "del", "/F", "/S", "/Q", tempDir + "/*.*" });
			} else {
				rt.exec(new String[] { "rm", "-rf", tempDir + "/*" });
			}
		} catch (Throwable e) {

		}
		// File.delete removes only an empty directory, and mkdirs then makes sure the directory
		// exists whether or not the delete worked.
		new File(tempDir).delete();
		new File(tempDir).mkdirs();
		if (null == geneQueryRowDataFilter) {
			geneQueryRowDataFilter = GenericsInstanceFactory.getInstance3_1(false, IIbatisQueryRowDataFilter.class);
		}
	}

	/**
	 * Creates a temporary file in tempDir with FILE_PREFIX and marks it to be deleted when the JVM
	 * exits. Returns null when creation fails.
	 */
	public static File getTempFile() {
		try {
			File f = File.createTempFile(FILE_PREFIX, null, new File(tempDir));
			f.deleteOnExit();
			return f;
		} catch (Throwable e) {
			log(e);
		}
		return null;
	}

	public static String getCurTimeStr() {
		String ret = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		return ret;
	}

	/**
	 * The date part "yyyy-MM-dd " is 11 characters, so substring(11) leaves only "HH:mm:ss".
	 */
	public static String getSFMStr() {
		String ret = getCurTimeStr().substring(11);
		return ret;
	}

	/**
	 * Returns null when either argument is null or nothing matches. Otherwise the array has
	 * groupCount() entries and entry i holds group(i), so entry 0 is the whole match.
	 */
	public static String[] getPatternStr(String ruller, String intxt) {
		if (null != intxt && null != ruller) {
			String[] ret = null;
			Pattern p = Pattern.compile(ruller, Pattern.DOTALL);
			Matcher m = p.matcher(intxt);
			if (m.find()) {
				int groupCount = m.groupCount();
				ret = new String[groupCount];
				for (int i = 0; i < groupCount; i++) {
					ret[i] = m.group(i);
				}
			}
			return ret;
		}
		return null;
	}

	/**
	 * Writes only when bMyDebug is set; the varargs form below follows the same rule.
	 */
	public static void debug(String msg) {
		if (bMyDebug) {
			log(msg);
		}
	}

	public static void debug(Object... msgs) {
		if (bMyDebug) {
			log(msgs);
		}
	}

	/**
	 * Null, empty and whitespace-only messages are dropped; everything else goes to System.err.
	 */
	public static void log(String msg) {
		if (null == msg || 0 == msg.trim().length()) {
			return;
		}
		System.err.println(msg);
	}

	/**
	 * Captures the printStackTrace output as text in charset. If capturing fails, the result is
	 * null.
	 */
	public static String throwableToString(Throwable e) {
		String msg = null;
		ByteArrayOutputStream baos = null;
		PrintStream ps = null;
		try {
			baos = new ByteArrayOutputStream();
			ps = new PrintStream(baos);
			e.printStackTrace(ps);
			msg = new String(baos.toByteArray(), BaseConst.charset);
		} catch (Throwable ex) {
		} finally {
			if (null != ps) {
				ps.close();
				ps = null;
			}
			if (null != baos) {
				try {
					baos.close();
				} catch (IOException e1) {
				}
				baos = null;
			}
		}
		return msg;
	}

	/**
	 * The message is attached to the request only when log returned one, that is when g_bDebug is
	 * set; setErrMsg then stores it only in "ta2" mode.
	 */
	public static void log(Throwable e, HttpServletRequest request) {
		String msg = log(e);
		if (null != msg) {
			BaseConst.setErrMsg(request, msg);
		}
	}

	/**
	 * Returns the stack trace text when g_bDebug is set and null otherwise. A
	 * BreakFilterAndCloseResponseException, or any Throwable whose cause is one, is thrown again
	 * instead of being logged.
	 */
	public static String log(Throwable e) {
		// This is how the abort thrown by closeResponse passes through catch blocks that call log.
		if (e instanceof BreakFilterAndCloseResponseException || e.getCause() instanceof BreakFilterAndCloseResponseException) {
			throw (BreakFilterAndCloseResponseException) (e instanceof BreakFilterAndCloseResponseException ? e : e.getCause());
		}
		if (g_bDebug) {
			// The log4j logger is looked up by reflection once and cached in oLog. When it cannot
			// be found, the trace is printed to standard error instead.
			if (null == oLog) {
				oLog = MTXLoadJar.doCallStaticMethod("org.apache.log4j.Logger", "getLogger", MTXSafeFilter.class);
			}
			if (null != oLog) {
				try {
					String msg = throwableToString(e);
					MTXLoadJar.doCallInstanceMethod(oLog, "error", msg);

					if (bMyDebug) {
						e.printStackTrace();
					}
				} catch (Throwable e2) {
				}
			} else {
				e.printStackTrace();
			}
			return throwableToString(e);
		}
		return null;
	}

	/**
	 * A Throwable argument is logged on its own through log(Throwable). The other arguments are
	 * joined without separators and printed as one line, unless that line would be empty.
	 */
	public static void log(Object... msg) {
		if (null != msg) {
			if (1 == msg.length && msg[0] instanceof Throwable) {
				log((Throwable) msg[0]);
				return;
			}
			MyStringBuffer sb = new MyStringBuffer();
			for (int i = 0, len = msg.length; i < len; i++) {
				if (msg[i] instanceof Throwable) {
					log((Throwable) msg[i]);
				} else {
					sb.append(String.valueOf(msg[i]));
				}
			}
			if (0 < sb.length()) {
				log(sb.toString());
			}
		}
	}

	/**
	 * Result is in megabytes: with a heap maximum of 512 MB and 200 MB in use, it returns 312.0.
	 */
	public static float getFreeMemory() {
		MemoryMXBean mm = ManagementFactory.getMemoryMXBean();
		long iUsed = mm.getHeapMemoryUsage().getUsed();
		long iFree = mm.getHeapMemoryUsage().getMax() - iUsed;
		return iFree / 1024.0f / 1024.0f;
	}

	/**
	 * Fraction of the heap maximum now in use, for example 200 / 512 = 0.39.
	 */
	public static float getMemoryUse() {
		MemoryMXBean mm = ManagementFactory.getMemoryMXBean();
		long iUsed = mm.getHeapMemoryUsage().getUsed();
		long iMax = mm.getHeapMemoryUsage().getMax();
		float f = (float) iUsed / iMax;
		return f;
	}

	/**
	 * Merges the maps in argument order, so a key in a later map overwrites the same key from an
	 * earlier one. Null and empty maps are skipped, and the result is always a new HashMap.
	 */
	public static <K, V> Map<K, V> getMap(Map<K, V>... maps) {
		Map<K, V> map = new HashMap<K, V>();
		for (Map<K, V> m : maps) {
			if (null != m && 0 < m.size()) {
				map.putAll(m);
			}
		}
		return map;
	}

	public static <K, V> Map<K, V> getMap() {
		return BaseConst.getMap((Map<K, V>) null, (Map<K, V>) null);
	}

	public static void showMeStackTrace() {
		Exception e = new Exception("当前类调用堆栈如下：");
		log(e);
	}

	public static InputStream getResourceAsStream(String name) throws IOException {
		return ConfigConst.getResourceAsStream(name);
	}

	public static void closeSystemOut() {
		MyOutputStream.closeSystemOut();
	}

	public static void closeSystemErr() {
		MyOutputStream.closeSystemErr();
	}

	/**
	 * Null becomes an empty string. A Timestamp loses a time part made only of zeros.
	 */
	public static String valueOf(Object o) {
		if (null == o) {
			return "";
		}
		String ret = String.valueOf(o);
		if (o instanceof Timestamp) {
			if (null != ret && 0 < ret.length()) {
				// A timestamp string ending in " 00:00:00.0" loses that whole ending. One ending
				// in " 12:30:00.0" stays as it is, because the pattern needs only "00" groups
				// after the space.
				ret = ret.replaceAll("\\s(00:?)*(\\.0*)?$", "");
			}
		}
		return ret;
	}

	public static String getString(String[] ss) {
		StringBuilder sb = new StringBuilder();
		for (String s : ss) {
			sb.append(s);
		}
		return sb.toString();
	}

	public static String getStrings(String... ss) {
		StringBuilder sb = new StringBuilder();
		for (String s : ss) {
			sb.append(s);
		}
		return sb.toString();
	}

	/**
	 * Puts j between the elements only, so "," with {"a","b","c"} gives "a,b,c". An empty array
	 * gives "".
	 */
	public static String join(String j, String[] ss) {
		StringBuilder sb = new StringBuilder();
		int i = 0;
		for (String s : ss) {
			if (i == 0) {
				i++;
			} else {
				sb.append(j);
			}
			sb.append(s);
		}
		return sb.toString();
	}

	public static String getBASE64(byte[] bInfo) {
		if (bInfo == null) {
			return null;
		}
		String sRet = Base64.encodeForB(bInfo);
		return sRet;
	}

	public static String getFromBASE64(String s) {
		if (s == null) {
			return null;
		}
		String sRet = Base64.decode(s);
		return sRet;
	}

	/**
	 * Decodes to a String first and then encodes that string back to bytes with charset. Returns
	 * null on null input or on failure.
	 */
	public static byte[] getFromBASE64Byte(String s) {
		if (s == null) {
			return null;
		}
		try {
			return Base64.decode(s).getBytes(BaseConst.charset);
		} catch (Exception e) {
			debug(e);
			return null;
		}
	}

	/**
	 * Tries an update first and falls back to an insert only when no row changed. It returns the
	 * update count, or whatever the insert returns.
	 */
	public static Object insertOrUpdataQi76(Map<String, Object> param) {
		param.put("qic766", System.currentTimeMillis());
		int ret = IbatisUtil.update("updateQi76filedvalue", param);
		if (0 == ret) {
			return IbatisUtil.insert("insertQi76", param);
		}
		return ret;
	}

	/**
	 * Returns the new value as a string on success and "0" when the field is missing, the value
	 * cannot be converted or stored, or the save fails.
	 */
	public static String setFieldValue(Class<?> clazz, String fieldName, String fieldValue, IPlugIn base, boolean bSetDb) {
		String className = clazz.toString();
		// Class.toString has the form "class a.b.Outer$Inner", so the text between the first space
		// and the first '$' gives the outer class name, and the field is looked up there.
		if (className != null && className.contains("$")) {
			try {
				clazz = Class.forName(className.substring(className.indexOf(" ") + 1, className.indexOf("$")));
			} catch (ClassNotFoundException e) {
				log(e);
			}
		}
		Field field = MTXLoadJar.getField(clazz, fieldName);
		if (null == field) {
			return "0";
		}
		field.setAccessible(true);
		if (null != field) {
			try {
				Object fvalue = CommonTools.stringToTypeValue(field.getType(), fieldValue);
				Map<String, Object> dbParam = new HashMap<String, Object>();
				dbParam.put("qic761", BaseConst.getClassName(clazz) + "." + fieldName);
				dbParam.put("qic764", String.valueOf(fvalue));
				boolean ok = false;
				// The closeSafeGene field is never saved to the database, so a change to it lasts
				// only until the application restarts.
				if (!"closeSafeGene".equals(fieldName) && bSetDb) {
					Object obj = insertOrUpdataQi76(dbParam);
					// The save counts as successful when insertOrUpdataQi76 returns null or a
					// value whose text is "1"; any other result makes the method return "0".
					if (null == obj || "1".equals(String.valueOf(obj))) {
						ok = true;
					} else {
						ok = false;
					}
				} else {
					ok = true;
				}
				if (ok) {
					// Field.set ignores the target object for a static field, so the fallback call
					// with clazz as target still sets a static field.
					if (null != base && null != fvalue) {
						try {
							field.set(base, fvalue);
							IConst.debug(clazz.getName(), ".", field.getName(), " 资源成功设值: ", fvalue);
						} catch (Throwable e) {
							e.printStackTrace();
							field.set(clazz, fvalue);
						}
					} else if (null != fvalue) {
						field.set(clazz, fvalue);
						IConst.debug(clazz.getName(), ".", field.getName(), " 资源成功设值: ", fvalue);
					}
					// After a saved change, SgChannel sends serverRefresh when a channel instance
					// exists.
					if (bSetDb) {
						SgChannel sg = SgChannel.getInstance();
						if (null != sg) {
							sg.send(serverRefresh);
						}
					}
					return String.valueOf(fvalue);
				}
				return "0";
			} catch (IllegalArgumentException e) {
				debug(e);
				return "0";
			} catch (IllegalAccessException e) {
				debug(e);
				return "0";
			}
		} else {
			return "0";
		}
	}

	/**
	 * For a CGLIB-generated subclass, whose simple name contains "EnhancerByCGLIB", the name of
	 * its superclass is returned instead.
	 */
	public static String getClassName(Class<?> clazz) {
		String className = clazz.getSimpleName();
		String sEnhancerByCGLIB = "EnhancerByCGLIB";
		if (-1 < className.indexOf(sEnhancerByCGLIB)) {
			className = clazz.getSuperclass().getSimpleName();
		}
		return className;
	}

	/**
	 * ORs the getIndex values together; two enums with indexes 1 and 4 give 5.
	 */
	public static Long addType(IEnum... enums) {
		Long l = 0L;
		for (IEnum e : enums) {
			l = l | e.getIndex();
		}
		return l;
	}

	/**
	 * True only when every given index has all its bits set in l. With l = 5, an index of 4 passes
	 * and an index of 2 fails; no enums at all gives true.
	 */
	public static boolean contain(Long l, IEnum... e) {
		Long es = 0L;
		for (IEnum element : e) {
			es = element.getIndex();
			if ((es & l) != es)
				return false;
		}
		return true;
	}

	public static boolean contain(Long l, Long... e) {
		Long es = 0L;
		for (Long element : e) {
			es = element;
			if ((es & l) != es)
				return false;
		}
		return true;
	}

	/**
	 * Removes everything from '<' to the next '>': "a<b>c</b>" becomes "ac". An unclosed '<' is
	 * left as it is.
	 */
	public static String htmlFilter(String input, String pathInfo, String fieldName, MessageManager m) {
		if (null == input) {
			return input;
		}
		return input.replaceAll("<[^>]*>", "");
	}

	public static String htmlEscape(String input, String pathInfo, String fieldName, MessageManager m) {
		if (null == input) {
			return input;
		}

		if (null != BaseConst.htmlCharacters && 0 < BaseConst.htmlCharacters.length()) {
			char[] c = input.toCharArray();
			char[] hc = BaseConst.htmlCharacters.toCharArray();
			StringBuilder sb = new StringBuilder();
			boolean flag = false;
			for (char hc1 : c) {
				flag = false;
				for (char c2 : hc) {
					if (hc1 == c2) {
						// Each configured character becomes a decimal entity, for example '<'
						// becomes "&#60;" and '"' becomes "&#34;". If htmlCharacters is null or
						// empty, the input is returned unchanged.
						sb.append("&#").append((int) hc1).append(";");
						flag = true;
						break;
					}
				}
				if (!flag) {
					sb.append(hc1);
				}
			}
			return sb.toString();
		}
		return input;
	}

	/**
	 * The IDBTools implementation class is read from configuration, using the interface's full
	 * name as the key. Any failure, including a missing key, gives null.
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, String> getCurUserInfo(ServletRequest request) {
		try {
			return ((IDBTools) GenericsInstanceFactory.getInstance2(Class.forName(ConfigManager.getInstance().getConfig(IDBTools.class.getName())))).getUserInfo((HttpServletRequest) request);
		} catch (Exception e) {
			debug(e);
		}
		return null;
	}

	/**
	 * Without user info it falls back to the session id, so a session must already exist;
	 * getSession(false) returns null otherwise.
	 */
	public static String getUserInfoString(ServletRequest request) {
		String sInfo = null;
		Map<String, String> userInfo = getCurUserInfo(request);
		if (null == userInfo) {
			sInfo = ((HttpServletRequest) request).getSession(false).getId();
		} else {
			sInfo = userInfo.toString();
		}
		return sInfo;
	}

	/**
	 * Each '|'-separated entry of xssCharacters is replaced by "\x" and the hex code of its first
	 * character. With the defaults, "(" becomes "\x28" and ";" becomes "\x3b".
	 */
	public static String jsEscape(String input, String pathInfo, String fieldName, MessageManager m) {
		if (null == input) {
			return input;
		}
		if (null != BaseConst.xssCharacters && 0 < BaseConst.xssCharacters.length()) {
			for (String c : BaseConst.xssCharacters.split("\\|")) {
				if (null == c || 0 == c.length()) {
					continue;
				}
				// The backslash in front of the entry makes characters such as "(" match as
				// literals in the regex. In the replacement, "\\\\" yields a single literal
				// backslash.
				input = input.replaceAll("\\" + c, "\\\\x" + Integer.toHexString(c.toCharArray()[0]));
			}
		}
		return input;
	}

	/**
	 * Returns the input unchanged when safeLevel is null or 0 or the input is blank. Otherwise
	 * each escaping step runs only when its global switch is on, its bit is set in safeLevel, and
	 * checkFieldSqlScriptInject approves the field.
	 */
	public static String cleanData(String input, Long safeLevel, ServletRequest request, HttpServletResponse response, String pathInfo, String key) {
		if (null == safeLevel || 0L == safeLevel || null == input || 0 == input.trim().length()) {
			return input;
		}
		MessageManager m = MessageManager.getInstance(request);
		if (BaseConst.g_bEnableGetParameterhHtmlEscape && BaseConst.contain(safeLevel, FieldEnumType.htmlEscape.getIndex()) && IConst.checkFieldSqlScriptInject((HttpServletRequest) request, response, key, 2)) {
			input = htmlEscape(input, pathInfo, key, m);
		}
		// HTML escaping runs before JS escaping, so entities made in the first step are escaped
		// again. With the defaults, "<" becomes "&#60;" and then "&#60\x3b".
		if (BaseConst.doCheckScrptInjection && BaseConst.contain(safeLevel, FieldEnumType.jsEscape.getIndex()) && IConst.checkFieldSqlScriptInject((HttpServletRequest) request, response, key, 2)) {
			input = jsEscape(input, pathInfo, key, m);
		}
		return input;
	}

	/**
	 * Session attribute key under which resource2Bs64 finds the map from resource key to resource
	 * path for the current user.
	 */
	public static String getUserResPath(ServletRequest reqeust) {
		String path = BaseConst.getUserInfoString(reqeust) + "_resNamePath_";
		return path;
	}

	/**
	 * Finds the path that identifies the page being served. For requests whose Accept header looks
	 * like JSON, that path comes from the referer; for all others it is the request URI. Suffixes
	 * from .do or .jsp onward, and anything after '!', ';' or '?', are removed.
	 */
	public static String getSafeGeneURI(HttpServletRequest request, ServletResponse rsp) {
		if (null == request) {
			return null;
		}
		// Caches the context path from the first request; later requests reuse it, and setJspPath
		// depends on it being set.
		if (null == contextPath) {
			contextPath = request.getContextPath();
		}

		// The Accept-header pattern is compiled once. The JSONRequestHeader configuration key
		// overrides the default, and a pattern that does not compile falls back to the default.
		if (null == pJSONRequestHeader) {
			String defaultPattern = ".*?(\\/json).*?(\\/javascript)";
			try {
				String tmpPattern = ConfigManager.getInstance().getConfig("JSONRequestHeader");
				if (null == tmpPattern) {
					tmpPattern = defaultPattern;
				}
				pJSONRequestHeader = Pattern.compile(tmpPattern, Pattern.DOTALL);
			} catch (Exception e) {
				pJSONRequestHeader = Pattern.compile(defaultPattern, Pattern.DOTALL);
				debug(e);
			}
		}
		String pathInfo = getRequestURI2(request);
		String header = request.getHeader("Accept");
		// In this branch testAjax is used without a null check; any exception is caught and passed
		// to debug.
		if (null != header && pJSONRequestHeader.matcher(header).find()) {
			try {
				testAjax.setAjaxFlag(request, true);
			} catch (Exception e) {
				debug(e);
			}
			String tmp = getReqeustHeaderReferer(request, (HttpServletResponse) rsp);
			// With context path "/app", a referer whose path is "/app/page.jsp?x=1" gives
			// "/app/page.jsp?x=1" here, and "/app/page" after the stripping below. With an empty
			// context path, the text from the first '/' after "//" is used. A missing referer
			// leaves the request URI unchanged.
			int idx = null == tmp || null == contextPath ? -1 : 0 < contextPath.length() ? tmp.indexOf(contextPath) : tmp.indexOf("/", tmp.indexOf("//") + 2);
			if (-1 < idx) {
				tmp = tmp.substring(idx);
				pathInfo = tmp;
			}
		} else {
			try {
				if (null != testAjax) {
					testAjax.setAjaxFlag(request, false);
				}
			} catch (Exception e) {
				debug(e);
			}
		}
		if (null == pathInfo || 0 >= pathInfo.length()) {
			return pathInfo;
		}
		pathInfo = pathInfo.replaceAll("(\\.do.*$)|(\\.jsp.*$)|([!;?].*$)", "");
		return pathInfo;
	}

	/**
	 * Cuts the URL at the first ".do", ".jsp", '!', ';' or '?': "/a/b.do?x=1" becomes "/a/b".
	 */
	public static String getCeanUrl(String url) {
		url = url.replaceAll("((\\.do)|(\\.jsp)|([!;?])).*$", "");
		return url;
	}

	/**
	 * Creates a server when none exists. Otherwise it prefers the one whose default domain equals
	 * the constant tested below, and falls back to the first one found.
	 */
	public static MBeanServer getMBeanServer() {
		@SuppressWarnings("unchecked")
		ArrayList<MBeanServer> mbservers = MBeanServerFactory.findMBeanServer(null);
		if (mbservers == null || mbservers.isEmpty()) {
			return MBeanServerFactory.createMBeanServer();
		}
		for (int i = 0; i < mbservers.size(); i++) {
			MBeanServer tempServer = mbservers.get(i);
			if ("jboss".equalsIgnoreCase(tempServer.getDefaultDomain())) {
				return tempServer;
			}
		}
		return mbservers.get(0);
	}

	public static void register(Object object, MBeanServer server, String objectName) throws MBeanRegistrationException, MalformedObjectNameException {
		internalRegister(object, server, objectName);
	}

	private static ObjectName getObjectName(Object o, String objectNameString) throws MalformedObjectNameException {
		MBean annotation = o.getClass().getAnnotation(MBean.class);

		if (objectNameString != null && objectNameString.trim().length() != 0) {
			return new ObjectName(objectNameString);
		} else if (annotation.objectName() != null && annotation.objectName().trim().length() != 0) {
			return new ObjectName(annotation.objectName());
		}
		throw new MalformedObjectNameException(o + " of class " + o.getClass() + " has an invalid object name");
	}

	/**
	 * Removes a get, set or is prefix, then lowercases each run of capitals and puts an underscore
	 * before it when it is not at the start. "getMaxHTTPSize" becomes "max_http_size".
	 */
	public static String methodNameToAttributeName(String methodName) {
		String attributeName = methodName;
		if ((methodName.startsWith("get") || methodName.startsWith("set")) && methodName.length() > 3)
			attributeName = methodName.substring(3);
		else if (methodName.startsWith("is") && methodName.length() > 2)
			attributeName = methodName.substring(2);

		Matcher matcher = METHOD_NAME_TO_ATTR_NAME_PATTERN.matcher(attributeName);
		StringBuffer sb = new StringBuffer();
		while (matcher.find()) {
			int start = matcher.start();
			String found = attributeName.substring(start, matcher.end()).toLowerCase();
			// A run of two or more capitals is split before its last letter, because that letter
			// starts the next word: "HTTPS" becomes "http_s".
			if (found.length() > 1) {
				String beforePart = found.substring(0, found.length() - 1);
				String lastPart = found.substring(found.length() - 1);
				found = beforePart + "_" + lastPart;
			}

			if (start == 0)
				matcher.appendReplacement(sb, found);
			else
				matcher.appendReplacement(sb, "_" + found);
		}
		matcher.appendTail(sb);
		return sb.length() > 0 ? sb.toString() : methodName;
	}

	/**
	 * Each "_x" becomes "X" and the first letter is capitalized: "max_http_size" becomes
	 * "MaxHttpSize". A name without underscores only gets its first letter capitalized.
	 */
	public static String attributeNameToMethodName(String attributeName) {
		if (attributeName.contains("_")) {
			Matcher matcher = ATTR_NAME_TO_METHOD_NAME_PATTERN.matcher(attributeName);
			StringBuffer sb = new StringBuffer();
			while (matcher.find()) {
				String m = attributeName.substring(matcher.end() - 1, matcher.end());
				matcher.appendReplacement(sb, m.toUpperCase());
			}
			matcher.appendTail(sb);

			char first = sb.charAt(0);
			if (Character.isLowerCase(first)) {
				sb.setCharAt(0, Character.toUpperCase(first));
			}
			return sb.toString();
		} else {
			if (Character.isLowerCase(attributeName.charAt(0))) {
				return attributeName.substring(0, 1).toUpperCase() + attributeName.substring(1);
			}
		}

		return attributeName;
	}

	/**
	 * Removes a get, set or is prefix and lowercases the first letter: "getUserName" becomes
	 * "userName", "isOk" becomes "ok".
	 */
	public static String methodNameToJavaAttributeName(String methodName) {
		String attributeName = methodName;
		if (methodName.startsWith("get") || methodName.startsWith("set")) {
			if (methodName.length() > 3) {
				attributeName = methodName.substring(3);
			}
		} else if (methodName.startsWith("is")) {
			if (methodName.length() > 2) {
				attributeName = methodName.substring(2);
			}
		}

		if (Character.isUpperCase(attributeName.charAt(0))) {
			return attributeName.substring(0, 1).toLowerCase() + attributeName.substring(1);
		}
		return attributeName;
	}

	public static Method findMethod(Object object, List<String> methodNames, Class<?>... parameterTypes) {
		if (object == null) {
			return null;
		}
		return findMethod(object.getClass(), methodNames, parameterTypes);
	}

	/**
	 * Tries each name in list order on the class, then on each superclass in turn, using
	 * getDeclaredMethod. The first match wins, private methods included. Returns null when nothing
	 * matches.
	 */
	public static Method findMethod(Class<?> clazz, List<String> methodNames, Class<?>... parameterTypes) {
		Class<?> searchType = clazz;
		while (searchType != null) {
			for (String methodName : methodNames) {
				try {
					Method method = searchType.getDeclaredMethod(methodName, parameterTypes);
					return method;
				} catch (Exception e) {
				}
			}
			searchType = searchType.getSuperclass();
		}

		return null;
	}

	/**
	 * Null arguments throw IllegalArgumentException. Every registration failure is logged and
	 * rethrown as a RuntimeException.
	 */
	private static void internalRegister(Object object, MBeanServer server, String objectName) throws MalformedObjectNameException, MBeanRegistrationException {
		if (object == null) {
			throw new IllegalArgumentException("Object being registered cannot be null");
		}
		if (server == null) {
			throw new IllegalArgumentException("MBean server used for registeration cannot be null");
		}
		try {
			ObjectName registeredName = getObjectName(object, objectName);
			// An existing registration under the same name is removed first, so registering again
			// replaces the old MBean instead of failing.
			if (server.isRegistered(registeredName)) {
				log("unregistering already registered MBean: " + registeredName);
				try {
					server.unregisterMBean(registeredName);
				} catch (InstanceNotFoundException e) {
					log("failed to unregister MBean " + e.getMessage());
				}
			}

			server.registerMBean(new ResourceDMBean(object), registeredName);
		} catch (InstanceAlreadyExistsException e) {
			log("register MBean failed " + e.getMessage());
			throw new RuntimeException("The @MBean objectName is not unique");
		} catch (Exception e) {
			log("register MBean failed " + e.getMessage());
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns "" while the layer is not running or is closed, and null until getSafeGeneURI has
	 * cached contextPath. Otherwise it returns the ajax.js template with the encrypted page path
	 * and the request's random token filled in.
	 */
	public static String setJspPath(PageContext page) {
		if (!running || closeSafeGene) {
			return "";
		}

		HttpServletRequest request = (HttpServletRequest) page.getRequest();
		String path = request.getServletPath();
		if (null == contextPath) {

			return null;
		}
		path = path.replace(".jsp", "");
		// The servlet path without ".jsp" is encrypted with DESTools and encoded in Base64. The
		// same value is also stored on the request under _thisJspPath_.
		String newPath = DESTools.getInstance(null).encryptToBase64(path);

		String szAjax = "";

		Reader rdAjax = null;
		try {
			String packageStr = Res.class.getPackage().getName();
			rdAjax = Resources.getResourceAsReader(packageStr.replace(".", "/") + "/ajax.js");
			ByteArrayOutputStream byAjax = new ByteArrayOutputStream();
			int chra = 0;
			while ((chra = rdAjax.read()) > -1) {
				byAjax.write((byte) chra);
			}
			szAjax = new String(byAjax.toByteArray(), BaseConst.charset);
			// replaceAll reads newPath as a regex replacement text. Base64 output contains no '$'
			// or '\', so it is inserted literally.
			szAjax = szAjax.replaceAll("_myThisJspPath_", newPath);
			szAjax = szAjax.replace("_szRandom_", StringEscapeUtils.escapeJavaScript(getRandom(request)));
		} catch (IOException e) {
			log(e);
		} finally {
			if (null != rdAjax) {
				try {
					rdAjax.close();
				} catch (IOException e) {
					log(e);
				}
			}
		}
		request.setAttribute(BaseConst._thisJspPath_, newPath);
		if (null == szAjax) {
			szAjax = "";
		}
		return szAjax;
	}

	public static Timestamp getSysTime() {
		return new Timestamp(System.currentTimeMillis());
	}

	/**
	 * Follows getRequest() through nested HttpServletRequestWrapper layers down to the innermost
	 * request. If a wrapper returns the starting request or null, it stops, returning the starting
	 * request for null.
	 */
	public static HttpServletRequest doRequest(HttpServletRequest request) {
		HttpServletRequest tmp = request;
		while (request instanceof HttpServletRequestWrapper) {
			request = (HttpServletRequest) ((HttpServletRequestWrapper) request).getRequest();
			if (tmp == request) {
				debug("reqeust的包装循环嵌套了！");
				break;
			} else if (null == request) {
				break;
			}
		}
		if (null == request) {
			return tmp;
		}
		return request;
	}

	public static Long getSysTimeAsMilliseconds() {
		return null == getSysTime() ? 0L : getSysTime().getTime();
	}

	/**
	 * Only a MultipartRequestWrapper is asked through IMyRequest.getRequestURI2. Any failure
	 * there, or a null result, falls back to getRequestURI.
	 */
	public static String getRequestURI2(HttpServletRequest request) {
		if (null == request) {
			return null;
		}
		String path = null;
		if (request instanceof MultipartRequestWrapper) {
			try {
				path = ((IMyRequest) request).getRequestURI2();
			} catch (Throwable e) {
				debug(e);
				path = request.getRequestURI();
			}
		}
		return null == path ? request.getRequestURI() : path;
	}

	/**
	 * Looks up the resource path stored under szKey in the user's session map, loads that resource
	 * and returns it as Base64 without line breaks. Every failure, including a missing session,
	 * gives "".
	 */
	@SuppressWarnings("unchecked")
	public static String resource2Bs64(ServletRequest rst, Map<String, Object> param, String szKey) {
		if (null == rst) {
			return "";
		}
		HttpServletRequest request = (HttpServletRequest) rst;
		String szExt = null;
		try {
			Map<String, String> nPath = (Map<String, String>) request.getSession(false).getAttribute(getUserResPath(request));
			if (null == nPath) {
				return "";
			}
			szExt = nPath.get(szKey);
			if (null == szExt || 0 == szExt.length()) {
				return "";
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		int n = 0;
		byte[] bts = null;
		InputStream in = null;
		try {
			in = getResourceAsStream(szExt);
			byte[] b = new byte[100];
			while ((n = in.read(b, 0, 100)) > 0) {
				bao.write(b, 0, n);
			}
			bts = bao.toByteArray();
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		// Line breaks are removed so the result fits on one line.
		String ret = new String(org.apache.commons.codec.binary.Base64.encodeBase64(bts)).replaceAll("\n", "").replaceAll("\r", "");
		if (null != param) {
			// The key stored in param is cut at the first '-', '\' or '.': "logo.png" is stored as
			// "logo".
			param.put(szKey.replaceAll("[-\\\\.].*", ""), ret);
		}
		return ret;
	}

	/**
	 * Returns the request attribute when set, then the request parameter. Only when both are
	 * missing is a new SecureRandom long created and stored as the attribute, so later calls in
	 * the same request get the same value.
	 */
	public static String getRandom(HttpServletRequest request) {
		String tmp = null;
		if (null == (tmp = (String) request.getAttribute("__sRandom__")) && null == (tmp = request.getParameter("__sRandom__"))) {
			tmp = "" + new SecureRandom().nextLong();
			request.setAttribute("__sRandom__", tmp);
		}
		return tmp;
	}

	/**
	 * Flattens two values, each either a single object or an array, into one array in argument
	 * order. If every element is a String the result is a String[], otherwise an Object[]: ("a",
	 * {"b"}) gives String[]{"a","b"}, ("a", 1) gives Object[]{"a",1}.
	 */
	public static Object arraycopy(Object tmp, Object tmp2) {
		List<Object> list = new ArrayList<Object>();
		if (null != tmp) {
			if (tmp instanceof String[]) {
				list.addAll(Arrays.asList((String[]) tmp));
			} else if (tmp instanceof Object[]) {
				list.addAll(Arrays.asList((Object[]) tmp));
			} else {
				list.add(tmp);
			}
		}
		if (null != tmp2) {
			if (tmp2 instanceof String[]) {
				list.addAll(Arrays.asList((String[]) tmp2));
			} else if (tmp2 instanceof Object[]) {
				list.addAll(Arrays.asList((Object[]) tmp2));
			} else {
				list.add(tmp2);
			}
		}
		Object[] objs = (Object[]) list.toArray();
		int iSize = list.size();
		boolean bString = true;
		for (int i = 0; i < iSize; i++) {
			if (!(objs[i] instanceof String)) {
				bString = false;
				break;
			}
		}
		// An empty list also counts as all strings, so two nulls give an empty String[].
		if (bString) {
			return list.toArray(new String[iSize]);
		}
		return objs;
	}

	/**
	 * A parse failure prints its stack trace and returns null.
	 */
	public static Date str2Date(String str, String fmt) {
		SimpleDateFormat sdf = new SimpleDateFormat(fmt);
		try {
			return sdf.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns three integers: the entry for the field name, then the QIC726J entry, then the
	 * QIC726F entry, each possibly null. Returns null when szMap lacks '|' or when nothing can be
	 * loaded.
	 */
	protected static Integer[] get790726FromMap(String szMap, String szKey) {
		if (null == szKey || 0 == szKey.length()) {
			return null;
		}
		if (null == szMap || 0 == szMap.length()) {
			return null;
		}
		int idx = szMap.indexOf("|");
		if (-1 == idx) {
			return null;
		}
		String azdm = szMap.substring(idx + 1);
		// Removes a dto[...] or dto(...) wrapper with optional quotes: dto["name"] becomes name.
		String mapKey = szKey.replaceAll("^dto[\\[\\(]\"?|\"?[\\]\\)]$", "");
		Map<String, Integer> map = BaseConst.sqlXssMapInfo.get(azdm);
		// The cached map is reloaded from the database when any of the three entries is missing,
		// not only when the whole map is absent.
		if (map == null || map.get(mapKey) == null || map.get(BaseConst.QIC726J) == null || map.get(BaseConst.QIC726F) == null) {
			putDateToSqlXssMap(azdm);
		}
		map = BaseConst.sqlXssMapInfo.get(azdm);
		if (null == map) {
			return null;
		}
		return new Integer[] { map.get(mapKey), map.get(BaseConst.QIC726J), map.get(BaseConst.QIC726F) };
	}

	/**
	 * Rebuilds and replaces the cached map for azdm. A null query result leaves the cache as it
	 * was, while an empty list stores an empty map.
	 */
	public static void putDateToSqlXssMap(String azdm) {
		Map<String, Object> mapValue = new HashMap<String, Object>();
		mapValue.put("qic702", azdm);
		List<Map<String, Object>> listValue = IbatisUtil.queryForList("queryQi707172", mapValue);
		if (null == listValue) {
			return;
		}
		Map<String, Integer> mapKV = new HashMap<String, Integer>();
		boolean bFirst = true;
		for (Map<String, Object> map721 : listValue) {
			// Only the first row supplies the two shared entries; a null column becomes 0.
			if (bFirst) {
				mapKV.put(BaseConst.QIC726J, (null == map721.get("qic726j") ? 0 : Integer.valueOf(map721.get("qic726j").toString())));
				mapKV.put(BaseConst.QIC726F, (null == map721.get("qic726f") ? 0 : Integer.valueOf(map721.get("qic726f").toString())));
				bFirst = false;
			}
			// One entry per row, with a null value stored as 0. A duplicate key keeps the value of
			// the last row.
			mapKV.put(map721.get("qic712").toString(), null == map721.get("qic790") ? 0 : Integer.valueOf(map721.get("qic790").toString()));
		}
		BaseConst.sqlXssMapInfo.put(azdm, mapKV);
	}

	/**
	 * Sets the QIC726F entry when iMov is 1 and the QIC726J entry when it is 2, to icode truncated
	 * to int, in the cached map of every listed row. Any other iMov returns -1 and changes
	 * nothing.
	 */
	public static int setSqlScriptToMap(List<Map<String, String>> resList, Long icode, int iMov) {
		String sKey = null;
		if (iMov == 1) {
			sKey = BaseConst.QIC726F;
		} else if (iMov == 2) {
			sKey = BaseConst.QIC726J;
		}
		if (sKey == null) {
			return -1;
		}
		Map<String, Integer> map = null;
		for (Map<String, String> _map : resList) {
			map = BaseConst.sqlXssMapInfo.get(_map.get("qic702"));

			// A missing map is loaded first, so the put below finds it.
			if (map == null) {
				BaseConst.putDateToSqlXssMap(_map.get("qic702"));
			}
			BaseConst.sqlXssMapInfo.get(_map.get("qic702")).put(sKey, icode.intValue());
		}
		return 1;
	}

	public static void setHeader(HttpServletResponse response, String key, String value) {
		response.setHeader(key, value);
	}

	/**
	 * Besides marking the cookie HttpOnly, it remembers the name so that readOnlyCookieName
	 * returns true for it from then on.
	 */
	public static void setHttpOnly(HttpServletRequest request, Cookie cookie) {
		cookie.setHttpOnly(true);
		if (null == mOnlyCookieName) {
			mOnlyCookieName = new HashMap<String, Boolean>();
		}
		mOnlyCookieName.put(cookie.getName(), Boolean.TRUE);
	}

	/**
	 * Clears and drops the two caches, then sets non-final, non-primitive fields to null through
	 * commonFinalize. Lazy getters such as getCheckWeakPasswords reload their values afterwards.
	 */
	public static void destroyConst() {
		if (null != mOnlyCookieName) {
			mOnlyCookieName.clear();
		}
		mOnlyCookieName = null;
		if (null != dbRullers) {
			dbRullers.clear();
		}
		dbRullers = null;
		// The new instance is the target for instance fields; with bStatic true, static fields are
		// set through a null target.
		commonFinalize(new BaseConst(), true);
	}

	/**
	 * log4j Logger found by reflection the first time log(Throwable) runs with g_bDebug set.
	 */
	private static Object oLog = null;

	private static Pattern pJSONRequestHeader = null;

	private static Pattern METHOD_NAME_TO_ATTR_NAME_PATTERN = Pattern.compile("[A-Z]+");
	private static Pattern ATTR_NAME_TO_METHOD_NAME_PATTERN = Pattern.compile("_.");
	/**
	 * Names of cookies treated as read-only; setHttpOnly and readOnlyCookieName fill it, and
	 * destroyConst sets it to null.
	 */
	private static Map<String, Boolean> mOnlyCookieName = new HashMap<String, Boolean>();

	/**
	 * True when the name was remembered before, or when it is found, ignoring case, in the
	 * configured semicolon-separated list. A name found in the list is cached so the configuration
	 * is read only once for it.
	 */
	public static boolean readOnlyCookieName(String name) {
		if (null == mOnlyCookieName) {
			mOnlyCookieName = new HashMap<String, Boolean>();
		}
		if (mOnlyCookieName.containsKey(name)) {
			return true;
		}
		// JSESSIONID and POSTID are always part of the list: they are the default when nothing is
		// configured and are appended to any configured list that lacks them.
		String sCookieNames = ConfigManager.getInstance().getConfig("readOnlyCookieName");
		if (null == sCookieNames) {
			sCookieNames = "POSTID;JSESSIONID";
		} else {
			sCookieNames = sCookieNames.toUpperCase();
			if (-1 == sCookieNames.indexOf("JSESSIONID")) {
				sCookieNames += ";JSESSIONID";
			}
			if (-1 == sCookieNames.indexOf("POSTID")) {
				sCookieNames += ";POSTID";
			}
		}
		// The list is wrapped in ';' and lowercased, and the lowercased name is searched for
		// within it.
		if (null != sCookieNames && 0 < (sCookieNames = sCookieNames.trim()).length() && -1 < (";" + sCookieNames + ";").toLowerCase().indexOf(name.toLowerCase())) {
			mOnlyCookieName.put(name, Boolean.TRUE);
			return true;
		}
		return false;
	}

	public static String rewriteCookieToHeaderKey = "safeGene_rewriteCookieToHeader";

	/**
	 * Runs once per request. It passes existing Set-Cookie headers and the read-only request
	 * cookies to SafeGeneCookies and calls doAll. Too many cookies, or a cookie that fails the
	 * checks, ends the request through closeResponse.
	 */
	public static void rewriteCookieToHeader(HttpServletRequest request, HttpServletResponse response) {
		// The marker attribute is set only at the end, so a request that was rejected part-way
		// never gets it.
		if (null != request.getAttribute(rewriteCookieToHeaderKey)) {
			return;
		}
		Collection<?> cs = null;
		SafeGeneCookies sgcs = new SafeGeneCookies(request, response);
		// getHeaders is looked up by reflection; without it the Set-Cookie headers are not
		// collected and cs stays null.
		Method m = MTXLoadJar.getMethod(HttpServletResponse.class, "getHeaders", "Set-Cookie");
		if (null != m) {
			try {
				cs = (Collection<?>) m.invoke(response, "Set-Cookie");
				if (null != cs) {
					for (Object o : cs) {
						sgcs.addCookie((String) o);
					}
				}
			} catch (Exception e) {
				debug(e);
			}
		}
		Cookie[] nCookies = request.getCookies();
		boolean bHasSession = null != request.getSession(false);
		if (null != nCookies && 0 < nCookies.length) {
			// The limit counts request cookies plus Set-Cookie headers: 15 plus 5 reaches the
			// default of 20 and is rejected. With no request cookies at all, this check and the
			// per-cookie loop are skipped.
			if (nCookies.length + (null != cs && 0 < cs.size() ? cs.size() : 0) >= nCookieAllowNum) {
				closeResponse(request, response, "检测到cookie攻击，cookie数量大于nCookieAllowNum设置的个数" + nCookieAllowNum, RequestInputStreamFilter.class);
				return;
			}
			for (Cookie c : nCookies) {
				String cook = c.getName() + "=" + c.getValue();
				if (!"HttpOnly".equals(c.getName())) {
					// The name/value checks run only when checkCookieNameValue is on. The cookie
					// is rejected when a cookie rule matches or when its once-decoded text does
					// not fully match cookieSafeNameAndValue.
					if (checkCookieNameValue && (testPatternDb(0, cook) || !BaseConst.urlDecode(cook, false).matches(cookieSafeNameAndValue))) {
						closeResponse(request, response, "检测到cookie攻击,不满足允许规则【" + cookieSafeNameAndValue + "】,cookie攻击样本：" + cook, RequestInputStreamFilter.class);
						return;
					}
					String cookieName = c.getName();
					// Read-only cookies are passed on only when a session already exists.
					if (bHasSession && BaseConst.readOnlyCookieName(cookieName)) {
						sgcs.addCookie(c);
					}
				}
			}
		}
		sgcs.doAll();
		request.setAttribute(BaseConst.rewriteCookieToHeaderKey, "");
	}

	/**
	 * Does nothing while the layer is closed or not running. Otherwise it sets the fixed response
	 * headers and then runs the cookie handling.
	 */
	public static void setHeader(ServletRequest request, ServletResponse response) {
		if (IConst.closeSafeGene || !running) {
			return;
		}
		setHeader(response);
		rewriteCookieToHeader((HttpServletRequest) request, (HttpServletResponse) response);
	}

	public static void setHeader(ServletResponse r) {
		HttpServletResponse response = (HttpServletResponse) r;
		if (sameSrc) {
			// 'unsafe-eval' is left out of script-src only when disableJavaScriptEval is set; the
			// other directives are fixed. The same policy goes into all three policy header names.
			String strConstPolicy = "script-src 'self' 'unsafe-inline'" + (BaseConst.disableJavaScriptEval ? "" : " 'unsafe-eval'")
					+ ";style-src 'self' 'unsafe-inline';img-src 'self' data:; frame-src 'self'; object-src 'self'; media-src 'self'; font-src 'self'; connect-src 'self';";
			BaseConst.setHeader(response, "Content-Security-Policy", strConstPolicy);
			BaseConst.setHeader(response, "X-Webkit-CSP", strConstPolicy);
			BaseConst.setHeader(response, "X-Content-Security-Policy", strConstPolicy);
			BaseConst.setHeader(response, "X-Frame-Options", "SAMEORIGIN");
			BaseConst.setHeader(response, "X-XSS-Protection", "1; mode=block");
		}
		// Sent even when sameSrc is off, and they replace any Server or X-Powered-By value already
		// set.
		BaseConst.setHeader(response, "Server", "XSafe " + BaseConst.g_szVer);
		BaseConst.setHeader(response, "X-Powered-By", "XSafe " + BaseConst.g_szVer);
	}

	/**
	 * A null first argument returns tmp2 itself, and a null tmp2 returns the converted first
	 * argument. Only when both are present is a new combined array built.
	 */
	public static String[] concatStrArr(Object tmp, String[] tmp2) {
		if (null == tmp) {
			return tmp2;
		}
		String[] tmp1 = null;
		if (tmp instanceof String[]) {
			tmp1 = (String[]) tmp;
		} else if (tmp instanceof String) {
			tmp1 = new String[] { (String) tmp };
		} else {
			tmp1 = convertObjectToStringArray(tmp);
		}
		if (null == tmp2) {
			return tmp1;
		}
		String[] ret = new String[tmp1.length + tmp2.length];
		System.arraycopy(tmp1, 0, ret, 0, tmp1.length);
		System.arraycopy(tmp2, 0, ret, tmp1.length, tmp2.length);
		tmp1 = null;
		tmp2 = null;
		return ret;
	}

	/**
	 * An array is returned as it is, and a single object is wrapped in a one-element array.
	 */
	public static Object[] concatObjArr(Object tmp) {
		if (null == tmp) {
			return null;
		}
		if (tmp instanceof Object[]) {
			return (Object[]) tmp;
		} else {
			return new Object[] { tmp };
		}
	}

	/**
	 * A null on either side returns the other side's array without copying.
	 */
	public static Object[] concatObjArr(Object tmp, Object tmp2) {
		Object[] tmp1 = concatObjArr(tmp);
		Object[] tmp22 = concatObjArr(tmp2);
		if (null == tmp1) {
			return tmp22;
		}
		if (null == tmp22) {
			return tmp1;
		}
		Object[] ret = new Object[tmp1.length + tmp22.length];
		System.arraycopy(tmp1, 0, ret, 0, tmp1.length);
		System.arraycopy(tmp22, 0, ret, tmp1.length, tmp22.length);
		return ret;
	}

	/**
	 * Turns a request value into strings: a DiskFile gives getFieldAsString, other objects give
	 * String.valueOf, and a Timestamp gives valueOf. An empty array gives null.
	 */
	public static String[] convertObjectToStringArray(Object reqeustUserNameO) {
		if (null == reqeustUserNameO) {
			return null;
		}
		String[] rets = null;
		if (reqeustUserNameO instanceof String[]) {
			rets = (String[]) reqeustUserNameO;
		} else if (reqeustUserNameO instanceof String) {
			rets = new String[] { (String) reqeustUserNameO };
		} else if (reqeustUserNameO instanceof DiskFile) {
			DiskFile df = (DiskFile) reqeustUserNameO;
			rets = new String[] { df.getFieldAsString() };
		} else if (reqeustUserNameO instanceof DiskFile[]) {
			DiskFile[] dfs = (DiskFile[]) reqeustUserNameO;
			if (0 < dfs.length) {
				rets = new String[dfs.length];
				int x = 0;
				for (DiskFile df2 : dfs) {
					rets[x++] = df2.getFieldAsString();
				}
			}
		} else if (reqeustUserNameO instanceof Object[]) {
			Object[] os = (Object[]) reqeustUserNameO;
			if (0 < os.length) {
				rets = new String[os.length];
				int x = 0;
				DiskFile dfs = null;
				for (Object o : os) {
					if (o instanceof DiskFile) {
						dfs = (DiskFile) o;
						String dbString = dfs.getFieldAsString();
						rets[x++] = dbString;
					} else {
						rets[x++] = String.valueOf(o);
					}
				}
			}
		} else {
			rets = new String[] { valueOf(reqeustUserNameO) };
		}
		return rets;
	}

	/**
	 * Decodes once, or with bLoop until no '%' is left: "%2541" becomes "%41" after one pass and
	 * "A" when looping. If the decoder throws, for example on "100%", the value decoded so far is
	 * returned.
	 */
	public static String urlDecode(String inStr, boolean bLoop) {
		String outStr = inStr;
		try {
			if (-1 < outStr.indexOf("%")) {
				outStr = URLDecoder.decode(outStr, charset);
			}
			while (bLoop && -1 < outStr.indexOf("%")) {
				outStr = URLDecoder.decode(outStr, charset);
			}
		} catch (Throwable e) {
			debug("解码url发生错误：", inStr);
			debug(e);
		}
		return outStr;
	}

	/**
	 * The header is added only in bMyDebug mode. The message is URL-encoded so that non-ASCII text
	 * fits in a header value.
	 */
	public static void addSafeGene_Msg(HttpServletResponse response, String msg) {
		if (BaseConst.bMyDebug) {
			try {
				response.setHeader("SafeGene_Msg", BaseConst.urlEncoder(msg));
			} catch (Exception e) {
				debug(e);
			}
		}
	}

	/**
	 * Returns msg unchanged when encoding fails; xmlEncoder below falls back the same way.
	 */
	public static String urlEncoder(String msg) {
		try {
			return URLEncoder.encode(msg, charset);
		} catch (Exception e) {
			debug(e);
		}
		return msg;
	}

	public static String xmlEncoder(String msg) {
		try {
			return StringEscapeUtils.escapeXml(msg);
		} catch (Exception e) {
			debug(e);
		}
		return msg;
	}

	/**
	 * Acts only when the configured framework is "ta2". It creates the ErrMsg tag class by
	 * reflection, sets its message and stores it as "_ErrMsg_". Failures go to debug.
	 */
	public static void setErrMsg(ServletRequest request, String msg) {
		try {
			if (null != yhframework && "ta2".equals(yhframework)) {
				Object obj = null;
				@SuppressWarnings("unchecked")
				Class<Object> klass = (Class<Object>) Class.forName("com.yinhai.xui.taglib.ErrMsg");
				if (null == klass) {

				} else {
					obj = klass.newInstance();
					MTXLoadJar.doCallInstanceMethod(obj, "setMessage", msg);
					if (null != obj) {
						request.setAttribute("_ErrMsg_", obj);
					}
				}
			}
		} catch (Throwable e) {
			debug(e);
		}
	}

	/**
	 * Ends the request: it marks the stop attribute, reports msg, closes the request body, and if
	 * possible sends errStatusCode with an empty body. Whatever happens inside, it always ends by
	 * throwing BreakFilterAndCloseResponseException.
	 */
	public static void closeResponse(ServletRequest request, ServletResponse response, String msg, Class<?> klass) {
		try {
			// The stop attribute is set first, so it is in place even if a later step fails.
			request.setAttribute(BaseFilter.stopKey, "1");
			if (null != msg && 0 < msg.length()) {
				MessageManager.getInstance(request).sendErrMsgClass(request, klass, msg);
				debug("SafeGene: ", msg);
			}
			// The request input stream is closed only when the request reports a body, that is
			// when getContentLength is above 0.
			if (0 < request.getContentLength()) {
				try {
					ServletInputStream sis = request.getInputStream();
					if (null != sis) {
						sis.close();
						sis = null;
					}
				} catch (Throwable e) {
					debug(e);
				}
			}
			HttpServletResponse hsr = (HttpServletResponse) response;
			if (!hsr.isCommitted()) {
				// An unwrapped response is wrapped in BaseResponseWrapper and flagged with
				// "closeResponse". A response that is already a wrapper is reset, which drops any
				// buffered output.
				if (!(hsr instanceof BaseResponseWrapper)) {
					request.setAttribute("closeResponse", "1");
					hsr = new BaseResponseWrapper(hsr, (HttpServletRequest) request);
				} else {
					hsr.reset();
				}
				hsr.setStatus(errStatusCode);
				BaseConst.addSafeGene_Msg(hsr, msg);
				hsr.setHeader("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				hsr.getOutputStream().close();
				hsr = null;
			}
		} catch (Throwable e) {
			debug(e);
		}
		// Thrown even after an internal failure. log(Throwable) rethrows this type, so it reaches
		// the filter chain instead of being swallowed.
		throw new BreakFilterAndCloseResponseException(msg);
	}

	/**
	 * Writes a script that shows msg in an alert and goes back in browser history.
	 * escapeJavaScript keeps quotes in msg from breaking out of the string literal.
	 */
	public static void setErrMsg(ServletRequest request, ServletResponse response, String msg, String forward) throws IOException, ServletException {
		BaseConst.addSafeGene_Msg((HttpServletResponse) response, msg);
		response.setContentType("text/html; charset=UTF-8");
		OutputStream out = response.getOutputStream();
		out.write(("<script>alert('" + StringEscapeUtils.escapeJavaScript(msg) + "');window.history.back();</script>").getBytes("UTF-8"));
		out.flush();
		out.close();
	}

	/**
	 * Splits statusCodes on szSplitPattern: "404,500" gives {"404","500"}.
	 */
	public static String[] getHttpStatus() {
		return BaseConst.statusCodes.split(BaseConst.szSplitPattern);
	}

	public static Boolean isInStatus(String status) {
		return Arrays.binarySearch(getHttpStatus(), status) > -1;
	}

	/**
	 * Returns false for a status not in the list. For a listed status it calls closeResponse,
	 * which throws, so the method never returns true.
	 */
	public static Boolean doHttpStatus(int iStatus, ServletResponse response, HttpServletRequest request) {
		Boolean bRet = BaseConst.isInStatus(iStatus + "");
		if (bRet) {

			closeResponse(request, response, "屏蔽" + BaseConst.statusCodes + " 错误信息，避免暴露服务器信息", RequestInputStreamFilter.class);
		}
		return bRet;
	}

	/**
	 * Removes quote characters from value and then returns true if it contains any entry of s as a
	 * substring: "a'b" contains "ab". A blank value gives false.
	 */
	public static Boolean isContain(String value, String[] s) {
		if (null == value || 0 == value.trim().length()) {
			return false;
		}
		value = value.replaceAll("[\"']", "");
		for (String r : s) {
			if ((value.indexOf(r) > -1)) {
				return true;
			}
		}
		return false;
	}

	public static String referer = "referer";

	/**
	 * Returns "" when there is no referer header. A referer that matches the referer rule file or
	 * contains an entry of sStrutsHeader goes to closeResponse.
	 */
	public static String getReqeustHeaderReferer(HttpServletRequest request, HttpServletResponse response) {
		String referer = request.getHeader(BaseConst.referer);
		if (null == referer) {
			return "";
		}
		if (BaseConst.testPatternDb(2, referer) || BaseConst.isContain(referer, BaseConst.sStrutsHeader)) {
			closeResponse(request, response, "发现Http头信息referer中存在攻击特征内容：" + referer, PathAndRefererFilter.class);

			// closeResponse always throws, so callers see its exception and this null is never
			// returned.
			return null;
		}
		return referer;
	}

	public static String doReDecode(String value) {
		String dri = value;
		String prev = null;
		try {
			// Stop once decoding no longer changes the value, e.g. for a stray '%'
			do {
				prev = dri;
				dri = urlDecode(dri, false);
			} while (dri.indexOf("%") != -1 && !dri.equals(prev));

		} catch (Exception eee) {
		}
		return dri;
	}

	/**
	 * Accepts every request while host is null and rejects a missing or blank Host header.
	 * Otherwise the trimmed header must equal, ignoring case, one of the configured entries, with
	 * the port included when the client sends one, as in "name:8080".
	 */
	public Boolean checkHost(HttpServletRequest request) {
		if (null == BaseConst.host) {
			return true;
		}
		String cHost = request.getHeader("host");
		if (null == cHost || 0 == (cHost = cHost.trim()).length()) {
			return false;
		}
		for (String h : BaseConst.host.split(BaseConst.szSplitPattern)) {
			if (null != h && cHost.equalsIgnoreCase(h.trim())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reads the referer through getReqeustHeaderReferer, so a referer that fails its checks ends
	 * the request here.
	 */
	public static Boolean isFlash(HttpServletRequest request, HttpServletResponse response) {
		String refererUrl = getReqeustHeaderReferer(request, response);
		String contentType = request.getContentType();
		// True in three cases: an x-flash-version header with a referer containing ".swf"; an AMF
		// content type; or an XMLHttpRequest x-requested-with header while isTa3 is false. A
		// missing referer is "", so the first case needs a referer.
		return (null != request.getHeader("x-flash-version") && (null == refererUrl || refererUrl.indexOf(".swf") > -1)) || (contentType != null && (contentType.indexOf("messagebroker/amf") > -1
				|| contentType.indexOf("application/x-amf") > -1) || "XMLHttpRequest".equalsIgnoreCase(request.getHeader("x-requested-with")) && !IConst.isTa3);
	}

}
