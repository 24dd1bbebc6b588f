// Stand-in for the application server type weblogic.management.configuration.ConfigurationException: only the members its callers use.

package weblogic.management.configuration;

public class ConfigurationException extends weblogic.management.ManagementException {
  public ConfigurationException() {}
  public ConfigurationException(String a0) {super(a0);}
  public ConfigurationException(String a0, Throwable a1) {super(a0, a1);}
  public ConfigurationException(Throwable a0) {super(a0);}
}
