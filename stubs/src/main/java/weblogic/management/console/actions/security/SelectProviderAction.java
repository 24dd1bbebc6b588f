// Stand-in for the application server type weblogic.management.console.actions.security.SelectProviderAction: only the members its callers use.

package weblogic.management.console.actions.security;

public class SelectProviderAction extends weblogic.management.console.actions.ActionSupport {
  public SelectProviderAction() {}
  public SelectProviderAction(weblogic.management.console.utils.DynamicMBeanWrapper a0, String a1, weblogic.management.console.actions.Action a2, Object a3) {}
}
