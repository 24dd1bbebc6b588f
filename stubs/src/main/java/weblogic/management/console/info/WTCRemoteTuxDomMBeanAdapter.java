// Stand-in for the application server type weblogic.management.console.info.WTCRemoteTuxDomMBeanAdapter: the console adapter of
// weblogic.management.configuration.WTCRemoteTuxDomMBean.

package weblogic.management.console.info;

public class WTCRemoteTuxDomMBeanAdapter extends AdapterImpl {
  public WTCRemoteTuxDomMBeanAdapter() {
    super("WTCRemoteTuxDomMBeanAdapter", "weblogic.management.configuration.WTCRemoteTuxDomMBean");
  }
}
