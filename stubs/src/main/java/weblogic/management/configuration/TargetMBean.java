// Stand-in for the application server type weblogic.management.configuration.TargetMBean: only the members its callers use.

package weblogic.management.configuration;

public interface TargetMBean extends weblogic.management.configuration.ConfigurationMBean {
}
