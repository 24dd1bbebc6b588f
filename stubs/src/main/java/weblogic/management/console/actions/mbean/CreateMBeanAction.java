// Stand-in for the application server type weblogic.management.console.actions.CreateMBeanAction: the action that creates an MBean of a class.

package weblogic.management.console.actions.mbean;

import weblogic.management.console.actions.ActionSupport;

public class CreateMBeanAction extends ActionSupport {
  private String mbeanClass = "";
  private Object mbean;

  public String getMBeanClass() {
    return mbeanClass;
  }

  public void setMBeanClass(String mbeanClass) {
    this.mbeanClass = mbeanClass;
    getParams().set("MBeanClass", mbeanClass);
  }

  public Object getMBean() {
    return mbean;
  }

  public void setMBean(Object mbean) {
    this.mbean = mbean;
  }
}
