/*
 * Builds a RequestDispatcher proxy that passes each call to a wrapped dispatcher by reflection.
 * getRequestDispatcher asks GenericsInstanceFactory for an instance of this class backed by a
 * MyMethodMonitor, whose callProxy looks up the same-named method on the wrapped object and
 * invokes it with the original arguments. The class's own forward and include do nothing, so the
 * dispatching work happens in callProxy.
 */
package com.melvetra.plugin.safeparameter.parameter;

import com.melvetra.core.common.GeneConst;
import com.melvetra.core.common.GenericsInstanceFactory;
import com.melvetra.plugin.safeparameter.BaseRequestParameter;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import net.sf.cglib.proxy.MethodProxy;

public class MyRequestDispatcher implements RequestDispatcher {
	
	@Override
	public void forward(ServletRequest request, ServletResponse response)
			throws ServletException, IOException {
		//TODO  没有使用RequestDispatcher的forward功能，返回的时候可以判断是否包含该类，如果包含就不验证相关参数
	} 
	@Override
	public void include(ServletRequest request, ServletResponse response)
			throws ServletException, IOException {
		//TODO  没有使用RequestDispatcher的inclue功能，返回的时候可以判断是否包含该类，如果包含就不验证相关参数
	}
	/**
	 * The cast to the type parameter is erased, so a checked Throwable can be rethrown from a
	 * method that does not declare it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> void throwUnchecked(Throwable t) throws T {
		throw (T) t;
	}
	/**
	 * 返回把调用转发给rd的代理RequestDispatcher
	 * @param rd
	 * @param parameter
	 * @return
	 */

	public RequestDispatcher getRequestDispatcher(final RequestDispatcher rd,BaseRequestParameter parameter) {
		return GenericsInstanceFactory.getInstance4(false,new MyMethodMonitor() {
			@SuppressWarnings({ "unchecked", "rawtypes" })
			public Object callProxy(Object proxy, Method method, Object[] args,
					MethodProxy methodProxy) {
				String mn = null;
				Class[] myclazzArray = null;
				Object rt = null;
				try {		
					mn = method.getName();
					myclazzArray = method.getParameterTypes(); 
					// The method is found by name and parameter types on the wrapped object's
					// runtime class; getMethod only sees public methods.
					rt = rd.getClass().getMethod(mn, myclazzArray).invoke(rd, args);
					if("forward".equals(mn)) {
						//TODO  没有使用RequestDispatcher的forward功能，返回的时候可以判断是否包含该类，如果包含就不验证相关参数
					} else if("include".equals(mn)) {
						//TODO  没有使用RequestDispatcher的inclue功能，返回的时候可以判断是否包含该类，如果包含就不验证相关参数
					}				
				} catch (IllegalArgumentException e) {
					GeneConst.log(e);
				} catch (IllegalAccessException e) {
					GeneConst.log(e);
				} catch (InvocationTargetException e) {
					GeneConst.log(e);
					MyRequestDispatcher.<RuntimeException>throwUnchecked(e.getCause());
				} catch (SecurityException e) {
					GeneConst.log(e);
				} catch (NoSuchMethodException e) {
					GeneConst.log(e);
				}
				
				// For the other reflection failures the error is only logged and rt stays null;
				// forward and include return void, so their callers get no value in either case.
				return rt;
			}
		}, MyRequestDispatcher.class); 
	}
	
}
