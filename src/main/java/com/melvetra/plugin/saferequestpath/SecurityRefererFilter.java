/*
 * Checks each request's referer against known URLs. While learningMode is on, each new path and
 * its referer are stored once in table qi73, with a row linking the two. Once it is off, a request
 * passes only if it is a static resource, matches the login pattern, has no referer, or comes from
 * the same scheme and host with both path and referer found in the UrlManager map. init reads both
 * patterns from configuration, and doFilter checks nothing until both exist. The patterns and the
 * learned-URL map are static, so every instance of the filter shares them.
 */
package com.melvetra.plugin.saferequestpath;

import com.melvetra.annotations.MBean;
import com.melvetra.annotations.MTSafePlugin;
import com.melvetra.annotations.ManagedAttribute;
import com.melvetra.annotations.Property;
import com.melvetra.core.common.BaseFilter;
import com.melvetra.core.common.EnumSourceType;
import com.melvetra.core.common.GeneConst;
import com.melvetra.core.common.IConst;
import com.melvetra.core.common.manager.ConfigManager;
import com.melvetra.core.messageengine.MessageManager;
import com.melvetra.core.tools.MD5Util;
import com.melvetra.core.tools.dbtools.IbatisUtil;
import com.melvetra.core.tools.dbtools.RefererDbTools;
import com.melvetra.core.tools.dbtools.RequestTools;
import eu.bitwalker.useragentutils.UserAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * 安全路径配置
 * <br>
 * 学习安全请求路径
 * 关闭学习模式后，未学习的访问路径将被拒绝
 * <br>
 * 本插件被RequestParameterFilter插件依赖
 */
@MBean(
        description = "<h3>安全Referer来源保护插件</h3>" +
                "<li>学习安全请求路径，关闭学习模式后，未学习过的访问路径被拒绝</li>" +
                "<li>默认登录页面允许所有情况的来源,符合配置中SecurityRefererFilter.loginPage定义的规则页面都不做来源检查</li>" +
                "<li>参数：recordIllegalAccessSize 记录非法访问的数量</li>" +
                "<li>报警中的数据支持在线设置为安全路径</li>" +
                "<li>相同的报警（后面以数字增加表示，颜色从淡红到深红），点击查看明细</li>" +
                "<li>学习、安全的ip修改后，监控、配置界面将不可用</li>" +
                "<li>性能设计：整个系统每个url只学些1次；每个用户会话只记录1次浏览器信息</li>" +
                "<li>本插件被RequestParameterFilter插件依赖</li>", objectName="SecurityRefererFilter")
@MTSafePlugin(ver="$$Revision$$", lastReleaseDate="$$Date$$", author="jdoe")
public class SecurityRefererFilter extends BaseFilter {
    private static final long serialVersionUID = -7283451808769170264L;


    /**
     * 学习模式启停状态true\false,默认为true
     */
    @ManagedAttribute(description = "学习模式状态(默认true)")
    @Property(writable=true, description = "学习模式开启时，所有Referer都被认为是合法有效进行记录。")
    public Boolean learningMode = true;

    /**
     * 登录页面规则匹配,默认为null，匹配的登录页面不做任何请求地址和来源检查。
     */
    private static Pattern lpPattern = null;


    /**
     * 设置登录页面规则
     * @param pattern 正则表达式
     */
    public void setLoginPathPattern(String pattern) {
        // MULTILINE and DOTALL let ^, $ and . work across line breaks in the tested path. The
        // field is static, so the last call sets it for every instance.
        lpPattern = Pattern.compile(pattern, Pattern.MULTILINE | Pattern.DOTALL);
    }

    @Override
    public void destroy() {
        // These fields are static, so this also clears them for every other instance of the
        // filter.
        learningMode = null;
        staticRes = null;
        lpPattern = null;
        if(null != learnedUrls) learnedUrls.clear();
        learnedUrls = null;
        super.destroy();
    }

    /**
     * Kept so getDBReferer can pass it to UrlManager when the URL map is first built.
     */
    private FilterConfig fc = null;
    @Override
    public void init(FilterConfig fc) {
        setLoginPathPattern( ConfigManager.getInstance().getConfig("SecurityRefererFilter.loginPage") );
        staticRes = Pattern.compile(ConfigManager.getInstance().getConfig("SecurityRefererFilter.staticRes"), Pattern.DOTALL);
        this.fc = fc;
        super.init(fc);
    }
    /**
     * 获取请求来源地址（referer）
     * @param request  ServletRequest
     * @return String
     */
    private String getReferer(HttpServletRequest request, HttpServletResponse response) {
        return RequestTools.getOpener(request, response);
    }

    /**
     * 静态资源正则表达式
     */
    public static Pattern staticRes = null;

    /**
     * 当前学习的路径
     */
    private static Map<String, Boolean> learnedUrls = new ConcurrentHashMap<String, Boolean>();
    /**
     * 学习路径
     * @param request  ServletRequest
     */
    private void learning(HttpServletRequest request, HttpServletResponse response) {
        // Runs on every request before the checks, but only while learningMode is true. A request
        // that carries the sfConfigKey attribute is never learned.
        if(!this.learningMode)//不在学习状态
            return;
        if(null != request.getAttribute(sfConfigKey)) {
            return;
        }
        String _safepath = IConst.getSafeGeneURI(request, response);
        String path = null;
        // learnedUrls is static, so each full URI reaches the database work at most once per
        // loaded class. The URI is marked before the inserts, so a failure below does not lead to
        // a retry.
        if( learnedUrls.containsKey(_safepath) ) {//已录入的资源不再记录
            return;
        }else{
            learnedUrls.put(_safepath, true);
        }
        String referer = getReferer(request, response);
        // Strips the context path. For example, URI "/app/user/list.do" with contextPath "/app"
        // gives "/user/list.do", the form that is stored and later matched.
        path = _safepath.substring(GeneConst.contextPath.length());

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("qic731", path);
        //path字段
        String _c800md5 = MD5Util.MD5(path);

        // qi73 rows are keyed by the MD5 of the URL in qic800, so the count query prevents a
        // second row for the same URL.
        String tab = "qi73";
        if( 1 > RefererDbTools.getTabDataCount(tab, "qic800", _c800md5).intValue() ) {
            param.put("qic800", _c800md5);
            param.put("qic724", EnumSourceType.analysis_type.getIndex());
            param.put("qic732", "");
            IbatisUtil.insert("insertUrlForm", param);
        }
        // The same map is reused for the referer row. qic731 is overwritten, and qic800, qic724
        // and qic732 are put again because they are missing when the path row already existed.
        if(null != referer) {
            param.put("qic731", referer);
            //referer字段
            String _c800md5_1 = MD5Util.MD5(referer);

            if( 1 > RefererDbTools.getTabDataCount(tab, "qic800", _c800md5_1).intValue() ) {
                param.put("qic800", _c800md5_1);
                param.put("qic724", EnumSourceType.analysis_type.getIndex());
                param.put("qic732", "");
                IbatisUtil.insert("insertUrlForm", param);
            }
            // The link row pairs the path hash (qic800) with the referer hash (qic801). The map is
            // cleared first so only those two keys reach insertUrlFormQI73_1.
            if( 1 > RequestTools.getUrlFromByMd5(_c800md5, _c800md5_1).intValue() ) {
                param.clear();
                param.put("qic800", _c800md5);
                param.put("qic801", _c800md5_1);
                IbatisUtil.insert("insertUrlFormQI73_1", param);
            }
        }
    }

    /**
     * 判断当前请求是否安全(学习模式\静态资源\登录页\已学习，满足一样即可)
     * @param request  ServletRequest
     * @return boolean
     */
    private boolean safeUrl(HttpServletRequest request, HttpServletResponse response) {
        // The checks run in a fixed order, and the first one that passes ends the method with
        // true: learning mode, static resource on the full URI, login pattern on the
        // context-relative path, missing referer, then static resource on the relative path.
        MessageManager msgMgr = MessageManager.getInstance();
        //学习模式，所有来源都是安全的
        if(this.learningMode) {
            return true;
        }

        String _safepath = IConst.getSafeGeneURI(request, response);

        //静态资源设置全部放行
        if(staticRes.matcher(_safepath).find()) {
            return true;
        }

        String path = _safepath.substring(GeneConst.contextPath.length());
        if( null != lpPattern && lpPattern.matcher(path).find() ) {
            return true;
        }
        String referer = getReferer(request, response);

        //没有来源的访问，全部放行
        if(null == referer) {
            return true;
        }
        //静态资源设置全部放行
        if(staticRes.matcher(path).find()) {
            return true;
        }
        //无效会话，禁止访问
        if(null == request.getSession(false)) {
            // From here on a referer exists, so a request with no existing session is refused.
            // getSession(false) does not create one.
            return false;
        }

        //来源不是本站的统统拒绝
        String rh = IConst.getReqeustHeaderReferer(request, response), site = request.getScheme() + "://" + request.getServerName();
        if( !rh.startsWith(site) || (rh.length() > site.length() && -1 == ":/?".indexOf(rh.charAt(site.length()))) ) {
            return false;
        }
        return getDBReferer(path, referer, request);
    }

    /**
     * Looks up path and referer in the shared UrlManager map, first exactly and then against each
     * key normalized by IConst.getCeanUrl. Each part that fails sends its own error message, and
     * the result is true only when both pass.
     */
    public boolean getDBReferer(String path, String referer, final HttpServletRequest request) {
        MessageManager msgMgr = MessageManager.getInstance();
        Map<String, Object> url = UrlManager.getInstance().getUrl(request, this.fc);
        //检查地址是否正常
        boolean pathOk = url.containsKey( path );

        //检查referer是否正常链接
        boolean refererOk = (null == referer || "".equals(referer)) ? true : url.containsKey( referer );

        //如果未通过正常检查，跟学习的地址去掉后缀(.do、.jsp、!;?之后的部分)后比较
        if( false == pathOk || false == refererOk ) {
            // A flag that becomes true stays true, and the scan stops once both are true. A null
            // or empty referer starts as true, so referer.equals is never reached with null.
            Iterator<String> it = url.keySet().iterator();
            while( it.hasNext() ) {
                String key = IConst.getCeanUrl(it.next());
                pathOk = pathOk ? pathOk : path.equals(key);
                refererOk = refererOk ? refererOk : referer.equals(key);
                if(pathOk && refererOk) break;
            }
        }
        if(!pathOk) {
            msgMgr.sendErrMsgClass(request, this.getClass(), path + "不在安全地址记录中，safegene已拒绝访问。");
        }
        if(!refererOk) {
            msgMgr.sendErrMsgClass(request, this.getClass(), referer + "不在安全来源记录中，safegene已拒绝访问。");
        }
        return pathOk && refererOk;
    }

    /**
     * Writes one browser record per session. It needs an existing session, and it sets the
     * _recordeBreowerInfo_ marker after the insert so later requests in that session return early.
     */
    public void recordeBreowerInfo(ServletRequest req) {
        HttpServletRequest request = (HttpServletRequest)req;
        //记录浏览器信息
        HttpSession session = request.getSession(false);
        if(null == session) return;
        if(null != session.getAttribute("_recordeBreowerInfo_")) return;//每个session只记录一次浏览器信息

        Map<String, Object> params = new HashMap<String, Object>(6);
        String key2 = "User-Agent";
        String uagent = request.getHeader(key2);

        UserAgent ua= UserAgent.parseUserAgentString(uagent);
        params.put("qic752", ua.getBrowser().getName()); //浏览器名称
        params.put("qic753", ua.getBrowserVersion().toString());//浏览器版本
        params.put("qic754", ua.getOperatingSystem().toString());//操作系统名称

        getPatternStr("\\)(?:\\s*([a-zA-Z]+)\\/[\\.\\d]+)(?:\\s*([a-zA-Z]+)\\/[\\.\\d]+)?$", uagent);


        String[] headers = new String[]{
                "User-Agent",
                "Content-Type",
                "Pragma",
                "Connection",
                "Accept",
                "Accept-Language",
                "Accept-Encoding",
                "Cache-Control",
                "Proxy-Connectio"
        };
        int i = headers.length;
        StringBuilder btext = new StringBuilder();
        // Walks the list from last to first and skips absent headers, writing one "Name:value"
        // line each. With only Accept and User-Agent present, the text is
        // "Accept:…\nUser-Agent:…\n".
        while ( --i>=0 ) {
            if ( null == request.getHeader( headers[i] ) )
                continue;
            btext.append(headers[i]).append(":").append(request.getHeader( headers[i] ) ).append("\n");
        }
        String btxt = btext.toString();
        params.put("qic756", btxt);
        // The MD5 of that text goes into qic751, so identical header sets give the same value.
        params.put("qic751", MD5Util.MD5(btxt));

        if( params.containsKey("qic755") )
            params.put("qic755", null);
        RefererDbTools.insertBrowser(params);
        session.setAttribute("_recordeBreowerInfo_", "1");
    }

    /**
     * 强制安全请求过滤器
     * <br>1、支持登录页面类型的表单检查允许通过
     * <br>2、静态资源类似js,css图片等不进行检查
     */
    @SuppressWarnings("static-access")
    @Override
    public void doFilter(ServletRequest request, ServletResponse response,
            FilterChain chain) throws IOException, ServletException {
        try{
            HttpServletRequest req = (HttpServletRequest)request;
            // Learning runs before any check, so in learning mode every request is recorded and
            // then let through.
            learning(req, (HttpServletResponse)response);
            if(IConst.g_bDebug && this.learningMode) {
                // Browser details are recorded only when IConst.g_bDebug and learningMode are both
                // true.
                recordeBreowerInfo(request);
            }
            // Checks are enforced only when both patterns are configured. Otherwise the gap is
            // logged and the request passes unchecked; if both are missing, only the login-page
            // message is logged.
            if(null != lpPattern && null != staticRes) {
                if( this.safeUrl(req, (HttpServletResponse)response) ) {//安全请求，正常处理
                }else {//非安全请求，提示
                    // A refused request ends here, and the rest of the chain is not called.
                    this.breakFilterAndCloseResponse(request, response, "访问Referer来源异常、不合法");
                    return;
                }
            }else if( null == lpPattern  ) {//未配置登录页面规则
                GeneConst.log("SecurityRefererFilter.loginPage未配置登录页面的规则");
            }else {//未配置静态资源规则
                GeneConst.log("SecurityRefererFilter.staticRes静态资源规则未配置");
            }
            super.doFilter(request, response, chain);
        }catch(Throwable e) {
            // Any Throwable, whether from the checks or from the rest of the chain, is logged and
            // not rethrown.
            this.log(e);
        }
    }
}
