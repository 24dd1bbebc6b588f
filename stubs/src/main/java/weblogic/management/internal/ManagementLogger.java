// Stand-in for the application server type weblogic.management.internal.ManagementLogger: the management
// subsystem's catalogued log messages, written to standard error.

package weblogic.management.internal;

/**
 * Messages here are plain lines on standard error with no catalog message number, unlike the
 * server's generated loggers, which log numbered messages through its logging service.
 */
public class ManagementLogger {
  private static void log(String severity, String text) {
    System.err.println("<" + severity + "> <Management> " + text);
  }

  public static void logCreateTriggerFailed(Exception e) {
    log("Error", "Could not create the trigger that saves the domain configuration: " + e);
  }

  public static void logDiscoverManagedServerNotAdminError() {
    log("Error", "Managed servers can be discovered only by the admin server.");
  }

  public static void logDiscoverManagedServerStarted() {
    log("Info", "Discovering the running managed servers.");
  }

  public static void logErrorCreatingDomainLogHandler(Exception e) {
    log("Error", "Could not create the domain log handler: " + e);
  }

  public static void logErrorStartingManagedServerDiscovery(Exception e) {
    log("Error", "Managed server discovery failed: " + e);
  }

  public static void logRunningManagedXMLFileNotFound() {
    log("Warning", "The list of running managed servers was not found; none are discovered.");
  }

  public static void logWarningDomainVersionDefaulted(String domain, String release) {
    log("Warning", "The domain " + domain + " names no configuration version; it is taken to be " + release + ".");
  }
}
