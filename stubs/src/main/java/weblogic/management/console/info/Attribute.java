// Stand-in for the application server type weblogic.management.console.info.Attribute: an attribute of a bean that
// the console shows and edits. Factory gives the attribute of a bean class by name: a registered one, else for an
// MBean interface an MBeanAttribute, else a ReflectingAttribute over the bean's getter and setter.

package weblogic.management.console.info;

import weblogic.management.console.catalog.Catalog;

public interface Attribute {
  Object doGet(Object bean) throws Exception;

  void doSet(Object bean, Object value) throws Exception;

  String getBeanClass();

  String getLabelId();

  String getName();

  Class getType();

  Valid[] getValids(Object bean) throws Exception;

  boolean isDisplayName();

  boolean isRequired();

  boolean isSettable();

  public static class Factory {
    public static Attribute getInstance(String beanClass, String name) {
      Attribute a = AttributeRegistry.getInstance().lookup(beanClass, name);
      if (a != null) return a;
      if (name.indexOf('.') > 0) return new Path(beanClass, name);
      if (beanClass.endsWith("MBean")) {
        try {
          return new MBeanAttribute(beanClass, name);
        } catch (NoSuchMethodException e) {
          throw new IllegalArgumentException(beanClass + " has no attribute " + name);
        }
      }
      return new ReflectingAttribute(beanClass, name);
    }
  }

  /**
   * A read-only attribute reached through a path, such as lookupServerRuntime.JTARuntime.TransactionTotalCount:
   * each step is a method of that name, a property (get/is) or, on an MBean, an attribute.
   */
  public static class Path extends BaseAttribute {
    private final String[] steps;

    Path(String beanClass, String path) {
      super(beanClass, path, typeOf(beanClass, path.split("\\.")));
      steps = path.split("\\.");
    }

    private static Class typeOf(String beanClass, String[] steps) {
      try {
        Class c = Class.forName(beanClass);
        for (int i = 0; i < steps.length; i++) {
          java.lang.reflect.Method m = method(c, steps[i]);
          if (m == null) return Object.class;
          c = m.getReturnType();
        }
        return c;
      } catch (ClassNotFoundException e) {
        return Object.class;
      }
    }

    private static java.lang.reflect.Method method(Class c, String step) {
      String[] names = {step, "get" + step, "is" + step};
      for (int i = 0; i < names.length; i++) {
        try {
          return c.getMethod(names[i], new Class[0]);
        } catch (NoSuchMethodException e) {
          // next form
        }
      }
      return null;
    }

    public Object doGet(Object bean) throws Exception {
      Object o = bean;
      for (int i = 0; i < steps.length && o != null; i++) {
        Class c = java.lang.reflect.Proxy.isProxyClass(o.getClass()) ? o.getClass().getInterfaces()[0] : o.getClass();
        java.lang.reflect.Method m = method(c, steps[i]);
        if (m != null) {
          o = m.invoke(o, new Object[0]);
        } else if (o instanceof javax.management.DynamicMBean) {
          try {
            o = ((javax.management.DynamicMBean) o).getAttribute(steps[i]);
          } catch (javax.management.AttributeNotFoundException e) {
            return null;
          }
        } else {
          throw new NoSuchMethodException(c.getName() + "." + steps[i]);
        }
      }
      return o;
    }

    public boolean isSettable() {
      return false;
    }

    public void doSet(Object bean, Object value) throws Exception {
      throw new Exception("read-only: " + getName());
    }
  }
}
