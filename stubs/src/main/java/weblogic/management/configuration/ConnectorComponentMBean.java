// Stand-in for the application server type weblogic.management.configuration.ConnectorComponentMBean: only the members its callers use.

package weblogic.management.configuration;

public interface ConnectorComponentMBean extends weblogic.management.configuration.ComponentMBean {
}
