// Stand-in for the application server type weblogic.utils.StringUtils: only the members its callers use.

package weblogic.utils;

public class StringUtils {
  public StringUtils() {}
  public static boolean isEmptyString(String a0) { return false; }
  public static String valueOf(Object a0) { return null; }
}
