/*
 * A default IDyUrl: doFilter ignores the chain and always returns false, and destroy does nothing.
 */
package com.melvetra.face.impl;

import com.melvetra.face.IDyUrl;

import javax.servlet.FilterChain;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class BaseDyUrl implements IDyUrl{

	private static final long serialVersionUID = -5640541360774507923L;


	@Override
	public boolean doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) {
		return false;
	}

	@Override
	public void destroy() {
	}

}
