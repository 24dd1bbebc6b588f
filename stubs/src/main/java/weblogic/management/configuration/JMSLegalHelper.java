// Stand-in for the application server type weblogic.management.configuration.JMSLegalHelper: the JMS rules the
// validators apply to targets and stores. They concern JMS servers only; for any other MBean they hold.
// A JMS server may be targeted to one server at most, and its store must not be another JMS server's store.

package weblogic.management.configuration;

import java.util.Iterator;

import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.WebLogicObjectName;

public class JMSLegalHelper {
  public static boolean jmsJNDINameNoConflictsWhenSetParent(Object mbean, WebLogicObjectName parent) {
    return true;
  }

  public static boolean jmsJNDINameNoConflictsWhenTargeted(Object mbean, Object targets) {
    return true;
  }

  public static boolean jmsServerSingleTarget(Object mbean, Object targets) {
    return !(mbean instanceof JMSServerMBean) || targets == null || ((Object[]) targets).length <= 1;
  }

  public static boolean jmsValidStore(Object mbean, Object store) {
    if (!(mbean instanceof JMSServerMBean) || !(store instanceof WebLogicObjectName)) return true;
    MBeanHome home = Admin.getInstance().getMBeanHome();
    if (home == null) return true;
    for (Iterator it = home.getMBeansByType("JMSServer").iterator(); it.hasNext();) {
      JMSServerMBean other = (JMSServerMBean) it.next();
      if (other != mbean && other.getStore() != null && store.equals(other.getStore().getObjectName())) return false;
    }
    return true;
  }

  public static boolean jmsValidVirtualDestinationTargets(Object mbean, Object targets) {
    return true;
  }

  public static boolean jmsValidVirtualDestinationTargetsWithMembers(Object mbean, Object targets) {
    return true;
  }
}
