// Stand-in for the application server type weblogic.management.console.actions.security.CreateResourcesWrapperAction: only the members its callers use.

package weblogic.management.console.actions.security;

public class CreateResourcesWrapperAction extends weblogic.management.console.actions.ActionSupport {
  public CreateResourcesWrapperAction() {}
  public CreateResourcesWrapperAction(weblogic.management.console.actions.security.CreateResourcesAction a0) {}
}
