// Stand-in for the application server type weblogic.management.console.actions.UnlockUserPerServerAction: the action that unlocks a locked-out user on a server.

package weblogic.management.console.actions.security;

import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.ActionSupport;

public class UnlockUserPerServerAction extends ActionSupport {
  public UnlockUserPerServerAction(ServerMBean server) {
    getParams().set("server", nameOf(server));
  }
}
