/*
 * Wraps GET requests in BaseFilter's multipart request wrapper, so the rest of the chain reads
 * parameters through it. Requests with any other method pass through unchanged.
 */
package com.melvetra.plugin.requestinputstream;

import com.melvetra.annotations.MBean;
import com.melvetra.annotations.MTSafePlugin;
import com.melvetra.core.common.BaseFilter;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

@MBean(description = "<h3>GET请求时处理输入参数的过滤、转义</h3><li>处理reqeust.getParameter的html、js转义</li>", objectName = "RequestHttpGetFilter")
@MTSafePlugin(ver = "$$Revision$$", lastReleaseDate = "$$Date$$", author = "dev_b")
public class RequestHttpGetFilter extends BaseFilter {

	private static final long serialVersionUID = -6227314527221187454L;

	/**
	 * 
	 * @see com.melvetra.core.common.BaseFilter#doFilter(javax.servlet.ServletRequest, javax.servlet.ServletResponse, javax.servlet.FilterChain)
	 */
	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		// The match is exact and case-sensitive: only "GET" is wrapped, and a method given as
		// "get" passes through unwrapped.
		if ("GET".equals(((HttpServletRequest) request).getMethod())) {
			// The parameter is reassigned so that super.doFilter passes the wrapper, not the raw
			// request, down the chain.
			request = createMultipartRequestWrapper(request, response);
		}
		super.doFilter(request, response, chain);
	}

}
