// Stand-in for the application server type weblogic.management.console.actions.SelectProviderAction: the action that picks a security provider of a realm.

package weblogic.management.console.actions.security;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionSupport;
import weblogic.management.console.utils.DynamicMBeanWrapper;

public class SelectProviderAction extends ActionSupport {
  public SelectProviderAction(DynamicMBeanWrapper realm, String providerType, Action next, Object data) {
    getParams().set("realm", nameOf(realm));
    getParams().set("type", providerType);
  }
}
