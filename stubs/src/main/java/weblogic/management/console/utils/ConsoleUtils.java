// Stand-in for the application server type weblogic.management.console.utils.ConsoleUtils: only the members its callers use.

package weblogic.management.console.utils;

public class ConsoleUtils {
  public ConsoleUtils() {}
  public static String getTextKeyFor(String a0) { return null; }
}
