// Stand-in for the application server type weblogic.management.WebLogicMBean: only the members its callers use.

package weblogic.management;

public interface WebLogicMBean extends javax.management.DynamicMBean, javax.management.NotificationBroadcaster {
  String getName();
  weblogic.management.WebLogicObjectName getObjectName();
}
