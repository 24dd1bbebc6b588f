// Stand-in for the application server type weblogic.management.console.utils.DynamicMBeanWrapper: stands for an
// MBean of the MBean server by its name.

package weblogic.management.console.utils;

import javax.management.ObjectName;

public class DynamicMBeanWrapper {
  private final ObjectName objectName;

  public DynamicMBeanWrapper(ObjectName objectName) {
    this.objectName = objectName;
  }

  public ObjectName getObjectName() {
    return objectName;
  }

  public String toString() {
    return String.valueOf(objectName);
  }
}
