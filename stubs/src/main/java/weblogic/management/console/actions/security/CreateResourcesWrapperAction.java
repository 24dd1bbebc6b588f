// Stand-in for the application server type weblogic.management.console.actions.CreateResourcesWrapperAction: the page that wraps a CreateResourcesAction.

package weblogic.management.console.actions.security;

import weblogic.management.console.actions.ActionSupport;

public class CreateResourcesWrapperAction extends ActionSupport {
  public CreateResourcesWrapperAction(CreateResourcesAction wrapped) {
    getParams().set("wrapped", wrapped.getParams().toQueryString());
  }
}
