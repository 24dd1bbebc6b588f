// Stand-in for the application server type weblogic.management.console.utils.DynamicMBeanWrapper: only the members its callers use.

package weblogic.management.console.utils;

public class DynamicMBeanWrapper {
  public DynamicMBeanWrapper() {}
  public DynamicMBeanWrapper(javax.management.ObjectName a0) {}
  public javax.management.ObjectName getObjectName() { return null; }
}
