// Stand-in for the application server type weblogic.management.configuration.LoggingLegalHelper: only the members its callers use.

package weblogic.management.configuration;

public class LoggingLegalHelper {
  public LoggingLegalHelper() {}
  public static boolean isLogStartTimeValid(String a0, String a1) { return false; }
}
