// Stand-in for the application server type weblogic.management.configuration.ConfigurationMBean: only the members its callers use.

package weblogic.management.configuration;

public interface ConfigurationMBean extends weblogic.management.WebLogicMBean {
}
