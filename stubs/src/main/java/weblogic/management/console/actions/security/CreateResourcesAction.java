// Stand-in for the application server type weblogic.management.console.actions.security.CreateResourcesAction: only the members its callers use.

package weblogic.management.console.actions.security;

public class CreateResourcesAction extends weblogic.management.console.actions.ActionSupport {
  public static final int MODE_MBEAN_POLICY_METHODS = 3;
  public CreateResourcesAction() {}
  public CreateResourcesAction(int a0) {}
}
