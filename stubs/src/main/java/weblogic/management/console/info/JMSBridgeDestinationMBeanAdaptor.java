// Stand-in for the application server type weblogic.management.console.info.JMSBridgeDestinationMBeanAdaptor: the console adapter of
// weblogic.management.configuration.JMSBridgeDestinationMBean.

package weblogic.management.console.info;

public class JMSBridgeDestinationMBeanAdaptor extends AdapterImpl {
  public JMSBridgeDestinationMBeanAdaptor() {
    super("JMSBridgeDestinationMBeanAdaptor", "weblogic.management.configuration.JMSBridgeDestinationMBean");
  }
}
