// Stand-in for the application server type weblogic.management.console.actions.mbean.CreateMBeanAction: only the members its callers use.

package weblogic.management.console.actions.mbean;

public class CreateMBeanAction extends weblogic.management.console.actions.ActionSupport {
  public CreateMBeanAction() {}
  public Object getMBean() { return null; }
  public String getMBeanClass() { return null; }
}
