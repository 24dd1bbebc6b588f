// Stand-in for the application server type weblogic.management.xml.ManagedServer: a managed server's entry in the
// list of running managed servers.

package weblogic.management.xml;

public interface ManagedServer {
  String getName();
}
