// Stand-in for the application server type weblogic.management.console.info.AdapterImpl: base of the console's
// adapters. An adapter has a name and serves the objects of one class (mObjectClassName) and its subtypes.

package weblogic.management.console.info;

public class AdapterImpl implements Adapter {
  private final String mName;
  protected String mObjectClassName;

  public AdapterImpl(String name, String objectClassName) {
    mName = name;
    mObjectClassName = objectClassName;
  }

  public String getName() {
    return mName;
  }

  public void registerClasses(AdapterRegistry registry) {
    registry.registerForClass(this, mObjectClassName);
  }

  public Adapter getAdapterFor(Object obj) {
    try {
      Class c = Class.forName(mObjectClassName, false, obj.getClass().getClassLoader());
      return c.isInstance(obj) ? this : null;
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  public Adapter getAdapterForClass(String cls) {
    return mObjectClassName.equals(cls) ? this : null;
  }

  public String getDisplayName(Object bean, javax.servlet.jsp.PageContext pageContext) {
    return bean instanceof javax.management.DynamicMBean
        ? weblogic.management.console.utils.MBeans.getDisplayName((javax.management.DynamicMBean) bean, pageContext)
        : String.valueOf(bean);
  }

  public String getDisplayNameAttributeFor(Object bean) {
    return "Name";
  }

  public String getDisplayNameAttributeFor(String className) {
    return "Name";
  }

  public String[] getAttributeNames(Object bean) {
    return getAttributeNames(java.lang.reflect.Proxy.isProxyClass(bean.getClass())
        ? bean.getClass().getInterfaces()[0].getName() : bean.getClass().getName());
  }

  public String[] getAttributeNames(String className) {
    try {
      return Adapters.getAttributeNames(className);
    } catch (ClassNotFoundException e) {
      return new String[0];
    }
  }

  public String getDialogPathFor(Object oldBean, Object newBean, String member) throws Exception {
    return newBean instanceof javax.management.DynamicMBean
        ? weblogic.management.console.actions.internal.ActionUtils.getDialogPathFor((javax.management.DynamicMBean) newBean)
        : null;
  }

  public String getDialogPathFor(Object parentBean, String type, String name) throws Exception {
    return weblogic.management.console.actions.internal.ActionUtils.getDialogPathFor(type);
  }
}
