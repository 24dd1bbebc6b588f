// Stand-in for the application server type weblogic.management.AdminServer: the admin server object over its
// MBean server.

package weblogic.management;

public class AdminServer {
  private final RemoteMBeanServer mbeanServer;

  public AdminServer(RemoteMBeanServer mbeanServer) { this.mbeanServer = mbeanServer; }

  public RemoteMBeanServer getMBeanServer() { return mbeanServer; }
}
