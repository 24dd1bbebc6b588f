// Stand-in for the application server type weblogic.management.internal.DomainHandle: the names a parse of the
// domain configuration found.

package weblogic.management.internal;

public class DomainHandle {
  private final String domainName;
  private final String serverName;

  public DomainHandle(String domainName, String serverName) {
    this.domainName = domainName;
    this.serverName = serverName;
  }

  public String getDomainName() { return domainName; }

  public String getServerName() { return serverName; }
}
