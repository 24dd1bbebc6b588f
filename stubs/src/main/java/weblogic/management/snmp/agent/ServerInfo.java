// Stand-in for the application server type weblogic.management.snmp.agent.ServerInfo: the server the SNMP agent
// reports on. getRuntimeMBeansVector builds the rows of a table from the server's runtime MBeans of one type: one
// entry object per MBean, filled from the MBean's attributes and indexed by the MBean's name.

package weblogic.management.snmp.agent;

import java.util.Iterator;
import java.util.Vector;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import weblogic.management.internal.RemoteMBeanServerImpl;

public class ServerInfo {
  protected Vector jtaTransactionStatisticsRuntimeVector;
  private final String serverName;
  private final RemoteMBeanServerImpl mbeanServer;

  public ServerInfo(String serverName, RemoteMBeanServerImpl mbeanServer) {
    this.serverName = serverName;
    this.mbeanServer = mbeanServer;
  }

  public boolean isServerUp() {
    return true;
  }

  /**
   * The entries of the runtime MBeans of type (one of this server's, by the Location key or the Parent attribute
   * when present). refreshFlags is the host's cache control; the entries are built fresh on every call.
   */
  public Vector getRuntimeMBeansVector(Vector previous, int refreshFlags, String type, String entryClass,
                                       String attributePrefix) {
    Vector v = new Vector();
    ObjectName pattern;
    try {
      pattern = new ObjectName("*:Type=" + type + ",*");
    } catch (MalformedObjectNameException e) {
      throw new IllegalArgumentException(type);
    }
    for (Iterator it = mbeanServer.queryMBeans(pattern).iterator(); it.hasNext();) {
      Object mbean = it.next();
      try {
        Class c = Class.forName(entryClass);
        Object entry = c.newInstance();
        c.getMethod("load", new Class[] {Object.class, String.class}).invoke(entry, new Object[] {mbean, serverName});
        v.add(entry);
      } catch (Exception e) {
        throw new IllegalStateException("cannot build a " + entryClass + " row: " + e, e);
      }
    }
    return v;
  }
}
