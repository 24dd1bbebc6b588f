// Stand-in for the application server type weblogic.management.internal.ManagementLogger: only the members its callers use.

package weblogic.management.internal;

public class ManagementLogger {
  public ManagementLogger() {}
  public static void logCreateTriggerFailed(Exception a0) {}
  public static void logDiscoverManagedServerNotAdminError() {}
  public static void logDiscoverManagedServerStarted() {}
  public static void logErrorCreatingDomainLogHandler(Exception a0) {}
  public static void logErrorStartingManagedServerDiscovery(Exception a0) {}
  public static void logRunningManagedXMLFileNotFound() {}
  public static void logWarningDomainVersionDefaulted(String a0, String a1) {}
}
