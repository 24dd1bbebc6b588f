// Stand-in for the application server type weblogic.management.console.info.BaseAttribute: base of the console's
// attributes: a named attribute of a bean class, with a value type. Reads go through the bean's getter.

package weblogic.management.console.info;

import weblogic.management.console.utils.ReflectUtils;

public abstract class BaseAttribute implements Attribute {
  private final String mBeanClass;
  private final String mName;
  private final Class mType;

  public BaseAttribute(String beanClass, String name, Class type) {
    mBeanClass = beanClass;
    mName = name;
    mType = type;
  }

  public String getBeanClass() {
    return mBeanClass;
  }

  public String getName() {
    return mName;
  }

  public Class getType() {
    return mType;
  }

  public String getLabelId() {
    return mName;
  }

  public boolean isDisplayName() {
    return "Name".equals(mName);
  }

  public boolean isRequired() {
    return false;
  }

  public Valid[] getValids(Object bean) throws Exception {
    return null;
  }

  public Object doGet(Object bean) throws Exception {
    return ReflectUtils.getGetter(mBeanClass, mName).invoke(bean, new Object[0]);
  }

  public void doSet(Object bean, Object value) throws Exception {
    ReflectUtils.getSetter(mBeanClass, mName).invoke(bean, new Object[] {value});
  }
}
