// Stand-in for the application server type weblogic.management.console.actions.ServerGCAction: the action that runs a garbage collection on a server.

package weblogic.management.console.actions.operation;

import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.ActionSupport;

public class ServerGCAction extends ActionSupport {
  public ServerGCAction(ServerMBean server) {
    getParams().set("server", nameOf(server));
  }
}
