// Stand-in for the application server type weblogic.management.snmp.agent.JtaTransactionStatisticsRuntimeEntry: only the members its callers use.

package weblogic.management.snmp.agent;

public class JtaTransactionStatisticsRuntimeEntry {
  public JtaTransactionStatisticsRuntimeEntry() {}
  public int[] getInstanceOID() { return null; }
  public String getJtaTransactionStatisticsRuntimeIndex() { return null; }
  public String getJtaTransactionStatisticsRuntimeName() { return null; }
  public String getJtaTransactionStatisticsRuntimeObjectName() { return null; }
  public String getJtaTransactionStatisticsRuntimeParent() { return null; }
  public Integer getJtaTransactionStatisticsRuntimeSecondsActiveTotalCount() { return null; }
  public Integer getJtaTransactionStatisticsRuntimeTransactionAbandonedTotalCount() { return null; }
  public Integer getJtaTransactionStatisticsRuntimeTransactionRolledBackAppTotalCount() { return null; }
  public Integer getJtaTransactionStatisticsRuntimeTransactionRolledBackResourceTotalCount() { return null; }
  public Integer getJtaTransactionStatisticsRuntimeTransactionRolledBackSystemTotalCount() { return null; }
  public Integer getJtaTransactionStatisticsRuntimeTransactionRolledBackTimeoutTotalCount() { return null; }
  public String getJtaTransactionStatisticsRuntimeType() { return null; }
  public void setAgentRef(weblogic.management.snmp.agent.BEA_WEBLOGIC_MIB a0) {}
  public void setInstanceOID(int[] a0) {}
}
