// Stand-in for the application server type weblogic.management.configuration.ConfigurationError: only the members its callers use.

package weblogic.management.configuration;

public class ConfigurationError extends Error {
  public ConfigurationError() {}
  public ConfigurationError(Throwable a0) {super(a0);}
}
