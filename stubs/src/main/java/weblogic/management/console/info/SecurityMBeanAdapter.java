// Stand-in for the application server type weblogic.management.console.info.SecurityMBeanAdapter: the console adapter of
// weblogic.management.security.RealmMBean.

package weblogic.management.console.info;

public class SecurityMBeanAdapter extends AdapterImpl {
  public SecurityMBeanAdapter() {
    super("SecurityMBeanAdapter", "weblogic.management.security.RealmMBean");
  }
}
