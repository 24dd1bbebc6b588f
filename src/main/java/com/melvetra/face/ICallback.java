/*
 * Used by GenericsInstanceFactory.getInstanceAndCallback4_1: getInstance gives the call target
 * when ctorTypes is null, and the value doCallback returns replaces each call's result.
 */
package com.melvetra.face;

import java.lang.reflect.Method;

import net.sf.cglib.proxy.MethodProxy;

/**
 * 代理回调：getInstance给出被代理的实例，doCallback处理每次调用的结果
 */
public interface ICallback {
	Object getInstance();

	Object doCallback(Object result, Method method, String methodName, Object[] args, Object proxy, MethodProxy methodProxy);
}
