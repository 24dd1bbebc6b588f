// Stand-in for the application server type weblogic.management.snmp.agent.BaseTableRequestHandler: only the members its callers use.

package weblogic.management.snmp.agent;

public class BaseTableRequestHandler {
  protected weblogic.management.snmp.agent.BEA_WEBLOGIC_MIB agentName;
  protected com.adventnet.utils.agent.AgentTableModel tModelComplete;
  public BaseTableRequestHandler() {}
  public java.util.EventObject createChangeEvent(byte a0, int a1, com.adventnet.snmp.snmp2.SnmpVarBind a2, int[] a3) { return null; }
  public void fireChangeEvent(java.util.EventObject a0) {}
  public void setTableVector(java.util.Vector a0) {}
  public weblogic.management.snmp.agent.ServerInfo setTableVectorForServer(com.adventnet.snmp.snmp2.agent.VarBindRequestEvent a0) { return null; }
}
