// Stand-in for the application server type weblogic.management.console.actions.ActionSupport: common base of the
// console's actions: an action keeps the message it reports and the request parameters that name what it acts
// on (they make up its URL).

package weblogic.management.console.actions;

import weblogic.management.console.utils.RequestParams;

public abstract class ActionSupport implements RequestableAction {
  private String message;
  private final RequestParams params = new RequestParams();

  public void setMessage(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  public RequestParams getParams() {
    return params;
  }

  protected static String nameOf(Object mbean) {
    if (mbean instanceof weblogic.management.WebLogicMBean) {
      return String.valueOf(((weblogic.management.WebLogicMBean) mbean).getObjectName());
    }
    if (mbean instanceof weblogic.management.console.utils.DynamicMBeanWrapper) {
      return String.valueOf(((weblogic.management.console.utils.DynamicMBeanWrapper) mbean).getObjectName());
    }
    return String.valueOf(mbean);
  }
}
