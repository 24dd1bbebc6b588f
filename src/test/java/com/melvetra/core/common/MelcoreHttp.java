/*
 * Builds HttpServletRequest and HttpServletResponse objects as dynamic proxies backed by this
 * object's public maps and fields, so a test can set parameters, attributes and headers before a
 * call and read the status, attributes and response headers after it. Every request and response
 * made from one instance shares that state. Methods without a case get a zero-like default from
 * none.
 */
package com.melvetra.core.common;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A request and a response for the tests, without a servlet container.
 */
public class MelcoreHttp {

	/**
	 * LinkedHashMap keeps getParameterNames in insertion order.
	 */
	public final Map<String, String[]> params = new LinkedHashMap<String, String[]>();
	public final Map<String, Object> attrs = new HashMap<String, Object>();
	/**
	 * Holds incoming request headers and, under "out:" plus the name, headers set on the response.
	 */
	public final Map<String, String> headers = new HashMap<String, String>();
	public String uri = "/app/page.do";
	public String servletPath = "/page.jsp";
	/**
	 * Stays 200 until setStatus is called.
	 */
	public int status = 200;

	/**
	 * A proxy handler returning null for a primitive return type fails on unboxing, so boolean,
	 * int and long get zero values; void and reference returns get null.
	 */
	private static Object none(Method m) {
		Class<?> r = m.getReturnType();
		if (boolean.class == r) return false;
		if (int.class == r) return 0;
		if (long.class == r) return 0L;
		return null;
	}

	public HttpServletRequest request() {
		return (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpServletRequest.class }, new InvocationHandler() {
			@Override
			public Object invoke(Object p, Method m, Object[] a) {
				String n = m.getName();
				if ("getParameter".equals(n)) {
					String[] v = params.get(a[0]);
					// Only the first value is returned, or null when the name is absent.
					return null == v ? null : v[0];
				}
				if ("getParameterValues".equals(n)) return params.get(a[0]);
				if ("getParameterMap".equals(n)) return params;
				if ("getParameterNames".equals(n)) return Collections.enumeration(params.keySet());
				if ("getAttribute".equals(n)) return attrs.get(a[0]);
				// setAttribute is void, so the previous value returned from the map is discarded
				// by the proxy.
				if ("setAttribute".equals(n)) return attrs.put((String) a[0], a[1]);
				if ("removeAttribute".equals(n)) return attrs.remove(a[0]);
				if ("getHeader".equals(n)) return headers.get(a[0]);
				if ("getRequestURI".equals(n)) return uri;
				if ("getServletPath".equals(n)) return servletPath;
				if ("getContextPath".equals(n)) return "/app";
				if ("getServerName".equals(n)) return "127.0.0.1";
				if ("getRemoteAddr".equals(n)) return "127.0.0.1";
				if ("getMethod".equals(n)) return "GET";
				// -1 means the length is unknown.
				if ("getContentLength".equals(n)) return -1;
				// Object methods also reach the handler, so identity-based hashCode and equals
				// keep proxies usable as map keys.
				if ("hashCode".equals(n)) return System.identityHashCode(p);
				if ("equals".equals(n)) return p == a[0];
				if ("toString".equals(n)) return "request " + uri;
				return none(m);
			}
		});
	}

	public HttpServletResponse response() {
		return (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpServletResponse.class }, new InvocationHandler() {
			@Override
			public Object invoke(Object p, Method m, Object[] a) {
				String n = m.getName();
				// This case has no return and falls through to none, which yields null for the
				// void setStatus.
				if ("setStatus".equals(n)) status = (Integer) a[0];
				if ("getStatus".equals(n)) return status;
				if ("isCommitted".equals(n)) return false;
				// The "out:" prefix keeps response headers apart from request headers in the
				// shared map; a second header with the same name overwrites the first.
				if ("setHeader".equals(n) || "addHeader".equals(n)) headers.put("out:" + a[0], (String) a[1]);
				// Every byte written to this stream is discarded.
				if ("getOutputStream".equals(n)) return new ServletOutputStream() {
					@Override
					public void write(int b) {
					}
				};
				if ("hashCode".equals(n)) return System.identityHashCode(p);
				if ("equals".equals(n)) return p == a[0];
				if ("toString".equals(n)) return "response";
				return none(m);
			}
		});
	}
}
