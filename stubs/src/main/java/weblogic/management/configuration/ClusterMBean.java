// Stand-in for the application server type weblogic.management.configuration.ClusterMBean: only the members its callers use.

package weblogic.management.configuration;

public interface ClusterMBean extends weblogic.management.configuration.TargetMBean {
}
