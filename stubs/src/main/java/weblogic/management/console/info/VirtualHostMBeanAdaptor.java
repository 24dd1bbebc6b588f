// Stand-in for the application server type weblogic.management.console.info.VirtualHostMBeanAdaptor: the console adapter of
// weblogic.management.configuration.VirtualHostMBean.

package weblogic.management.console.info;

public class VirtualHostMBeanAdaptor extends AdapterImpl {
  public VirtualHostMBeanAdaptor() {
    super("VirtualHostMBeanAdaptor", "weblogic.management.configuration.VirtualHostMBean");
  }
}
