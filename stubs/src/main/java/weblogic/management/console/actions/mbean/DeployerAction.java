// Stand-in for the application server type weblogic.management.console.actions.DeployerAction: the action that deploys, stops or redeploys an application or component,
// on all its targets or one.

package weblogic.management.console.actions.mbean;

import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.configuration.VirtualHostMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.console.actions.ActionSupport;
import weblogic.management.console.actions.RequestableAction;

public class DeployerAction extends ActionSupport {
  public DeployerAction(ApplicationMBean app, int actionType) {
    getParams().set("MBean", nameOf(app));
    setActionType(actionType);
  }

  public DeployerAction(ComponentMBean component, int actionType) {
    getParams().set("MBean", nameOf(component));
    setActionType(actionType);
  }

  public DeployerAction(ComponentMBean component, int actionType, TargetMBean target) {
    this(component, actionType);
    getParams().set("target", nameOf(target));
  }

  public DeployerAction(WebAppComponentMBean component, int actionType, VirtualHostMBean host) {
    this(component, actionType);
    getParams().set("target", nameOf(host));
  }

  public void setActionType(int actionType) {
    getParams().set("actionType", Integer.toString(actionType));
  }

  public void setNextAction(RequestableAction next) {
  }
}
