// Stand-in for the host web framework's (TA2) page-script helper: scripts added for a request are
// collected in a request attribute for the page to print.
package com.yinhai.xui.base.common.property;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class PropertyUtils {

	public static final String SCRIPTS = PropertyUtils.class.getName() + ".scripts";

	@SuppressWarnings("unchecked")
	public static void addScript(HttpServletRequest request, String script) {
		List<String> l = (List<String>) request.getAttribute(SCRIPTS);
		if (null == l) {
			l = new ArrayList<String>();
			request.setAttribute(SCRIPTS, l);
		}
		l.add(script);
	}
}
