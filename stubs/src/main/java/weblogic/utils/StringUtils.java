// Stand-in for the application server type weblogic.utils.StringUtils.

package weblogic.utils;

public class StringUtils {
  public static boolean isEmptyString(String s) {
    return s == null || s.trim().length() == 0;
  }

  public static String valueOf(Object o) {
    return o == null ? null : o.toString();
  }
}
