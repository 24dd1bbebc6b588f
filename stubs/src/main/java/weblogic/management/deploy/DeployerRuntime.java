// Stand-in for the application server type weblogic.management.deploy.DeployerRuntime: only the members its callers use.

package weblogic.management.deploy;

public class DeployerRuntime {
  public DeployerRuntime() {}
  public static weblogic.management.deploy.DeployerRuntime getDeployerRuntime() { return null; }
  public static weblogic.management.configuration.TargetMBean[] lookupActiveTargetsForComponent(weblogic.management.configuration.ComponentMBean a0) { return null; }
  public static weblogic.management.configuration.VirtualHostMBean[] lookupActiveVirtualHostsFor(weblogic.management.configuration.WebDeploymentMBean a0) { return null; }
}
