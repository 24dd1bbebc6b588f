// Stand-in for the application server type weblogic.management.console.actions.mbean.EditDomainAction: only the members its callers use.

package weblogic.management.console.actions.mbean;

public class EditDomainAction extends weblogic.management.console.actions.ActionSupport {
  public EditDomainAction() {}
  public EditDomainAction(String a0) {}
}
