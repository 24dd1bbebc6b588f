// Stand-in for the application server type weblogic.management.console.actions.mbean.EditMBeanAction: only the members its callers use.

package weblogic.management.console.actions.mbean;

public class EditMBeanAction extends weblogic.management.console.actions.ActionSupport {
  public EditMBeanAction() {}
  public EditMBeanAction(javax.management.DynamicMBean a0) {}
  public void setMBean(javax.management.DynamicMBean a0) {}
}
