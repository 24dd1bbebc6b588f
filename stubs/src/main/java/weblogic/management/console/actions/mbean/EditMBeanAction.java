// Stand-in for the application server type weblogic.management.console.actions.EditMBeanAction: the action that opens an MBean's dialog; its parameter names the MBean.

package weblogic.management.console.actions.mbean;

import javax.management.DynamicMBean;

import weblogic.management.console.actions.ActionSupport;

public class EditMBeanAction extends ActionSupport {
  private DynamicMBean mbean;

  public EditMBeanAction(DynamicMBean mbean) {
    setMBean(mbean);
  }

  public void setMBean(DynamicMBean mbean) {
    this.mbean = mbean;
    getParams().set("MBean", nameOf(mbean));
  }

  public DynamicMBean getMBean() {
    return mbean;
  }
}
