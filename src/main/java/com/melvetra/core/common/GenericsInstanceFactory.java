/*
 * Creates objects in three ways. The first wraps a class in a QiMTMethodInterceptor and returns
 * its enhancer object, with an optional method monitor and depth setting. The second resolves an
 * interface or abstract type to a configured implementation and builds it by reflection. The third
 * builds a bare cglib Enhancer that forwards every call and hands the result to an ICallback.
 * Failures are logged and reported as null, not thrown.
 */
package com.melvetra.core.common;

import com.melvetra.core.common.manager.ConfigManager;
import com.melvetra.face.ICallback;
import com.melvetra.face.IMethodMonitor;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import net.sf.cglib.proxy.Enhancer;
import net.sf.cglib.proxy.MethodInterceptor;
import net.sf.cglib.proxy.MethodProxy;

/**
 * 创建实例：cglib代理（QiMTMethodInterceptor），或按配置选用接口的实现类
 */
public class GenericsInstanceFactory {

	/**
	 * c的代理实例，args为构造参数（可为null）
	 */
	public static <T> T getInstance2(Class<T> c, Object... args) {
		return new QiMTMethodInterceptor<T>(null, c, null, false, args).getEnhancerObject();
	}

	/**
	 * 接口、抽象类：配置项c.getName()所指的实现类，未配置时返回null；其他类直接按args匹配构造函数创建。
	 * bProxy为true时返回代理实例
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getInstance3_1(boolean bProxy, Class<T> c, Object... args) {
		Class<?> impl = c;
		if (c.isInterface() || Modifier.isAbstract(c.getModifiers())) {
			// The configuration key is the fully qualified name of the requested type, and its
			// value names the implementation class.
			String name = ConfigManager.getInstance().getConfig(c.getName());
			if (null == name || 0 == name.trim().length()) {
				return null;
			}
			try {
				// The first lookup uses this class's loader; if that fails, the thread context
				// class loader is tried.
				impl = Class.forName(name.trim());
			} catch (ClassNotFoundException e) {
				try {
					impl = Class.forName(name.trim(), true, Thread.currentThread().getContextClassLoader());
				} catch (ClassNotFoundException e1) {
					IConst.log(e1);
					return null;
				}
			}
			// Rejects a configured class that does not implement or extend c, so the unchecked
			// casts below hold for the returned object.
			if (!c.isAssignableFrom(impl)) {
				IConst.log(name, " is not a ", c.getName());
				return null;
			}
		}
		if (bProxy) {
			// The proxy path does no constructor matching here and passes args on unchanged.
			return (T) getInstance2(impl, args);
		}
		try {
			if (null == args || 0 == args.length) {
				Constructor<?> ct = impl.getDeclaredConstructor();
				// setAccessible lets a private no-argument constructor be used as well.
				ct.setAccessible(true);
				return (T) ct.newInstance();
			}
			// Takes the first declared constructor whose parameter count matches and whose every
			// parameter accepts its argument; when several match, declaration order decides.
			for (Constructor<?> ct : impl.getDeclaredConstructors()) {
				Class<?>[] pt = ct.getParameterTypes();
				if (pt.length != args.length) {
					continue;
				}
				boolean ok = true;
				for (int i = 0; i < pt.length && ok; i++) {
					// Primitive parameter types are wrapped before the isInstance test, so an
					// Integer argument fits an int parameter, while null fits only non-primitive
					// types. Example: args (5, null) fit (int, String) but not (int, long).
					ok = null == args[i] ? !pt[i].isPrimitive() : MethodType.methodType(pt[i]).wrap().returnType().isInstance(args[i]);
				}
				if (ok) {
					ct.setAccessible(true);
					return (T) ct.newInstance(args);
				}
			}
		} catch (Throwable e) {
			// Any failure, including an exception thrown by the constructor itself, is logged and
			// null is returned.
			IConst.log(e);
		}
		return null;
	}

	/**
	 * c的代理实例，调用前后交给方法监视器imm；bDepth为true时返回值也被代理
	 */
	public static <T> T getInstance4(boolean bDepth, IMethodMonitor imm, Class<T> c, Object... args) {
		return new QiMTMethodInterceptor<T>(imm, c, null, bDepth, args).getEnhancerObject();
	}

	/**
	 * c的代理实例：以ctorTypes的构造函数创建，每次调用先执行原方法，再返回cb.doCallback的结果。
	 * ctorTypes为null时不调用构造函数，原方法在cb.getInstance()上执行
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getInstanceAndCallback4_1(final ICallback cb, Class<T> c, Class<?>[] ctorTypes, Object... ctorArgs) {
		Enhancer en = new Enhancer();
		en.setSuperclass(c);
		// A non-null ctorTypes means the proxy runs the original methods itself through
		// invokeSuper. Otherwise each call is forwarded to whatever cb.getInstance() returns at
		// that moment.
		final boolean bSuper = null != ctorTypes;
		en.setCallback(new MethodInterceptor() {
			@Override
			public Object intercept(Object proxy, Method method, Object[] args, MethodProxy methodProxy) throws Throwable {
				Object result = bSuper ? methodProxy.invokeSuper(proxy, args) : methodProxy.invoke(cb.getInstance(), args);
				// The caller sees whatever doCallback returns, which need not be the original
				// result.
				return cb.doCallback(result, method, method.getName(), args, proxy, methodProxy);
			}
		});
		try {
			return (T) (bSuper ? en.create(ctorTypes, ctorArgs) : en.create());
		} catch (Throwable e) {
			IConst.log(e);
			return null;
		}
	}
}
