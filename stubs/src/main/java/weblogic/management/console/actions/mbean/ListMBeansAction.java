// Stand-in for the application server type weblogic.management.console.actions.mbean.ListMBeansAction: only the members its callers use.

package weblogic.management.console.actions.mbean;

public class ListMBeansAction extends weblogic.management.console.actions.ActionSupport {
  public ListMBeansAction() {}
  public ListMBeansAction(weblogic.management.WebLogicMBean a0, Class a1) {}
  public void setTab(String a0) {}
}
