// Stand-in for the application server type weblogic.management.console.actions.mbean.DeployerAction: only the members its callers use.

package weblogic.management.console.actions.mbean;

public class DeployerAction extends weblogic.management.console.actions.ActionSupport {
  public DeployerAction() {}
  public DeployerAction(weblogic.management.configuration.ApplicationMBean a0, int a1) {}
  public DeployerAction(weblogic.management.configuration.ComponentMBean a0, int a1) {}
  public DeployerAction(weblogic.management.configuration.ComponentMBean a0, int a1, weblogic.management.configuration.TargetMBean a2) {}
  public DeployerAction(weblogic.management.configuration.WebAppComponentMBean a0, int a1, weblogic.management.configuration.VirtualHostMBean a2) {}
  public void setActionType(int a0) {}
  public void setNextAction(weblogic.management.console.actions.RequestableAction a0) {}
}
