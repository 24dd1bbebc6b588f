// Stand-in for the application server type weblogic.management.configuration.VirtualHostMBean: only the members its callers use.

package weblogic.management.configuration;

public interface VirtualHostMBean extends weblogic.management.configuration.WebServerMBean {
  weblogic.management.configuration.TargetMBean[] getTargets();
}
