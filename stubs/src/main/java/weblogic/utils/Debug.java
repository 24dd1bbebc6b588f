// Stand-in for the application server type weblogic.utils.Debug: debug output and assertions.

package weblogic.utils;

public class Debug {
  public static void say(String msg) {
    System.err.println("<Debug> " + msg);
  }

  public static void assertion(boolean condition) {
    if (!condition) throw new AssertionError("assertion failed");
  }

  public static void assertion(boolean condition, String msg) {
    if (!condition) throw new AssertionError(msg);
  }
}
