// Stand-in for the application server type weblogic.management.console.info.MessagingBridgeMBeanAdapter: the console adapter of
// weblogic.management.configuration.MessagingBridgeMBean.

package weblogic.management.console.info;

public class MessagingBridgeMBeanAdapter extends AdapterImpl {
  public MessagingBridgeMBeanAdapter() {
    super("MessagingBridgeMBeanAdapter", "weblogic.management.configuration.MessagingBridgeMBean");
  }
}
