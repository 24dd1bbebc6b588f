package com.melvetra.core.pluginengine;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * Stands in for the real chain given to plugins. Its `doFilter` only sets a flag, and
 * `doNextChain` returns that flag and clears it. The constructor keeps nothing, so the real chain
 * is never reached through this object.
 */
public class MyFilterChain implements FilterChain {
	
	private boolean bContinue=false;
	
	public MyFilterChain(FilterChain chain) {
	}
	
	@Override
	public void doFilter(ServletRequest request, ServletResponse response) throws IOException, ServletException {
		bContinue=true;
	}
	public boolean doNextChain(){
		boolean b=bContinue;
		bContinue=false;
		return b;
	}
}
