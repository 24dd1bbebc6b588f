// Stand-in for the application server type weblogic.management.commo.Config: the MBean server the console works
// on: the admin server's (a server name picks that server's, which on this one-server host is the same).

package weblogic.management.commo;

import weblogic.management.Admin;
import weblogic.management.RemoteMBeanServer;

public class Config {
  public static RemoteMBeanServer getMBeanServer() {
    Admin admin = Admin.getInstance();
    return admin.getMBeanHome() == null ? null : admin.getMBeanHome().getMBeanServer();
  }

  public static RemoteMBeanServer getMBeanServer(String serverName) {
    return getMBeanServer();
  }
}
