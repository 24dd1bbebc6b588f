/*
 * Initialization hook that receives the servlet filter's configuration.
 */
package com.melvetra.face;

import javax.servlet.FilterConfig;

public interface IInit {
	void init(FilterConfig filterConfig);
}
