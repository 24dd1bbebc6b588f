// Stand-in for the application server type weblogic.servlet.security.Utils: only the members its callers use.

package weblogic.servlet.security;

public class Utils {
  public Utils() {}
  public static String encodeXSS(String a0) { return null; }
}
