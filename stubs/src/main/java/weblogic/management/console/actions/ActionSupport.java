// Stand-in for the application server type weblogic.management.console.actions.ActionSupport: common base of the
// console's actions: an action keeps the message it reports.

package weblogic.management.console.actions;

public abstract class ActionSupport implements RequestableAction {
  private String message;

  public void setMessage(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
