/*
 * Serializable filter-style handler for dynamic URLs that receives the servlet request, response
 * and chain, with destroy for cleanup.
 */
package com.melvetra.face;

import java.io.Serializable;

import javax.servlet.FilterChain;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * 动态URL处理，返回true表示已处理
 */
public interface IDyUrl extends Serializable {
	boolean doFilter(ServletRequest request, ServletResponse response, FilterChain chain);

	void destroy();
}
