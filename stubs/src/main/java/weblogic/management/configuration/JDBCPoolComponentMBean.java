// Stand-in for the application server type weblogic.management.configuration.JDBCPoolComponentMBean: only the members its callers use.

package weblogic.management.configuration;

public interface JDBCPoolComponentMBean extends weblogic.management.configuration.ComponentMBean {
}
