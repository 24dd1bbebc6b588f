// Stand-in for the application server type weblogic.management.console.info.JDBCConnectionPoolMBeanAdapter: the console adapter of
// weblogic.management.configuration.JDBCConnectionPoolMBean.

package weblogic.management.console.info;

public class JDBCConnectionPoolMBeanAdapter extends AdapterImpl {
  public JDBCConnectionPoolMBeanAdapter() {
    super("JDBCConnectionPoolMBeanAdapter", "weblogic.management.configuration.JDBCConnectionPoolMBean");
  }
}
