// Stand-in for the application server type weblogic.management.console.actions.internal.ExceptionUtils: only the members its callers use.

package weblogic.management.console.actions.internal;

public class ExceptionUtils {
  public ExceptionUtils() {}
  public static String htmlForException(Throwable a0) { return null; }
}
