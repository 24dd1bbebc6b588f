// Stand-in for the application server type weblogic.management.console.actions.ListMBeansAction: the action that lists the MBeans of a type under a scope.

package weblogic.management.console.actions.mbean;

import weblogic.management.WebLogicMBean;
import weblogic.management.console.actions.ActionSupport;

public class ListMBeansAction extends ActionSupport {
  public ListMBeansAction(WebLogicMBean scope, Class type) {
    getParams().set("scopeMBean", nameOf(scope));
    getParams().set("type", type.getName());
  }

  public void setTab(String tab) {
    getParams().set("tab", tab);
  }
}
