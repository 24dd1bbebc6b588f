// Stand-in for the application server type weblogic.management.console.info.MailSessionMBeanAdaptor: the console adapter of
// weblogic.management.configuration.MailSessionMBean.

package weblogic.management.console.info;

public class MailSessionMBeanAdaptor extends AdapterImpl {
  public MailSessionMBeanAdaptor() {
    super("MailSessionMBeanAdaptor", "weblogic.management.configuration.MailSessionMBean");
  }
}
