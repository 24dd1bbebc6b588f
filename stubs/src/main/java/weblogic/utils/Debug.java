// Stand-in for the application server type weblogic.utils.Debug: only the members its callers use.

package weblogic.utils;

public class Debug {
  public Debug() {}
  public static void say(String a0) {}
}
