// Stand-in for the application server type weblogic.management.configuration.WebDeploymentMBean: only the members its callers use.

package weblogic.management.configuration;

public interface WebDeploymentMBean extends weblogic.management.configuration.ConfigurationMBean {
}
