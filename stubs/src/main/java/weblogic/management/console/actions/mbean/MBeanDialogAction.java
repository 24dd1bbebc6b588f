// Stand-in for the application server type weblogic.management.console.actions.mbean.MBeanDialogAction: only the members its callers use.

package weblogic.management.console.actions.mbean;

public class MBeanDialogAction extends weblogic.management.console.actions.ActionSupport {
  public MBeanDialogAction() {}
  public Object getMBean() { return null; }
}
