/*
 * Finds or creates the BaseRequestParameter kept for one page within one session. The objects live
 * in a map stored as a session attribute named after RequestParameterFilter's class name plus the
 * session id, and are keyed by the page path from RequestTools.getJspPath. The four-argument
 * overload decides whether the request is in scope, then fetches or creates the object and calls
 * its init.
 */
package com.melvetra.plugin.safeparameter;

import com.melvetra.core.tools.dbtools.RequestTools;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * <p>
 * 获取或初始化参数对象
 * </p>
 * 类功能说明 获取或初始化参数对象
 */
public class BsRqstParamFactory {
	public static BaseRequestParameter getBaseRequestParameter(){
		return new BaseRequestParameter();
	}
	/**
	 * 获取参数对象
	 * @param rt
	 * @param rps
	 * @param newIfAbsent
	 */
	public static BaseRequestParameter getBaseRequestParameter(final HttpServletRequest rt, HttpServletResponse rps, final boolean newIfAbsent) {
		BaseRequestParameter brp = null;
		// With no session, a new object that is stored nowhere is returned when newIfAbsent is
		// set, and null otherwise; the else belongs to the inner if.
		HttpSession pp = rt.getSession(false);
		if (null == pp)
			if (newIfAbsent) brp = getBaseRequestParameter();
			else return null;
		if (null == brp) {
			final String url = RequestTools.getJspPath(rt, rps);
			final String sessionName = RequestParameterFilter.class.getName() + pp.getId();
			@SuppressWarnings("unchecked")
			Map<String, BaseRequestParameter> mapQ = (Map<String, BaseRequestParameter>) pp.getAttribute(sessionName);
			if (null == mapQ){
				pp.setAttribute(sessionName, mapQ = new HashMap<String, BaseRequestParameter>());
			}
			// A path such as "a.jsp|x" with no entry of its own falls back to the entry for
			// "a.jsp"; a "|" in first position is not split on. A new object is always stored
			// under the full path.
			if (null == (brp = mapQ.get(url))){
				int it = url.indexOf("|");
				if (it > 0) brp = mapQ.get(url.substring(0, it));
			}
			if (null == brp){
				if (newIfAbsent)
					mapQ.put(url, brp = getBaseRequestParameter());
			}
		}
		return brp;
	}
	/**
	 * 初始化参数对象
	 * @param request
	 * @param response
	 * @param chain
	 * @param requestFilter
	 */
	public static void getBaseRequestParameter(final ServletRequest request,
			final ServletResponse response, final FilterChain chain, final RequestParameterFilter requestFilter) {
		final HttpServletRequest httpServletRequest = ((HttpServletRequest) request);
		HttpSession pp = httpServletRequest.getSession(false);
		String jsp = RequestTools.getJspPath(httpServletRequest, (HttpServletResponse) response);
		// A path containing "logon" gets a session created when none exists.
		if (-1 <  jsp.indexOf("logon") && null == pp)
			pp = httpServletRequest.getSession(true);
		String rs =  RequestTools.getOpener(httpServletRequest, (HttpServletResponse) response);
		if (!RequestTools.isItsOpener(jsp, rs))
			rs = null;
		if (!BaseRequestParameter.inSafeScope(pp, jsp, rs))
			return;
		BaseRequestParameter brp = getBaseRequestParameter((HttpServletRequest) request, (HttpServletResponse) response, true);
		// The map passed to init is the same session attribute that holds the per-page objects.
		brp.init(request, response, chain, requestFilter,
				(Map<String, Object>) pp.getAttribute(RequestParameterFilter.class.getName()+pp.getId()),
				pp, jsp, rs);
	}

}
