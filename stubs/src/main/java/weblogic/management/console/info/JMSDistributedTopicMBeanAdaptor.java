// Stand-in for the application server type weblogic.management.console.info.JMSDistributedTopicMBeanAdaptor: the console adapter of
// weblogic.management.configuration.JMSDistributedTopicMBean.

package weblogic.management.console.info;

public class JMSDistributedTopicMBeanAdaptor extends AdapterImpl {
  public JMSDistributedTopicMBeanAdaptor() {
    super("JMSDistributedTopicMBeanAdaptor", "weblogic.management.configuration.JMSDistributedTopicMBean");
  }
}
