// Stand-in for the application server type weblogic.management.console.info.JMSDestinationMBeanAdaptor: the console adapter of
// weblogic.management.configuration.JMSDestinationMBean.

package weblogic.management.console.info;

public class JMSDestinationMBeanAdaptor extends AdapterImpl {
  public JMSDestinationMBeanAdaptor() {
    super("JMSDestinationMBeanAdaptor", "weblogic.management.configuration.JMSDestinationMBean");
  }
}
