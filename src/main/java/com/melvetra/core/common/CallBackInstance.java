/*
 * Builds a cglib subclass proxy of an object's class in which every intercepted call runs on the
 * original object. The result, method, arguments, interceptor and proxy are then passed to an
 * ICallbackIns, whose return value replaces the result. With no callback, the original result is
 * returned unchanged.
 */
package com.melvetra.core.common;

import com.melvetra.face.ICallbackIns;

import java.lang.reflect.Method;

import net.sf.cglib.proxy.Enhancer;
import net.sf.cglib.proxy.MethodInterceptor;
import net.sf.cglib.proxy.MethodProxy;

/**
 * 代理一个实例：每次调用先在该实例上执行，再把结果交给回调
 */
public class CallBackInstance implements MethodInterceptor {

	private final Object target;
	private final ICallbackIns callback;

	private CallBackInstance(Object target, ICallbackIns callback) {
		this.target = target;
		this.callback = callback;
	}

	@SuppressWarnings("unchecked")
	public static <T> T getInstance(T obj, ICallbackIns callback) {
		if (null == obj) {
			// A null object gives null without building a proxy.
			return null;
		}
		Enhancer en = new Enhancer();
		en.setSuperclass(obj.getClass());
		en.setCallback(new CallBackInstance(obj, callback));
		return (T) en.create();
	}

	@Override
	public Object intercept(Object proxy, Method method, Object[] args, MethodProxy methodProxy) throws Throwable {
		Object ret = methodProxy.invoke(target, args);
		if (null == callback) {
			return ret;
		}
		return callback.doCallback(ret, method, args, this, proxy);
	}
}
