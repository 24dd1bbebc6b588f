// Stand-in for the application server type weblogic.management.configuration.JMSLegalHelper: only the members its
// callers use. Its JMS rules concern JMS servers, which no job here validates, so each holds.

package weblogic.management.configuration;

import weblogic.management.WebLogicObjectName;

public class JMSLegalHelper {
  public static boolean jmsJNDINameNoConflictsWhenSetParent(Object mbean, WebLogicObjectName parent) {
    return true;
  }

  public static boolean jmsJNDINameNoConflictsWhenTargeted(Object mbean, Object targets) {
    return true;
  }

  public static boolean jmsServerSingleTarget(Object mbean, Object targets) {
    return true;
  }

  public static boolean jmsValidStore(Object mbean, Object store) {
    return true;
  }

  public static boolean jmsValidVirtualDestinationTargets(Object mbean, Object targets) {
    return true;
  }

  public static boolean jmsValidVirtualDestinationTargetsWithMembers(Object mbean, Object targets) {
    return true;
  }
}
