/*
 * A default IMethodMonitor whose hooks do nothing: it says it implements callProxy, lets every
 * call continue, records nothing at start or end, and returns null from callProxy, so a subclass
 * overrides callProxy to give a proxy real behaviour, as MyRequestDispatcher does.
 */
package com.melvetra.plugin.safeparameter.parameter;

import com.melvetra.face.IMethodMonitor;

import java.io.Serializable;
import java.lang.reflect.Method;

import net.sf.cglib.proxy.MethodProxy;

public class MyMethodMonitor implements IMethodMonitor,Serializable {
	private static final long serialVersionUID = -5818567396795493050L;

	@Override
	public boolean implCallProxy() {
		return true;
	} 
	public boolean icContinueCallMethod(Object proxy, Method method,
			Object[] args, MethodProxy methodProxy) {
		return true;
	}
	public void doStart(Object proxy, Method method, Object[] args,
			MethodProxy methodProxy) {
	}
	public void doEnd(Object proxy, Method method, Object[] args,
			MethodProxy methodProxy, Object result, long costTime) {
	}
	public Object callProxy(Object proxy, Method method, Object[] args,
			MethodProxy methodProxy) {
		return null;
	}
}
