// Stand-in for the application server type weblogic.management.console.actions.RequestableAction: only the members its callers use.

package weblogic.management.console.actions;

public interface RequestableAction extends weblogic.management.console.actions.Action {
  void setMessage(String a0);
}
