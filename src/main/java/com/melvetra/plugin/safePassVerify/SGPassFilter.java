/*
 * Filter that forwards every request to its own PassFilter instance. It initialises that instance
 * before itself and destroys it first.
 */
package com.melvetra.plugin.safePassVerify;

import com.melvetra.core.common.BaseFilter;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * @remark
 * 		弱口令校验filter兼容
 */

public class SGPassFilter extends BaseFilter {
	
	public void destroy() {
		passFilter.destroy();
		super.destroy();
	}

	PassFilter passFilter = new PassFilter();

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)  throws IOException,
		ServletException {
		passFilter.doFilter(request, response, chain);
	}

	public void init(FilterConfig cfg) {
		passFilter.init(cfg);
		super.init(cfg);
	}

}
