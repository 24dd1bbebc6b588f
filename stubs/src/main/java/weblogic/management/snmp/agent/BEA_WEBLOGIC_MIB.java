// Stand-in for the application server type weblogic.management.snmp.agent.BEA_WEBLOGIC_MIB: the agent's MIB
// module; it holds the server the agent reports on.

package weblogic.management.snmp.agent;

public class BEA_WEBLOGIC_MIB {
  private final ServerInfo serverInfo;

  public BEA_WEBLOGIC_MIB(ServerInfo serverInfo) {
    this.serverInfo = serverInfo;
  }

  public ServerInfo getServerInfo() {
    return serverInfo;
  }

  public void setPropertyRegistrationListener(Object listener) {
  }
}
