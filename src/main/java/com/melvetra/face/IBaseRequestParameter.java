/*
 * Hooks for intercepted request methods: each one receives the original call's value, the
 * reflected method, its name and arguments, and returns an Object; destroy releases the handler.
 */
package com.melvetra.face;

import java.lang.reflect.Method;

/**
 * 请求参数方法的拦截处理
 */
public interface IBaseRequestParameter {
	void destroy();

	Object setAttribute(Object value, Method method, String methodName, Object[] args);

	Object getParameter(Object value, Method method, String methodName, Object[] args);

	Object getParameterMap(Object value, Method method, String methodName, Object[] args);

	Object getParameterValues(Object value, Method method, String methodName, Object[] args);
}
