/*
 * Wraps objects in cglib subclasses whose intercepted calls pass through an IMethodMonitor:
 * intercept asks icContinueCallMethod, calls doStart, runs the method through the monitor's
 * callProxy or the superclass body, then reports the result and elapsed milliseconds to doEnd.
 * Each constructor builds the proxy at once, and getEnhancerObject() hands it out. With bDepth
 * set, returned objects are wrapped the same way and report to the same monitor.
 */
package com.melvetra.core.common;

import com.melvetra.annotations.MBean;
import com.melvetra.face.IMethodMonitor;
import com.melvetra.plugin.safeparameter.parameter.MyMethodMonitor;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import net.sf.cglib.proxy.Enhancer;
import net.sf.cglib.proxy.MethodInterceptor;
import net.sf.cglib.proxy.MethodProxy;

/**
 * 类/接口的方法拦截/装饰器
 * <p><b>功能描述：</b>
 * 基于cglib创建动态代理，在方法调用前后交给方法监视器处理<br>
 */
public class QiMTMethodInterceptor<T> implements MethodInterceptor,Serializable {
	private static final long serialVersionUID = 1L;

	private T target;
	private T targetSrc;
	private transient IMethodMonitor imm;//做装饰的imm
	private boolean bDepth;
	private Object[] args;
	private Class<?>[] acParm;

	/**
	 * Copies only fields declared by c itself; a field that cannot be set, such as a static final
	 * one, is skipped and only sets isError, which leads to System.gc().
	 */
	public static void copyObjectValue(Object oldObj,Object obj,Class<?> c){
		boolean isError = false;
		try{
			Field[] fs = c.getDeclaredFields();
			if(null!=fs)
				for(int i=0;i<fs.length;i++){
					fs[i].setAccessible(true);
					try{
					fs[i].set(obj, fs[i].get(oldObj));
					}catch(Exception e){
						isError = true;
					}
				}
		}catch(Exception e){
			isError = true;
			GeneConst.log(e);
		}
		if(isError){
			System.gc();
		}
	}
	/**拷贝元素类,包括父类对象的值
	 * @param oldObj
	 * @param obj
	 */
	public static void copyObjValue(Object oldObj,Object obj){
		// Walks from oldObj's runtime class up to but excluding Object, so inherited private
		// fields are copied too; obj must be an instance of each class on that chain for its
		// fields to be set.
		Class<?> c = oldObj.getClass();
		while(true){
			if(c.getName().equals("java.lang.Object"))
				break;
			copyObjectValue(oldObj, obj, c);
			c = c.getSuperclass();
		}
	}


	//用来保存已经注册过的MBean对象
	public static Map<String, Boolean> mC = new HashMap<String, Boolean>();

	/**获取默认的类方法拦截器
	 * Callback must not be null.
	 */
	private void initImm(){
		// intercept uses imm without a null check, so a default monitor is installed before the
		// proxy is created; its implCallProxy returns false, sending calls to the superclass body.
		if(null==imm){
			imm = new MyMethodMonitor(){
				private static final long serialVersionUID = -5051417141297883180L;

				@Override
				public boolean implCallProxy(){
					return false;
				}
			};
		}
	}
	/**实例对象方法拦截器
	 * @param target :需要被装饰的实例
	 * @param imm		:方法拦截器
	 * @param bDepth
	 * @param args 
	 */
	public QiMTMethodInterceptor(IMethodMonitor imm,T target,boolean bDepth, Object... args){
		this.imm = imm;
		this.bDepth = bDepth;
		this.args = args;
		initImm();
		// The proxy is a fresh instance of target's class built by its constructor, not a copy of
		// target; target is kept as targetSrc, which doStart and doEnd receive.
		this.target = target;
		this.targetSrc = target;
		//创建增强类
		this.target = getEnhancerObject(target.getClass());
	}
	public QiMTMethodInterceptor(IMethodMonitor imm,Class<T> c,Class<?>[] acParm,boolean bDepth, Object... args){
		this.imm = imm;
		this.bDepth = bDepth;
		this.args = args;
		this.acParm = acParm;
		// Given a class instead of an instance, the proxy itself becomes targetSrc, and a non-null
		// acParm fixes which constructor receives args.
		initImm();
		//创建增强类
		this.targetSrc = this.target = getEnhancerObject(c);
	}
	/**获取与构造参数相匹配的构造函数参数类型
	 * @param c
	 * @return
	 */
	public Class<?>[] getConstructorParams(Class<?> c){
		// Returns the parameter types of the first declared constructor, on c or a superclass,
		// with args.length parameters each isInstance of its argument, or null; primitives never
		// match, so ("x", 5) fits (String, Integer) but not (String, int).
		Class<?>[] parameterTypes = null;
		for(Class<?> cc = c;null!=cc;cc = cc.getSuperclass()){
			Constructor<?>[] cs = cc.getDeclaredConstructors();
			for(Constructor<?> cc1:cs){
				parameterTypes = cc1.getParameterTypes();
				if(args.length!=parameterTypes.length)continue;
	            boolean isSame = false;
	            for(int i = 0,j=args.length;i<j;i++){//参数完全对应得上,因数字类问题，需要更好的判断机制
	            	if(!parameterTypes[i].isInstance(args[i])){
	            		isSame = true;
	            		break;
	            	}
	            }
	            if(!isSame)
	            	return parameterTypes;
			}
			parameterTypes = null;
		}
		return parameterTypes;
	}
	private T getEnhancerObject(Class<?> appClass) {
		T t = null;
		Enhancer e = new Enhancer();
		e.setSuperclass(appClass);
		e.setCallback(this);
		// If creation with a matched constructor fails, the error is logged and null returned
		// before MBean registration; without a match the no-argument constructor is tried and a
		// failure leaves t null.
		if(null!=args&&0<args.length){
			//构造函数的参数是接口时可能匹配不到
			if(null==acParm)
				acParm = getConstructorParams(appClass);
			if(null!=acParm){
				try{
					return (T) e.create(acParm,args);
				}catch(Throwable e1){
					 IConst.log(e1);
					 return null;
				}
			}
		}
		try{
			t = (T) e.create();
		}catch(Throwable e1){
			
		}
		// 注册到MBean
		if (GeneConst.g_bEnableJMX&&null!=t) {
			MBean bean = t.getClass().getAnnotation(MBean.class);
			if (null != bean) {
				// A blank objectName falls back to the proxy class's simple name; mC keeps each
				// prefixed name so a second proxy with that name is not registered again.
				String canonicalName = bean.objectName();
				if (null == canonicalName
						|| 0 == bean.objectName().trim().length())
					canonicalName = t.getClass().getSimpleName();
				try {
					canonicalName = "XSafeMT:type=plugin,Plugin="
							+ canonicalName;
					// 同名的MBean只注册一次
					if (!mC.containsKey(canonicalName)) {
						mC.put(canonicalName, true);
						IConst.register(t, IConst.getMBeanServer(),
								canonicalName);
					}
				} catch (Throwable e2) {
					GeneConst.log(e2);
				}
			}
		}
		return t;

	}
	public T getEnhancerObject(){
		return target;
	}

	/*
	 * 捕获方法
	 * @see net.sf.cglib.proxy.MethodInterceptor#intercept(java.lang.Object, java.lang.reflect.Method, java.lang.Object[], net.sf.cglib.proxy.MethodProxy)
	 */
	@Override
	public Object intercept(Object obj, Method method, Object[] params,MethodProxy proxy) throws Throwable {
		// On a veto the class and method names go to standard error and null is returned without
		// running the method, doStart or doEnd.
		if(!imm.icContinueCallMethod(obj,method,params,proxy)){
			System.err.println(obj.getClass().getSimpleName()+" === "+method.getName());
			return null;
		}
		imm.doStart(targetSrc,method,params,proxy);
		Object o = null;
		// 调用使用原来的类,还是使用代理类的调用？
		long timeBegin = System.currentTimeMillis();
		if(imm.implCallProxy()){
			o = imm.callProxy(obj, method, params, proxy); 
		}else{
			o = proxy.invokeSuper(obj, params);
		}
		
		//增加结束方法
		imm.doEnd(targetSrc, method, params, proxy, o, System.currentTimeMillis()-timeBegin);
		// 深度拦截：把方法的返回值也包装成代理
		if(bDepth&&null!=o&&!(o instanceof Class)){
			Class<?> dClass = o.getClass();
			// 枚举、接口、final类不能被继承
			if(dClass.isEnum()||dClass.isInterface()||(dClass.getModifiers()&Modifier.FINAL)==Modifier.FINAL)return o;
			// 已经是代理类的不再包装
			if(-1!=dClass.getName().indexOf("$EnhancerByCGLIB$"))return o;
			// The nested monitor forwards doStart and doEnd to this interceptor's imm and runs
			// each method reflectively on the original result; getMethod finds only public
			// methods, and any failure is logged and gives null.
			final Object srcResult = o;
			o = new QiMTMethodInterceptor<Object>(new MyMethodMonitor(){
				private static final long serialVersionUID = -7717084888725409762L;

				@Override
				public void doStart(Object bean, Method m, Object[] ps,
						MethodProxy mp) {
					QiMTMethodInterceptor.this.imm.doStart(bean,m,ps,mp);
				}

				@Override
				public Object callProxy(Object bean, Method m, Object[] ps,
						MethodProxy mp) {
					try {
						return srcResult.getClass().getMethod(m.getName(), m.getParameterTypes()).invoke(srcResult, ps);
					} catch (Throwable e) {
						GeneConst.log(e);
						return null;
					}
				}

				@Override
				public boolean implCallProxy() {
					return true;
				}

				@Override
				public void doEnd(Object bean, Method m, Object[] ps,
						MethodProxy mp, Object returnBean, long timeTick) {
					QiMTMethodInterceptor.this.imm.doEnd(bean,m,ps,mp, returnBean, timeTick);
				}
				
			},o,bDepth).getEnhancerObject(); 
			// The nested proxy is built without constructor arguments; if that fails, the
			// unwrapped result is returned.
			if(null==o)o = srcResult;
        }
		return o;
	}
	

}
