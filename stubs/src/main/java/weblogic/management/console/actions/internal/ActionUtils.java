// Stand-in for the application server type weblogic.management.console.actions.internal.ActionUtils: only the members its callers use.

package weblogic.management.console.actions.internal;

public class ActionUtils {
  public ActionUtils() {}
  public static String getDialogPathFor(javax.management.DynamicMBean a0) { return null; }
  public static String getDialogPathFor(String a0) { return null; }
}
