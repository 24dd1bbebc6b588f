// Stand-in for the application server type weblogic.management.console.utils.MBeanIntrospect: only the members its callers use.

package weblogic.management.console.utils;

public class MBeanIntrospect {
  public MBeanIntrospect() {}
  public static String[] getMBeanInstances(String a0) { return null; }
  public static String[] getMBeanTypes() { return null; }
  public static String[] getMBeanTypes(String a0) { return null; }
  public static String[] getMethods(String a0) { return null; }
  public static String[] getPublicMethods(String a0) { return null; }
}
