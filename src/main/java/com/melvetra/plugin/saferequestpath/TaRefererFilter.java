/*
 * Protects chosen URLs against cross-site requests by combining a Referer/Origin host check with a
 * token kept per session. When a login-success URL passes the host check, a random token is saved
 * in the session as _POSTID and sent as the HttpOnly cookie POSTID. Later protected requests must
 * pass the host check and send back a POSTID cookie that matches. TaRefererStrategy decides which
 * URLs are protected, exempt, login or login-success, and requests without a session pass
 * unchecked.
 */
package com.melvetra.plugin.saferequestpath;

import com.melvetra.annotations.MBean;
import com.melvetra.annotations.MTSafePlugin;
import com.melvetra.core.common.BaseFilter;
import com.melvetra.core.common.IConst;

import java.io.IOException;
import java.io.PrintWriter;
import java.security.SecureRandom;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.springframework.core.NamedThreadLocal;

/**
 * CSRF攻击检测
 *
 *
 */
@MBean(description = "CSRF攻击检测", objectName="TaRefererFilter")
@MTSafePlugin(ver = "$$Revision$$", lastReleaseDate = "$$Date$$", author = "张三")
public class TaRefererFilter extends BaseFilter {
    private String _POSTID = "_POSTID";
    private String POSTID = "POSTID";

    private static final long serialVersionUID = 12923344738462926L;
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Holds a copy of the session token for the current thread. It is set for login URLs and
     * accepted as a second match in the cookie comparison.
     */
    private NamedThreadLocal threadLocal = new NamedThreadLocal(POSTID);

    /**
     * The filter is off when closeTaRefererFilter is true or when the base filter reports it
     * disabled.
     */
    @Override
    public boolean isEnable(){
        return !closeTaRefererFilter && super.isEnable();
    }

    @Override
    public void destroy() {
        _POSTID = null;
        POSTID = null;
        // remove clears only the value held by the thread that runs destroy.
        if(null!=threadLocal) threadLocal.remove();
        threadLocal = null;
        super.destroy();
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        if (!isEnable()) {
            super.doFilter(request, response, chain);
            return;
        }

        HttpServletRequest httpReq = (HttpServletRequest) request;
        HttpServletResponse httpResp = (HttpServletResponse) response;
        // All URL decisions below use the context-relative path built by getAccessUrl.
        String accessUrl = getAccessUrl(httpReq);
        
        //非保护请求直接放行
        if(!TaRefererStrategy.isSecurity(accessUrl)){
        	super.doFilter(request, response, chain);
        	return;
        }

        //例外地址不拦截
        if(TaRefererStrategy.isExceptUrl(accessUrl)){
            super.doFilter(request, response, chain);
            return;
        }

        //没有session
        if(httpReq.getSession(false)==null){
            super.doFilter(request, response, chain);
            return;
        }

        //登录成功
        if (TaRefererStrategy.isLoginSuccessUrl(accessUrl)) {
            if(!refererCheck(httpReq, (HttpServletResponse) response)){
                accessDenied(accessUrl, httpReq, httpResp);
                return;
            }

            // The token is the decimal text of a SecureRandom double, such as "0.48213…", and is
            // replaced on every login success. With the context path as the cookie Path, the
            // browser sends it on every request to this application.
            String POSTID_STR = String.valueOf(RANDOM.nextDouble());
            HttpSession session = httpReq.getSession(false);
            if(null!=session) {
            	session.setAttribute(_POSTID, POSTID_STR);
            	httpResp.addHeader("Set-Cookie","POSTID="+POSTID_STR+";Path="+httpReq.getContextPath()+";HttpOnly");
            }else {
            	debug("当前没有有效的会话session");
            }
            super.doFilter(request, response, chain);
            return;
        }

        //referer检查
        if(!refererAndCookieCheck(accessUrl, httpReq, httpResp)){
            accessDenied(accessUrl, httpReq, httpResp);
            return;
        }

        // The thread value is cleared after the chain so it does not carry over to the next
        // request this thread handles.
        try {
            super.doFilter(request, response, chain);
        } finally {
            threadLocal.remove();
        }
    }

    protected void accessDenied(String accessUrl, HttpServletRequest httpReq, HttpServletResponse httpResp) throws IOException {
        // Ajax callers get a JSON body plus an _errorReferer header they can test. Other callers
        // get the base filter's break response naming the denied URL.
        if(isAjaxRequest(httpReq)){
                httpResp.addHeader("_errorReferer", "true");
                writeJsonToClient("{\"success\":false,\"_errorReferer\":true}", httpResp);
        }else{
            super.breakFilterAndCloseResponse(httpReq,httpResp,"无权限访问："+accessUrl+" 无效访问来源！");
        }
    }

    protected void writeJsonToClient(String json, HttpServletResponse httpResp) throws IOException {
        httpResp.setContentType("text/json; charset=UTF-8");
        PrintWriter out = httpResp.getWriter();
        out.write(json);
        out.flush();
    }

    protected boolean isAjaxRequest(HttpServletRequest request) {
        String header = request.getHeader("x-requested-with");
        // Only the exact header value XMLHttpRequest marks a request as Ajax.
        if ("XMLHttpRequest".equals(header)) {
            return true;
        } else {
            return false;
        }
    }

    protected boolean refererAndCookieCheck(String accessUrl, HttpServletRequest httpReq, HttpServletResponse httpResp) throws ServletException, IOException {

        // The context root "/" is never checked.
        if(accessUrl.equals("/")){
            return true;
        }

        HttpSession session = httpReq.getSession(false);

        //允许远程登录
        if(TaRefererStrategy.isAllowRemoteLogin() && TaRefererStrategy.isLoginUrl(accessUrl)){
            // When remote login is allowed, login URLs skip the host check entirely, and any
            // current session token is kept on the thread.
            if(session.getAttribute(_POSTID)!=null) threadLocal.set((String) session.getAttribute(_POSTID));
            return true;
        }

        //referer检查不通过则拒绝
        if(!refererCheck(httpReq, httpResp)) return false;

        //登录地址通过referer检查即放行
        if(TaRefererStrategy.isLoginUrl(accessUrl)){
            threadLocal.set((String) session.getAttribute(_POSTID));
            return true;
        }

        // No token exists until a login-success URL has been seen, so until then passing the host
        // check is enough.
        String sessionCookieStr = (String) session.getAttribute(_POSTID);
        if(sessionCookieStr==null){
            return true;
        }

        boolean isOK=false;
        String clientCookieStr = "";
        // Only the first cookie named POSTID is used. With no cookies at all, the result stays
        // false.
        javax.servlet.http.Cookie cookies[] = httpReq.getCookies();
        if (cookies != null) {
            javax.servlet.http.Cookie cookie = null;
            for (int i = 0;i < cookies.length; i++) {
                cookie = cookies[i];
                if (cookie.getName().equals(POSTID)) {
                    clientCookieStr=cookie.getValue();
                    break;
                }
            }

            // The cookie must be non-blank and must equal either the session token or the value
            // held on this thread.
            if(StringUtils.isNotBlank(clientCookieStr) && (clientCookieStr.equals(sessionCookieStr) || clientCookieStr.equals(threadLocal.get()))){
                isOK = true;
            }
        }

        return isOK;
    }

    protected boolean refererCheck(HttpServletRequest httpReq, HttpServletResponse resp) {

    	String originHeader = httpReq.getHeader("Origin");
        String reqeustHeaderReferer = IConst.getReqeustHeaderReferer(httpReq, resp);
        //默认端口不出现在来源地址中
        String serverUrl = httpReq.getScheme() +"://" + httpReq.getServerName()
        		+ ( (80 == httpReq.getServerPort() || 443 == httpReq.getServerPort()) ? "" : ":" + httpReq.getServerPort() );
        String hostUrl = serverUrl + httpReq.getContextPath();
        
        if(StringUtils.isNotBlank(reqeustHeaderReferer) && !"null".equals(reqeustHeaderReferer)){
            String referer = reqeustHeaderReferer.trim();
            if(!(referer.equals(hostUrl) || referer.startsWith(hostUrl + "/") || referer.startsWith(hostUrl + "?"))){
                return false;
            }
        }

        // Origin carries no path, so it is compared with serverUrl, not hostUrl.
        if(StringUtils.isNotBlank(originHeader) && !originHeader.trim().equals(serverUrl)){
            return false;
        }

        return true;
    }

    protected String getAccessUrl(HttpServletRequest httpReq) {
        String url=httpReq.getRequestURI();
        // Removes the context path, so "/app/user/list.do" in context "/app" gives
        // "/user/list.do". getRequestURI holds no query string.
        url = url.substring(httpReq.getContextPath().length(),url.length());
        return url;
    }

    
    @Override
	public void init(FilterConfig fConfig) {
		super.init(fConfig);
	}
}
