// Stand-in for the application server type weblogic.management.console.info.WTCLocalTuxDomMBeanAdapter: the console adapter of
// weblogic.management.configuration.WTCLocalTuxDomMBean.

package weblogic.management.console.info;

public class WTCLocalTuxDomMBeanAdapter extends AdapterImpl {
  public WTCLocalTuxDomMBeanAdapter() {
    super("WTCLocalTuxDomMBeanAdapter", "weblogic.management.configuration.WTCLocalTuxDomMBean");
  }
}
