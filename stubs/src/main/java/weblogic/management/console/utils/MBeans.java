// Stand-in for the application server type weblogic.management.console.utils.MBeans: only the members its callers use.

package weblogic.management.console.utils;

public class MBeans {
  public MBeans() {}
  public static weblogic.management.info.ExtendedAttributeInfo getAttributeInfo(Class a0, String a1) { return null; }
  public static weblogic.management.configuration.ConfigurationMBean[] getCurrentTargets(weblogic.management.configuration.ComponentMBean a0) { return null; }
  public static java.util.Collection getDeploymentTasksFor(weblogic.management.configuration.ApplicationMBean a0) { return null; }
  public static String getDisplayName(javax.management.DynamicMBean a0, javax.servlet.jsp.PageContext a1) { return null; }
  public static String getDisplayNameAttributeFor(javax.management.DynamicMBean a0) { return null; }
  public static String getDisplayNameAttributeFor(String a0) { return null; }
  public static weblogic.management.configuration.DomainMBean getDomainFor(weblogic.management.WebLogicMBean a0) { return null; }
  public static weblogic.management.info.ExtendedInfo getMBeanInfo(Class a0) { return null; }
  public static java.util.Collection getMBeansScopedBy(weblogic.management.configuration.DomainMBean a0, Class a1) { return null; }
  public static weblogic.management.configuration.ServerMBean getServerIsDefaultFor(weblogic.management.configuration.WebServerMBean a0) { return null; }
  public static boolean isCommoMBeanClass(String a0) { return false; }
  public static boolean isWLManagement(Class a0) { return false; }
}
