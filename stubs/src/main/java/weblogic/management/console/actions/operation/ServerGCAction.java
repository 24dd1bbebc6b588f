// Stand-in for the application server type weblogic.management.console.actions.operation.ServerGCAction: only the members its callers use.

package weblogic.management.console.actions.operation;

public class ServerGCAction extends weblogic.management.console.actions.ActionSupport {
  public ServerGCAction() {}
  public ServerGCAction(weblogic.management.configuration.ServerMBean a0) {}
}
