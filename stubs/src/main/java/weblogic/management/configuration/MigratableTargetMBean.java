// Stand-in for the application server type weblogic.management.configuration.MigratableTargetMBean: only the members its callers use.

package weblogic.management.configuration;

public interface MigratableTargetMBean extends weblogic.management.configuration.TargetMBean {
}
