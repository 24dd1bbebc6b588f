// Stand-in for the application server type weblogic.management.configuration.AdminServerMBean: only the members its callers use.

package weblogic.management.configuration;

public interface AdminServerMBean extends weblogic.management.configuration.ConfigurationMBean {
}
