// Stand-in for the application server type weblogic.management.configuration.WebServiceComponentMBean: only the members its callers use.

package weblogic.management.configuration;

public interface WebServiceComponentMBean extends weblogic.management.configuration.ConfigurationMBean {
}
