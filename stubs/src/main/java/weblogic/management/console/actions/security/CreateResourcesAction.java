// Stand-in for the application server type weblogic.management.console.actions.CreateResourcesAction: the action that creates security resources (policies) for MBeans,
// in one of its modes.

package weblogic.management.console.actions.security;

import weblogic.management.console.actions.ActionSupport;

public class CreateResourcesAction extends ActionSupport {
  public static final int MODE_MBEAN_POLICY_METHODS = 3;

  public CreateResourcesAction(int mode) {
    getParams().set("mode", Integer.toString(mode));
  }
}
