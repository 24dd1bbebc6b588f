// Stand-in for the application server type weblogic.management.console.info.WebLogicMBeanAdapter: the console adapter of
// weblogic.management.WebLogicMBean.

package weblogic.management.console.info;

public class WebLogicMBeanAdapter extends AdapterImpl {
  public WebLogicMBeanAdapter() {
    super("WebLogicMBeanAdapter", "weblogic.management.WebLogicMBean");
  }
}
