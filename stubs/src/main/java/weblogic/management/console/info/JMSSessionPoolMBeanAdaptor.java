// Stand-in for the application server type weblogic.management.console.info.JMSSessionPoolMBeanAdaptor: the console adapter of
// weblogic.management.configuration.JMSSessionPoolMBean.

package weblogic.management.console.info;

public class JMSSessionPoolMBeanAdaptor extends AdapterImpl {
  public JMSSessionPoolMBeanAdaptor() {
    super("JMSSessionPoolMBeanAdaptor", "weblogic.management.configuration.JMSSessionPoolMBean");
  }
}
