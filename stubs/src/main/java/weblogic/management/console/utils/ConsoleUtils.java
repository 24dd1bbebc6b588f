// Stand-in for the application server type weblogic.management.console.utils.ConsoleUtils: the catalog key of a
// class: its name without the "weblogic.management." prefix and without a trailing "MBean"
// (weblogic.management.configuration.ServerMBean gives "configuration.Server").

package weblogic.management.console.utils;

public class ConsoleUtils {
  public static String getTextKeyFor(String className) {
    if (className == null) return null;
    String k = className.startsWith("weblogic.management.") ? className.substring(20) : className;
    return k.endsWith("MBean") ? k.substring(0, k.length() - 5) : k;
  }
}
