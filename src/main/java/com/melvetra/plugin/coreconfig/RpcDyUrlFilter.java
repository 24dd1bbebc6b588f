/*
 * Handles requests whose URI ends in "/JRPC" or "/CMHS" by passing them to a servlet class loaded
 * by name. Each servlet is created on first use and cached by class name. destroy shuts down every
 * cached servlet and discards the cache.
 */
package com.melvetra.plugin.coreconfig;

import com.melvetra.core.common.IConst;
import com.melvetra.face.IDyUrl;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.Servlet;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class RpcDyUrlFilter implements IDyUrl {

	private static final long serialVersionUID = 5789191470416196377L;
	
	private Map<String,Servlet> map = new HashMap<String,Servlet>();

	@Override
	public boolean doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) {
		String temp =((HttpServletRequest)request).getRequestURI();
		
		// Flat pairs: a URI suffix followed by the class name of the servlet that handles it; the
		// loop steps by 2.
		String[] jrpcs = new String[]{
				"/JRPC","jcore.jsonrpc.servlet.JSONRPCServlet",
				"/CMHS","com.yinhai.xui.servlet.CommonHttpServlet"
		};
		Object servlet = null;
		for(int i = 0, j= jrpcs.length;i < j ; i+=2){
			if(temp.endsWith(jrpcs[i])){
				try {
					servlet = map.get(jrpcs[i+1]);
					// A cached instance is reused, so each class is created once per filter.
					if(null == servlet)
						servlet = Class.forName(jrpcs[i+1]).newInstance();
					if(null != servlet){
						map.put(jrpcs[i+1], (Servlet)servlet);
						((Servlet)servlet).service(request, response);
					}
				} catch (Throwable e) {
					IConst.debug(e);
				}
				// A matching suffix always claims the request, even when loading or servicing
				// threw and was only logged.
				return true;
			}
		}
		return false;
	}

	@Override
	public void destroy() {
		if(null != map){
			for(Servlet servlet :map.values()){
				try{
					if(null != servlet){
						servlet.destroy();
					}
				} catch (Throwable e) {
					IConst.debug(e);
				}
			}
			map.clear();
		}
		// After destroy the cache is gone, so the instance is not meant to serve again.
		map = null;
	}

}
