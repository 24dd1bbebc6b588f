/*
 * Method-call observer for proxies: icContinueCallMethod returns a boolean before the call,
 * doStart and doEnd bracket it, and doEnd receives the result and elapsed time. implCallProxy and
 * callProxy cover calling through the monitor itself.
 */
package com.melvetra.face;

import java.lang.reflect.Method;

import net.sf.cglib.proxy.MethodProxy;

/**
 * 方法调用监控
 */
public interface IMethodMonitor {
	boolean implCallProxy();

	boolean icContinueCallMethod(Object proxy, Method method, Object[] args, MethodProxy methodProxy);

	void doStart(Object proxy, Method method, Object[] args, MethodProxy methodProxy);

	void doEnd(Object proxy, Method method, Object[] args, MethodProxy methodProxy, Object result, long costTime);

	Object callProxy(Object proxy, Method method, Object[] args, MethodProxy methodProxy);
}
