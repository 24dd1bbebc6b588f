// Stand-in for the application server type weblogic.management.internal.ConfigLogger: only the members its callers use.

package weblogic.management.internal;

public class ConfigLogger {
  public ConfigLogger() {}
  public static void logInValidPersistenceInterval(String a0, String a1, String a2) {}
  public static weblogic.logging.Loggable logMSINotEnabledLoggable(String a0) { return null; }
  public static weblogic.logging.Loggable logServerNotConfiguredInDomainLoggable(String a0, String a1, String a2) { return null; }
}
