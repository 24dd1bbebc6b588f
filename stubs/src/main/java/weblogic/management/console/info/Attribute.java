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
}
