// Stand-in for the application server type weblogic.management.internal.ConfigLogger: the configuration's
// catalogued log messages.

package weblogic.management.internal;

import weblogic.logging.Loggable;

public class ConfigLogger {
  public static void logInValidPersistenceInterval(String property, String value, String dflt) {
    new Loggable("The value {1} of {0} is not a number of milliseconds; {2} is used.",
                 new Object[] {property, value, dflt}).log();
  }

  public static Loggable logMSINotEnabledLoggable(String server) {
    return new Loggable("The server {0} cannot start from its cached configuration: managed server independence is"
                        + " not enabled for it.", new Object[] {server});
  }

  public static Loggable logServerNotConfiguredInDomainLoggable(String server, String domain, String file) {
    return new Loggable("The server {0} is not configured in the domain {1} ({2}).", new Object[] {server, domain, file});
  }
}
