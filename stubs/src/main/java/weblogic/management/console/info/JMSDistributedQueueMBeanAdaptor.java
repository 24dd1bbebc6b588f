// Stand-in for the application server type weblogic.management.console.info.JMSDistributedQueueMBeanAdaptor: the console adapter of
// weblogic.management.configuration.JMSDistributedQueueMBean.

package weblogic.management.console.info;

public class JMSDistributedQueueMBeanAdaptor extends AdapterImpl {
  public JMSDistributedQueueMBeanAdaptor() {
    super("JMSDistributedQueueMBeanAdaptor", "weblogic.management.configuration.JMSDistributedQueueMBean");
  }
}
