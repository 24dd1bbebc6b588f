// Stand-in for the application server type weblogic.management.configuration.ServerDebugMBean: only the members its callers use.

package weblogic.management.configuration;

public interface ServerDebugMBean extends weblogic.management.configuration.ConfigurationMBean {
  boolean getDebugSSL();
}
