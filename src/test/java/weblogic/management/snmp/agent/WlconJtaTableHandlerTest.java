/*
 * Feeds SNMP variable bindings straight to the handler of the JTA transaction statistics table and
 * checks the answers it writes back into them. setUp fills a fresh MBean server with two
 * statistics runtimes, tx2 with 7 active seconds and tx1 with 42, and wraps it in the MIB the
 * handler serves. ask sends one request with an empty value and returns the same binding, which
 * the handler rewrites in place: GET fills the value, and GETNEXT also replaces the OID with that
 * of the next instance. Failures come back as AgentSnmpException, whose error status names the
 * SNMP error.
 */
package weblogic.management.snmp.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import javax.management.Attribute;

import org.junit.Before;
import org.junit.Test;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.VarBindRequestEvent;

import weblogic.management.WebLogicMBean;
import weblogic.management.internal.RemoteMBeanServerImpl;

/** The SNMP handler of the JTA statistics table answers GET and GETNEXT and refuses SET. */
public class WlconJtaTableHandlerTest {
  /**
   * Table OID every request is built on; a column number and then a row index are appended to it.
   */
  private static final String TABLE = ".1.3.6.1.4.1.140.625.313.1";
  private JtaTransactionStatisticsRuntimeTableRequestHandler handler;
  /**
   * Every request but one SET goes out as SNMP version 2c.
   */
  private final VarBindRequestEvent v2c = new VarBindRequestEvent(this, SnmpAPI.SNMP_VERSION_2C, null);

  private static void runtime(RemoteMBeanServerImpl mbs, String name, int secondsActive) throws Exception {
    WebLogicMBean m = mbs.createAdminMBean(name, "JtaTransactionStatisticsRuntime", "mydomain", null);
    // SecondsActiveTotalCount is the value column 21 returns, as the GET of tx1 giving 42 shows.
    mbs.setAttribute(m.getObjectName(), new Attribute("SecondsActiveTotalCount", new Integer(secondsActive)));
    mbs.setAttribute(m.getObjectName(), new Attribute("TransactionAbandonedTotalCount", "0"));
  }

  @Before
  public void setUp() throws Exception {
    RemoteMBeanServerImpl mbs = new RemoteMBeanServerImpl("mydomain");
    // tx2 is created before tx1, so the later GETNEXT step from tx1 to tx2 shows rows are walked
    // by index, not by creation.
    runtime(mbs, "tx2", 7);
    runtime(mbs, "tx1", 42);
    handler = new JtaTransactionStatisticsRuntimeTableRequestHandler(new BEA_WEBLOGIC_MIB(new ServerInfo("myserver", mbs)));
  }

  // "tx1" as an OCTET STRING index
  private static final String TX1 = ".3.116.120.49";
  private static final String TX2 = ".3.116.120.50";

  /**
   * The variable starts null; on success the handler sets it and, for GETNEXT, the OID too.
   */
  private SnmpVarBind ask(byte pdu, String oid) throws AgentSnmpException {
    SnmpVarBind vb = new SnmpVarBind(new SnmpOID(oid), null);
    handler.handle(pdu, vb, v2c);
    return vb;
  }

  @Test
  public void getAndGetNext() throws Exception {
    SnmpVarBind vb = ask(SnmpAPI.GET_REQ_MSG, TABLE + ".21" + TX1);
    assertEquals("42", vb.getVariable().toString());
    assertEquals(TABLE + ".21" + TX1, vb.getObjectID().toString());

    vb = ask(SnmpAPI.GETNEXT_REQ_MSG, TABLE + ".21" + TX1);
    assertEquals(TABLE + ".21" + TX2, vb.getObjectID().toString());
    assertEquals("7", vb.getVariable().toString());

    // from the table itself: first column (the index), first row
    vb = ask(SnmpAPI.GETNEXT_REQ_MSG, TABLE);
    // tx1 comes first because its index sorts before tx2's, and column 1 answers with the row's
    // own name.
    assertEquals(TABLE + ".1" + TX1, vb.getObjectID().toString());
    assertEquals("tx1", vb.getVariable().toString());

    // past the last row of a column: the next column's first row
    vb = ask(SnmpAPI.GETNEXT_REQ_MSG, TABLE + ".21" + TX2);
    // tx2 is the last row of column 21, so the walk moves to column 22 and starts again at tx1.
    assertEquals(TABLE + ".22" + TX1, vb.getObjectID().toString());
  }

  @Test
  public void missingRowsAndTheEndOfTheTable() throws Exception {
    try {
      // The index names a row that neither created runtime has, so GET reports no such instance
      // instead of a value.
      ask(SnmpAPI.GET_REQ_MSG, TABLE + ".21.3.120.120.120");
      fail("a row that doesn't exist was answered");
    } catch (AgentSnmpException e) {
      assertEquals(AgentSnmpException.NO_SUCH_INSTANCE, e.getErrorStatus());
    }
    try {
      // the last column has no value in any row
      ask(SnmpAPI.GETNEXT_REQ_MSG, TABLE + ".26");
      fail("GETNEXT went past the table");
    } catch (AgentSnmpException e) {
      assertEquals(AgentSnmpException.END_OF_MIB_VIEW, e.getErrorStatus());
    }
  }

  @Test
  public void setIsRefused() throws Exception {
    // The SET carries the integer 5 to the column holding tx1's active seconds.
    SnmpVarBind vb = new SnmpVarBind(new SnmpOID(TABLE + ".21" + TX1), new SnmpInt(5));
    try {
      handler.handle(SnmpAPI.SET_REQ_MSG, vb, v2c);
      fail("SET was accepted");
    } catch (AgentSnmpException e) {
      assertEquals(AgentSnmpException.NO_ACCESS, e.getErrorStatus());
    }
    // SNMPv1 has no noAccess error status, so the same refusal comes back as noSuchName when the
    // event says version 1.
    try {
      handler.handle(SnmpAPI.SET_REQ_MSG, vb, new VarBindRequestEvent(this, SnmpAPI.SNMP_VERSION_1, null));
      fail("SET was accepted");
    } catch (AgentSnmpException e) {
      assertEquals(AgentSnmpException.NO_SUCH_NAME, e.getErrorStatus());
    }
  }
}
