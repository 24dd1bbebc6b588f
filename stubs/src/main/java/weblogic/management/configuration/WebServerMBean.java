// Stand-in for the application server type weblogic.management.configuration.WebServerMBean: only the members its callers use.

package weblogic.management.configuration;

public interface WebServerMBean extends weblogic.management.configuration.ConfigurationMBean {
}
