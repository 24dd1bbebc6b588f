// Stand-in for the application server type weblogic.management.console.info.WTCExportMBeanAdapter: the console adapter of
// weblogic.management.configuration.WTCExportMBean.

package weblogic.management.console.info;

public class WTCExportMBeanAdapter extends AdapterImpl {
  public WTCExportMBeanAdapter() {
    super("WTCExportMBeanAdapter", "weblogic.management.configuration.WTCExportMBean");
  }
}
