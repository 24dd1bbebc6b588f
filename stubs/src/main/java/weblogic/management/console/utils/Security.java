// Stand-in for the application server type weblogic.management.console.utils.Security: only the members its callers use.

package weblogic.management.console.utils;

public class Security {
  public Security() {}
  public static String getClassificationForClass(String a0) { return null; }
  public static javax.management.ObjectName getCommoMBeanFromServer(String a0, String a1) { return null; }
  public static boolean isAcadiaCompatibilityMode() { return false; }
  public static boolean isProvider(String a0) { return false; }
}
