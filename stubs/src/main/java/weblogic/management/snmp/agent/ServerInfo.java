// Stand-in for the application server type weblogic.management.snmp.agent.ServerInfo: only the members its callers use.

package weblogic.management.snmp.agent;

public class ServerInfo {
  protected java.util.Vector jtaTransactionStatisticsRuntimeVector;
  public ServerInfo() {}
  public java.util.Vector getRuntimeMBeansVector(java.util.Vector a0, int a1, String a2, String a3, String a4) { return null; }
  public boolean isServerUp() { return false; }
}
