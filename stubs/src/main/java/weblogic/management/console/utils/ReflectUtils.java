// Stand-in for the application server type weblogic.management.console.utils.ReflectUtils: finds a bean property's
// getter (get<Prop> or is<Prop>) and setter (set<Prop> with one parameter) by reflection.

package weblogic.management.console.utils;

import java.lang.reflect.Method;

public class ReflectUtils {
  public static Method getGetter(String beanClass, String property) throws ClassNotFoundException,
                                                                          NoSuchMethodException {
    Class c = Class.forName(beanClass);
    try {
      return c.getMethod("get" + property, new Class[0]);
    } catch (NoSuchMethodException e) {
      return c.getMethod("is" + property, new Class[0]);
    }
  }

  public static Method getSetter(String beanClass, String property) throws ClassNotFoundException,
                                                                          NoSuchMethodException {
    Method[] ms = Class.forName(beanClass).getMethods();
    for (int i = 0; i < ms.length; i++) {
      if (ms[i].getName().equals("set" + property) && ms[i].getParameterTypes().length == 1) return ms[i];
    }
    throw new NoSuchMethodException(beanClass + ".set" + property);
  }
}
