// Stand-in for the application server type weblogic.management.console.actions.MBeanDialogAction: the action behind an MBean's dialog page: the MBean is the
// request attribute "MBean", or the MBean of the admin home named by the request parameter "MBean".

package weblogic.management.console.actions.mbean;

import javax.management.ObjectName;
import javax.servlet.http.HttpServletRequest;

import weblogic.management.Admin;
import weblogic.management.console.actions.ActionSupport;

public class MBeanDialogAction extends ActionSupport {
  private Object mbean;

  public void init(HttpServletRequest request) {
    mbean = request.getAttribute("MBean");
    String name = request.getParameter("MBean");
    if (mbean == null && name != null && Admin.getInstance().getMBeanHome() != null) {
      try {
        mbean = Admin.getInstance().getMBeanHome().getMBean(new ObjectName(name));
      } catch (Exception e) {
        mbean = null;
      }
    }
    if (mbean != null) getParams().set("MBean", nameOf(mbean));
  }

  public Object getMBean() {
    return mbean;
  }
}
