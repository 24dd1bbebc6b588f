/*
 * A dynamic URL filter that claims a request, returning true, only when its URI contains
 * autotest/ATBackRecord; every other request gets false.
 */
package com.melvetra.face.impl;

import javax.servlet.FilterChain;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * 
 * 测试url
 *
 */
public class TestDyUrl extends BaseDyUrl {
	
	@Override		
	public boolean doFilter(ServletRequest req, ServletResponse rsp, FilterChain chain) {		
		if(((HttpServletRequest)req).getRequestURI().contains("autotest/ATBackRecord"))
			return true;
		else
			return false ;
	}

}
