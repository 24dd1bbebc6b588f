// Stand-in for the application server type weblogic.management.console.actions.CreateMBeanAction: the action that creates an MBean of a class.

package weblogic.management.console.actions.mbean;

import weblogic.management.console.actions.ActionSupport;

public class CreateMBeanAction extends ActionSupport {
  private Object mbean;

  /** No page here names the class of the MBean to create. */
  public String getMBeanClass() {
    return "";
  }

  public Object getMBean() {
    return mbean;
  }

  public void setMBean(Object mbean) {
    this.mbean = mbean;
  }
}
