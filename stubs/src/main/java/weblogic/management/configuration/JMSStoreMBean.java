// Stand-in for the application server type weblogic.management.configuration.JMSStoreMBean: only the members its callers use.

package weblogic.management.configuration;

public interface JMSStoreMBean extends weblogic.management.configuration.ConfigurationMBean {
}
