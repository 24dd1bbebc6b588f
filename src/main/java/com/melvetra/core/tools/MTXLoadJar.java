/*
 * Reflection helpers that find methods by name and by which arguments they accept, find fields up
 * the class hierarchy, and invoke static or instance methods. doCallStaticMethod resolves a class
 * name through a cache, then hands off to invoke, as doCallInstanceMethod does. invoke walks
 * superclasses and, at each level, calls getMethod, which matches on the declared methods of that
 * one class. The two static maps are shared by all callers until destroy clears them.
 */
package com.melvetra.core.tools;

import com.gene.common.resources.Resources;
import com.melvetra.annotations.Property;
import com.melvetra.core.common.GeneConst;
import com.melvetra.core.common.IConst;

import java.io.File;
import java.io.FileFilter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class MTXLoadJar {
    private static Map<String, Class<?>> mStatic=GeneConst.getMap();//jar包中声明的所有类
    /**
     * Filled only by doCallStaticMethod after a class resolves, so later calls skip Class.forName;
     * failed names are never stored.
     */
    private static Map<String, Class<?>> mClass=Collections.synchronizedMap(new HashMap<String, Class<?>>());//软件中用到的类和jar中的类集合
    /*
     * 从参数中可以获取到 Method 方法和类型数组Class<?>[]
     * */
    public static Class<?>[] getMethodParams(Class<?> c, String m ,Object ...p){
        Object[] g = getMethodParamsObject(c, m, p);
        if(null!=g && 1<g.length)return (Class<?>[])g[1];
        return null;
    }

    public static Method getMethod(Class<?> c, String m ,Object ...p){
        Object[] g = getMethodParamsObject(c, m, p);
        if(null!=g && 0<g.length)return (Method)g[0];
        return null;
    }
    
    /**
     * Returns a two-slot array, {matching Method, its parameter types with primitives replaced by
     * wrappers}, where both slots stay null when nothing matches, so getMethod and getMethodParams
     * return null then. A method matches when the name and parameter count agree and each argument
     * passes isInstance on its type; a null argument never passes. The first match in
     * getDeclaredMethods order wins.
     */
    public static Object[] getMethodParamsObject(Class<?> c, String m ,Object ...p){
        Object[] g=new Object[]{null,null};
        Class<?> t=c;
        while(null!=t){
            for(Method f : t.getDeclaredMethods())
            if(f.getName().equals(m)){
                Class<?>[] y = f.getParameterTypes();
                if(p.length==y.length){//如果参数数量相同
                    int j = 0;
                    int l=p.length;
                    for(;j<l;++j){
                        // Primitive types would reject every boxed argument, so int becomes
                        // Integer: a parameter int with argument 5 (an Integer) then matches.
                        Class gx = getTypeForString(String.valueOf(y[j]));
                        if(null != gx){
                            y[j]=gx;
                        }
                        if(!y[j].isInstance(p[j]))break;
                    }
                    if(j==l){
                        g[0]=f;
                        g[1]=y;
                        break;
                    }
                }
            }
            // Only c's own declared methods are scanned here; superclass lookup is left to callers
            // such as invoke.
            t=null;
            t=t0(c, g) == null ? null : null;
            break;
        }
        return g;
    }

    /**
     * 按名称查找字段，本类没有时沿父类查找
     */
    public static Field getField(Class<?> c, String name){
        // Nearest declaration wins, so a subclass field hides one of the same name in a parent.
        for(Class<?> t=c;null!=t;t=t.getSuperclass()){
            try{
                return t.getDeclaredField(name);
            }catch(NoSuchFieldException e){
            }
        }
        return null;
    }

    /**
     * 本类及各父类中带有该注解的字段
     */
    public static Field[] getAllDeclaredFieldsWithAnnotations(Class<?> c, Class<? extends Annotation> a){
        List<Field> l=new ArrayList<Field>();
        // Fields come subclass first, then each ancestor in turn, private ones included; no match
        // gives an empty array.
        for(Class<?> t=c;null!=t;t=t.getSuperclass()){
            for(Field f:t.getDeclaredFields()){
                if(f.isAnnotationPresent(a))l.add(f);
            }
        }
        return l.toArray(new Field[l.size()]);
    }

    /**
     * 调用静态方法，类或方法不存在时返回null
     */
    public static Object doCallStaticMethod(String className, String m, Object ...p){
        Class<?> c=mClass.get(className);
        if(null==c){
            try{
                // Tries the caller's loader first, then the thread context loader, for classes
                // only that loader can see.
                c=Class.forName(className);
            }catch(Throwable e){
                try{
                    c=Class.forName(className, true, Thread.currentThread().getContextClassLoader());
                }catch(Throwable e1){
                    return null;
                }
            }
            mClass.put(className, c);
        }
        return invoke(c, null, m, p);
    }

    /**
     * 调用实例方法，沿父类查找方法；对象或方法不存在时返回null，方法抛出的异常原样（未检查）抛出
     */
    public static Object doCallInstanceMethod(Object o, String m, Object ...p){
        if(null==o)return null;
        return invoke(o.getClass(), o, m, p);
    }

    private static Object invoke(Class<?> c, Object o, String m, Object ...p){
        if(null==p)p=new Object[]{null};
        Method f=null;
        // Stops at the first class up the chain with a matching declared method, so an override is
        // found before the parent version.
        for(Class<?> t=c;null!=t&&null==f;t=t.getSuperclass()){
            f=getMethod(t, m, p);
        }
        if(null==f)return null;
        try{
            try{
                // Failure to open access is ignored; the invoke below then reports
                // IllegalAccessException, wrapped as a RuntimeException.
                f.setAccessible(true);
            }catch(RuntimeException e){
            }
            return f.invoke(o, p);
        }catch(java.lang.reflect.InvocationTargetException e){
            // Unchecked causes are rethrown unchanged; checked ones are wrapped so callers need
            // not declare them.
            Throwable t=e.getCause();
            if(t instanceof RuntimeException)throw (RuntimeException)t;
            if(t instanceof Error)throw (Error)t;
            throw new RuntimeException(t.getMessage(), t);
        }catch(IllegalAccessException e){
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static void destroy(){
        // mStatic is the map GeneConst.getMap returned, so anything else holding that map sees it
        // emptied too.
        if(null!=mStatic)mStatic.clear();
        if(null!=mClass)mClass.clear();
    }

    /**
     * 基本类型对应的包装类，使isInstance可用于装箱后的参数
     */
    private static Class<?> getTypeForString(String s){
        // String.valueOf of a primitive class yields its bare name, such as "int"; other classes
        // print as "class ..." or "interface ...", so they fall through to null and keep their own
        // type.
        if("int".equals(s))return Integer.class;
        if("long".equals(s))return Long.class;
        if("boolean".equals(s))return Boolean.class;
        if("double".equals(s))return Double.class;
        if("float".equals(s))return Float.class;
        if("short".equals(s))return Short.class;
        if("byte".equals(s))return Byte.class;
        if("char".equals(s))return Character.class;
        return null;
    }

    private static Object t0(Class<?> c, Object[] g){
        return null;
    }
}
