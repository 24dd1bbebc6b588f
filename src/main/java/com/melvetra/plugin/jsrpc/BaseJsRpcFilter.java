/*
 * Guards asynchronous JSON-RPC calls with a per-filter token. init builds a random string and
 * keeps it in the static szSessionValue. On each request, if checkSafeUser allows it, doFilter
 * reads the session attribute named after the context-relative URI and, when that attribute equals
 * the token, hands the request to a new JSONRPCServlet instead of the chain. This filter only
 * reads that session attribute, so the token must be stored under that URI by other code for any
 * call to be served. Every other request goes on through BaseFilter.doFilter.
 */
package com.melvetra.plugin.jsrpc;

import com.melvetra.annotations.MBean;
import com.melvetra.annotations.MTSafePlugin;
import com.melvetra.core.common.BaseFilter;
import com.melvetra.core.common.GeneConst;
import com.melvetra.core.common.IConst;

import java.io.IOException;
import java.security.SecureRandom;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import jcore.safegene.servlet.JSONRPCServlet;

@MBean(description = "<h3>Html界面与后台异步交互的安全插件</h3><li>验证异步交互的合法性</li><li>为本系统配置、监控功能提供安全异步服务的插件</li>", objectName = "BaseJsRpcFilter")
@MTSafePlugin(ver = "$$Revision$$", lastReleaseDate = "$$Date$$", author = "dev_a")
public class BaseJsRpcFilter extends BaseFilter {

	private static final long serialVersionUID = 7889221755286056623L;
	/** 目前仅能用于http session级别的安全保护 */
	public static String szSessionValue = null;

	/**
	 * 
	 * @see com.melvetra.core.common.BaseFilter#destroy()
	 */
	@Override
	public void destroy() {
		super.destroy();
	}

	/**
	 * 
	 * @see com.melvetra.core.common.BaseFilter#doFilter(javax.servlet.ServletRequest,
	 *      javax.servlet.ServletResponse, javax.servlet.FilterChain)
	 */
	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		// The same wrapper is passed to the check, to the servlet and to the chain, so all of them
		// see one request object.
		HttpServletRequest httpsrvreq = createMultipartRequestWrapper(request, response);
		// The token is compared only when this returns true; false sends the request straight to
		// the chain.
		boolean ifIntercept = checkSafeUser(httpsrvreq, response, chain);
		if (ifIntercept) {
			HttpServletRequest hsr = (HttpServletRequest) httpsrvreq;
			String safeGeneURI = IConst.getSafeGeneURI(hsr, response);
			// The substring below drops the context path and the slash after it: contextPath
			// "/app" (length 4) and URI "/app/rpc.do" give "rpc.do".
			int intPos = GeneConst.contextPath.length();
			String userId = "";
			// 去掉上下文路径后的uri作为session属性名
			String myDoUri = safeGeneURI.substring(intPos + 1);
			String userIdAttr = null;
			HttpSession httpSession = httpsrvreq.getSession(false);
			// getSession(false) never creates a session, so a request without one goes on to the
			// chain.
			if (null != httpSession && null != (userIdAttr = (String) httpSession.getAttribute(myDoUri)) && szSessionValue.equals(userIdAttr)) {
				// 校验通过，由JSONRPCServlet处理本次异步请求
				JSONRPCServlet jsonrpcService = new JSONRPCServlet();
				// Each accepted call runs a whole init, service and destroy cycle on its own
				// servlet instance.
				jsonrpcService.init();
				jsonrpcService.service(httpsrvreq, response);
				jsonrpcService.destroy();
				// Returning here means the rest of the filter chain never runs for a served call.
				return;
			}
		}
		super.doFilter(httpsrvreq, response, chain);
	}

	/**
	 * 
	 * @see com.melvetra.core.common.BaseFilter#init(javax.servlet.FilterConfig)
	 */
	@Override
	public void init(FilterConfig filterConfig) {
		this.filterConfig1 = filterConfig;
		long nano = System.nanoTime();
		// The token is the decimal text of hashCode, nanoTime and a SecureRandom long, joined:
		// 12345, 987654321 and -42 give "12345987654321-42". Because the field is static, the
		// instance initialised last sets the value for all instances.
		szSessionValue = new StringBuilder().append(hashCode()).append(nano).append(new SecureRandom().nextLong()).toString();
		super.init(filterConfig);
	}

	/**
	 * 
	 * @see com.melvetra.face.ISFilter#isEnable()
	 */
	@Override
	public boolean isEnable() {
		// This filter always reports itself as enabled.
		return true;
	}
}
