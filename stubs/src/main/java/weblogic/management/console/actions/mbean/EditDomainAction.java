// Stand-in for the application server type weblogic.management.console.actions.EditDomainAction: the action that opens the domain's dialog.

package weblogic.management.console.actions.mbean;

import weblogic.management.console.actions.ActionSupport;

public class EditDomainAction extends ActionSupport {
  public EditDomainAction(String domain) {
    getParams().set("domain", domain);
  }
}
