/*
 * Builds the console path segment as the MD5 of SafeGeneName plus the session id, so it differs
 * between sessions and changes whenever the id changes.
 */
package com.melvetra.face;

import com.melvetra.core.tools.MD5Util;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * 安全控制台的访问路径
 */
public class SFGeneTools {

	public static String SafeGeneName = "SafeGene";

	/**
	 * 每个会话各自的控制台路径段；没有会话时返回null
	 */
	public static String getAccessUrl(ServletRequest request) {
		if (!(request instanceof HttpServletRequest)) {
			return null;
		}
		// getSession(false) never creates a session, so a request without one gets no path.
		HttpSession session = ((HttpServletRequest) request).getSession(false);
		if (null == session) {
			return null;
		}
		return MD5Util.MD5(SafeGeneName + session.getId());
	}
}
