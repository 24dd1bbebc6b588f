// Stand-in for the application server type weblogic.management.console.info.WTCImportMBeanAdapter: the console adapter of
// weblogic.management.configuration.WTCImportMBean.

package weblogic.management.console.info;

public class WTCImportMBeanAdapter extends AdapterImpl {
  public WTCImportMBeanAdapter() {
    super("WTCImportMBeanAdapter", "weblogic.management.configuration.WTCImportMBean");
  }
}
