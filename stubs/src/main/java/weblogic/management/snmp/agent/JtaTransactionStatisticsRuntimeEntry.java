// Stand-in for the application server type weblogic.management.snmp.agent.JtaTransactionStatisticsRuntimeEntry: a
// row of the JTA transaction statistics table. load() fills it from a runtime MBean (a DynamicMBean); the row's
// index is the MBean's name, encoded as an OCTET STRING index (length, then its characters).

package weblogic.management.snmp.agent;

import javax.management.DynamicMBean;

import weblogic.management.WebLogicMBean;

public class JtaTransactionStatisticsRuntimeEntry {
  private BEA_WEBLOGIC_MIB agent;
  private int[] instanceOID;
  private String index;
  private String objectName;
  private String type;
  private String name;
  private String parent;
  private Integer secondsActiveTotalCount;
  private Integer transactionAbandonedTotalCount;
  private Integer transactionRolledBackAppTotalCount;
  private Integer transactionRolledBackResourceTotalCount;
  private Integer transactionRolledBackSystemTotalCount;
  private Integer transactionRolledBackTimeoutTotalCount;

  public JtaTransactionStatisticsRuntimeEntry() {}

  public void load(Object mbean, String serverName) {
    WebLogicMBean wl = (WebLogicMBean) mbean;
    name = wl.getName();
    objectName = wl.getObjectName().toString();
    type = wl.getObjectName().getType();
    parent = string(mbean, "Parent", serverName);
    index = name;
    secondsActiveTotalCount = count(mbean, "SecondsActiveTotalCount");
    transactionAbandonedTotalCount = count(mbean, "TransactionAbandonedTotalCount");
    transactionRolledBackAppTotalCount = count(mbean, "TransactionRolledBackAppTotalCount");
    transactionRolledBackResourceTotalCount = count(mbean, "TransactionRolledBackResourceTotalCount");
    transactionRolledBackSystemTotalCount = count(mbean, "TransactionRolledBackSystemTotalCount");
    transactionRolledBackTimeoutTotalCount = count(mbean, "TransactionRolledBackTimeoutTotalCount");
    int[] oid = new int[name.length() + 1];
    oid[0] = name.length();
    for (int i = 0; i < name.length(); i++) oid[i + 1] = name.charAt(i);
    instanceOID = oid;
  }

  private static Object attribute(Object mbean, String attr) {
    try {
      return ((DynamicMBean) mbean).getAttribute(attr);
    } catch (Exception e) {
      return null;
    }
  }

  private static String string(Object mbean, String attr, String dflt) {
    Object v = attribute(mbean, attr);
    return v == null ? dflt : v instanceof WebLogicMBean ? ((WebLogicMBean) v).getName() : String.valueOf(v);
  }

  private static Integer count(Object mbean, String attr) {
    Object v = attribute(mbean, attr);
    if (v == null) return null;
    return v instanceof Number ? new Integer(((Number) v).intValue()) : Integer.valueOf(String.valueOf(v).trim());
  }

  public void setAgentRef(BEA_WEBLOGIC_MIB agent) { this.agent = agent; }
  public int[] getInstanceOID() { return instanceOID; }
  public void setInstanceOID(int[] oid) { this.instanceOID = oid; }
  public String getJtaTransactionStatisticsRuntimeIndex() { return index; }
  public String getJtaTransactionStatisticsRuntimeObjectName() { return objectName; }
  public String getJtaTransactionStatisticsRuntimeType() { return type; }
  public String getJtaTransactionStatisticsRuntimeName() { return name; }
  public String getJtaTransactionStatisticsRuntimeParent() { return parent; }
  public Integer getJtaTransactionStatisticsRuntimeSecondsActiveTotalCount() { return secondsActiveTotalCount; }
  public Integer getJtaTransactionStatisticsRuntimeTransactionAbandonedTotalCount() { return transactionAbandonedTotalCount; }
  public Integer getJtaTransactionStatisticsRuntimeTransactionRolledBackAppTotalCount() { return transactionRolledBackAppTotalCount; }
  public Integer getJtaTransactionStatisticsRuntimeTransactionRolledBackResourceTotalCount() { return transactionRolledBackResourceTotalCount; }
  public Integer getJtaTransactionStatisticsRuntimeTransactionRolledBackSystemTotalCount() { return transactionRolledBackSystemTotalCount; }
  public Integer getJtaTransactionStatisticsRuntimeTransactionRolledBackTimeoutTotalCount() { return transactionRolledBackTimeoutTotalCount; }
}
