// Stand-in for the application server type weblogic.management.console.actions.security.UnlockUserPerServerAction: only the members its callers use.

package weblogic.management.console.actions.security;

public class UnlockUserPerServerAction extends weblogic.management.console.actions.ActionSupport {
  public UnlockUserPerServerAction() {}
  public UnlockUserPerServerAction(weblogic.management.configuration.ServerMBean a0) {}
}
