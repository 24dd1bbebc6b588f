/*
 * Wraps a servlet response so that the cookie headers it emits are adjusted: Set-Cookie values
 * gain a Secure attribute when the request arrived over a secure channel, and configured cookie
 * names gain HttpOnly. addHeader does this directly, while addCookie routes the cookie through
 * SafeGeneCookies. When IConst.bUserAgent is on, a Location header pointing back at the current
 * request URI closes the response instead of being added. The two-argument constructor stores the
 * request that checkSecure, addHeader, reset and setStatus read. It also fills the static
 * aReadOnlyCookies list from configuration, and reset re-applies the header setup after clearing
 * the wrapped response.
 */
package com.melvetra.plugin.requestinputstream.requeststream;

import com.melvetra.core.common.BaseFilter;
import com.melvetra.core.common.IConst;
import com.melvetra.core.common.SafeGeneCookies;
import com.melvetra.core.common.manager.ConfigManager;
import com.melvetra.plugin.safehttpmethod.SafeHttpHeaderFilter;

import java.io.IOException;
import java.io.Serializable;

import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * 继承自HttpServletResponseWrapper，控制cookie的httponly属性；或者当访问安全级别更改时动态在cookie的最后追加Secure属性
 */
public class BaseResponseWrapper extends HttpServletResponseWrapper implements HttpServletResponse, ServletResponse,
		Serializable {
	private static final long serialVersionUID = 8002654701978851186L;

	@Override
	public void sendError(int sc, String msg) throws IOException {
		// Once the response is committed, a late sendError surfaces here as an IOException instead
		// of being passed to the container.
		boolean b = super.isCommitted();
		if (b) {
			throw new IOException("流已经关闭了");
		}
		super.sendError(sc, msg);
	}

	/**
	 * 检测是否需要加secure属性
	 */
	public String checkSecure(String header) {
		String result = header;

		boolean flag = request.isSecure();
		if (flag) {
			// Only a trailing Secure attribute is recognised, at the start or after a semicolon
			// with optional spaces; e.g. "a=1; Secure" is left as is, while "a=1" becomes
			// "a=1;Secure".
			boolean b = header.matches("(^|.*;)\\s*Secure");
			if (!b) {
				result = header + ";Secure";
			}
		}

		return result;
	}

	public void addHeader(String name, String value) {
		if (null == name) {
			return;
		}
		if (IConst.bUserAgent) { // 检测重定向循环
			String name_temped = name.trim().toLowerCase();
			if ("location".equals(name_temped)) {
				if (null != value && null != request) {
					String uri = request.getRequestURI();
					value = value.trim();
					if (null != uri && value.endsWith(uri)) {
						String text = IConst.getString(new String[] { "SafeGene友情提醒您，你的请求", uri, "和转发的", value,
								"存在循环的特征，为了避免给系统带来攻击行为，我们已经拦截，如果你要关闭该功能，请联系管理员通过bUserAgent开关进行关闭" });
						IConst.closeResponse(request, this, text, SafeHttpHeaderFilter.class);
						return;
					}
				}
			}
		}
		// 防止secure和setcookie不同步
		if ("Set-Cookie".equalsIgnoreCase(name)) {
			value = checkSecure(value);
		}
		// 加上httponly属性
		if (null != value && IConst.readOnlyCookieName(name)) {
			// The lowercased search finds any existing spelling of HttpOnly, so the attribute is
			// never appended twice.
			if (-1 == value.toLowerCase().indexOf("httponly")) {
				value = value + "; HttpOnly";
			}
		}
		super.addHeader(name, value);
	}

	public void setHeader(String name, String value) {
		if (name.equalsIgnoreCase("Set-Cookie")) {
			value = checkSecure(value);
		}
		super.setHeader(name, value);
	}

	public void addCookie(Cookie cookie) {
		String name = cookie.getName();
		String value = cookie.getValue();
		if (null != value && IConst.readOnlyCookieName(name)) { // 该判断要和SafeGeneCookies.toString一致
			if (-1 == value.toLowerCase().indexOf("httponly")) {
				// SafeGeneCookies emits the cookie itself, and the return skips super.addCookie so
				// the same cookie isn't also sent unchanged.
				SafeGeneCookies sgc = new SafeGeneCookies(request, this);
				sgc.addCookie(cookie);
				sgc.doAll();
				sgc.toString(cookie);
				return;
			}
		}
		super.addCookie(cookie);
	}

	@Override
	public void sendError(int sc) throws IOException {
		super.sendError(sc);
	}

	@Override
	public void addIntHeader(String name, int value) {
		super.addIntHeader(name, value);
	}

	@Override
	public void setIntHeader(String name, int value) {
		super.setIntHeader(name, value);
	}

	/** 回收掉内存变量 */
	public void finalize() throws Throwable {
		super.finalize();
		// 释放对请求的引用
		destroy();
	}

	public void destroy() {
		// Call only when the wrapper is finished; checkSecure and reset read request without a
		// null check.
		request = null;
	}

	public BaseResponseWrapper(HttpServletResponse httpservletresponse) {
		super(httpservletresponse);
	}

	public BaseResponseWrapper(HttpServletResponse httpservletresponse, HttpServletRequest httpservletrequest) {
		this(httpservletresponse);
		request = httpservletrequest;
		// setHeader is applied to this wrapper, but the cookie rewrite below is given the wrapped
		// response; the rewrite is skipped when the request carries a "closeResponse" attribute.
		IConst.setHeader(this);
		if (null == httpservletrequest.getAttribute("closeResponse")) {
			IConst.rewriteCookieToHeader(httpservletrequest, httpservletresponse);
		}
		// The list is static and shared by all wrappers, so it is loaded by the first constructor
		// call only; a missing or blank setting leaves it null, and a later construction tries
		// again.
		if (null == aReadOnlyCookies) {
			String temp = ConfigManager.getInstance().getConfig("readOnlyCookieName");
			// The trim is assigned back to temp inside the condition, so the split works on the
			// trimmed text.
			if (null != temp && 0 < (temp = temp.trim()).length()) {
				aReadOnlyCookies = temp.split(IConst.szSplitPattern);
			}
		}
	}

	/** 从httponly的cookie中解析出原始cookie重置掉 */
	public void reset() {
		// Headers can no longer be cleared after commit, so the reset and the rewrite are both
		// skipped.
		if (isCommitted()) {
			return;// 已经提交了就不处理
		}
		// The attribute is removed before super.reset so the cookie rewrite below is not treated
		// as already done.
		request.removeAttribute(IConst.rewriteCookieToHeaderKey);// 删除解析过属性
		super.reset();
		IConst.setHeader(this);
		// The rewrite is also skipped once BaseFilter.stopKey is set on the request.
		if (null == request.getAttribute("closeResponse") && null == request.getAttribute(BaseFilter.stopKey)) {
			IConst.rewriteCookieToHeader(request, this);
		}

	}

	public void setStatus(int sc, String sm) {
		// When doHttpStatus returns true, the status is never set on this wrapper.
		if (IConst.doHttpStatus(sc, getResponse(), request)) {
			return;
		}
		super.setStatus(sc, sm);
	}

	@Override
	public void setStatus(int sc) {
		// 410始终直接设置，不交给doHttpStatus处理
		if (410 == sc || !IConst.doHttpStatus(sc, getResponse(), request)) {
			super.setStatus(sc);
		}
	}

	protected transient HttpServletRequest request;
	/**
	 * This array is public and mutable and is filled by the constructor from the
	 * readOnlyCookieName setting.
	 */
	public static String aReadOnlyCookies[] = null;// 需要读写分离的cookie名
}
