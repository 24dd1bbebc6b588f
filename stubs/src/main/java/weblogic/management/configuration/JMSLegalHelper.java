// Stand-in for the application server type weblogic.management.configuration.JMSLegalHelper: only the members its callers use.

package weblogic.management.configuration;

public class JMSLegalHelper {
  public JMSLegalHelper() {}
  public static boolean jmsJNDINameNoConflictsWhenSetParent(Object a0, weblogic.management.WebLogicObjectName a1) { return false; }
  public static boolean jmsJNDINameNoConflictsWhenTargeted(Object a0, Object a1) { return false; }
  public static boolean jmsServerSingleTarget(Object a0, Object a1) { return false; }
  public static boolean jmsValidStore(Object a0, Object a1) { return false; }
  public static boolean jmsValidVirtualDestinationTargets(Object a0, Object a1) { return false; }
  public static boolean jmsValidVirtualDestinationTargetsWithMembers(Object a0, Object a1) { return false; }
}
