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
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class MTXLoadJar {
    private static Map<String, Class<?>> mStatic=GeneConst.getMap();//jar包中声明的所有类
    private static Map<String, Class<?>> mClass=new HashMap<String, Class<?>>();//软件中用到的类和jar中的类集合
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
                        Class gx = getTypeForString(String.valueOf(y[j]));
                        if(null != gx){
                            y[j]=gx;
                        }
                        // isInstance is false for a null argument, so a null in p never matches
                        // any parameter.
                        if(!y[j].isInstance(p[j]))break;
                    }
                    // j reaches l only if every argument matched; with no arguments, the first
                    // parameterless method of that name matches.
                    if(j==l){
                        g[0]=f;
                        g[1]=y;
                        // The first full match wins, and getDeclaredMethods returns methods in no
                        // fixed order, so overloads that both fit may be picked either way.
                        break;
                    }
                }
            }
            // Only c's own declared methods are searched; inherited methods are not tried.
            t=null;
            t=t0(c, g) == null ? null : null;
            break;
        }
        return g;
    }
}
