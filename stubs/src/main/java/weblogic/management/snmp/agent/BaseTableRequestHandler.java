// Stand-in for the application server type weblogic.management.snmp.agent.BaseTableRequestHandler: base of the SNMP
// agent's table handlers. handle() is the agent's dispatch: it finds the table column an OID names and calls the
// handler's GET, GETNEXT or SET processing. The table's rows are rebuilt from the server's runtime entries.

package weblogic.management.snmp.agent;

import java.util.EventObject;
import java.util.Vector;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNode;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.VarBindRequestEvent;
import com.adventnet.utils.agent.AgentTableModel;

public abstract class BaseTableRequestHandler {
  protected BEA_WEBLOGIC_MIB agentName;
  protected AgentTableModel tModelComplete;

  public abstract int[] getOidRep();

  protected abstract int[] getSubidList();

  protected abstract void processGetRequest(SnmpVarBind vb, AgentNode node, VarBindRequestEvent e)
      throws AgentSnmpException;

  protected abstract void processGetNextRequest(SnmpVarBind vb, AgentNode node, VarBindRequestEvent e)
      throws AgentSnmpException;

  protected abstract void processSetRequest(SnmpVarBind vb, AgentNode node, VarBindRequestEvent e)
      throws AgentSnmpException;

  /**
   * Answers one variable binding of a request of the given PDU type. For GETNEXT an OID before or above a column
   * goes to the table's first column; one past a column's last row goes on to the next column.
   */
  public void handle(byte pduType, SnmpVarBind vb, VarBindRequestEvent e) throws AgentSnmpException {
    int[] oid = (int[]) vb.getObjectID().toValue();
    int[] rep = getOidRep();
    int[] subids = getSubidList();
    boolean inTable = oid.length > rep.length;
    for (int i = 0; inTable && i < rep.length; i++) inTable = oid[i] == rep[i];
    if (pduType == SnmpAPI.GETNEXT_REQ_MSG) {
      int col = 0;
      if (inTable) {
        while (col < subids.length && subids[col] < oid[rep.length]) col++;
      } else if (compare(oid, rep) > 0) {
        col = subids.length;
      }
      for (; col < subids.length; col++) {
        try {
          processGetNextRequest(vb, new AgentNode(subids[col]), e);
          return;
        } catch (AgentSnmpException ex) {
          if (ex.getErrorStatus() != AgentSnmpException.END_OF_MIB_VIEW) throw ex;
          vb.setObjectID(com.adventnet.snmp.snmp2.agent.AgentUtil.getColumnarOid(rep, subids[col], new int[0]));
        }
      }
      com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoNextObject();
    }
    if (!inTable) com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoSuchInstance(e.getVersion());
    AgentNode node = new AgentNode(oid[rep.length]);
    if (pduType == SnmpAPI.SET_REQ_MSG) {
      processSetRequest(vb, node, e);
    } else {
      processGetRequest(vb, node, e);
    }
  }

  private static int compare(int[] a, int[] b) {
    for (int i = 0; i < a.length && i < b.length; i++) {
      if (a[i] != b[i]) return a[i] < b[i] ? -1 : 1;
    }
    return a.length - b.length;
  }

  public EventObject createChangeEvent(byte pduType, int subId, SnmpVarBind vb, int[] oid) {
    return new TableChangeEvent(this, pduType, subId, oid);
  }

  /** No listener of table changes is registered here. */
  public void fireChangeEvent(EventObject event) {
  }

  /** Replaces the table's rows with the given entries. */
  public void setTableVector(Vector entries) {
    tModelComplete.clear();
    if (entries == null) return;
    for (int i = 0; i < entries.size(); i++) tModelComplete.addRow(entries.get(i));
  }

  public ServerInfo setTableVectorForServer(VarBindRequestEvent e) {
    return agentName.getServerInfo();
  }

  /** A request on a table column. */
  public static class TableChangeEvent extends EventObject {
    private final int subId;

    public TableChangeEvent(Object source, byte pduType, int subId, int[] oid) {
      super(source);
      this.subId = subId;
    }

    public int getSubId() { return subId; }
  }
}
