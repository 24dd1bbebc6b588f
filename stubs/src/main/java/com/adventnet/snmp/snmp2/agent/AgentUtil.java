// Stand-in for the SNMP agent library type com.adventnet.snmp.snmp2.agent.AgentUtil: table OID arithmetic and the agent's error answers.

package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;

public class AgentUtil {
  /** The instance part of oid: the sub-identifiers from start on. */
  public static int[] getInstance(int[] oid, int start) {
    int[] ins = new int[Math.max(0, oid.length - start)];
    System.arraycopy(oid, start, ins, 0, ins.length);
    return ins;
  }

  /** entry OID . column . instance */
  public static SnmpOID getColumnarOid(int[] entryOid, int column, int[] instance) {
    int[] oid = new int[entryOid.length + 1 + instance.length];
    System.arraycopy(entryOid, 0, oid, 0, entryOid.length);
    oid[entryOid.length] = column;
    System.arraycopy(instance, 0, oid, entryOid.length + 1, instance.length);
    return new SnmpOID(oid);
  }

  /**
   * Decodes an instance made of one index of the given type. Only OCTET STRING (type 4) is known: a length
   * followed by that many octets. Null when the instance is not of that form.
   */
  public static SnmpVar resolveIndex(int[] instance, byte[] types) {
    if (types.length != 1 || types[0] != 4 || instance.length == 0) return null;
    int len = instance[0];
    if (len != instance.length - 1) return null;
    StringBuilder b = new StringBuilder();
    for (int i = 1; i <= len; i++) {
      if (instance[i] < 0 || instance[i] > 255) return null;
      b.append((char) instance[i]);
    }
    return new SnmpString(b.toString());
  }

  public static void throwNoSuchInstance(int version) throws AgentSnmpException {
    if (version == SnmpAPI.SNMP_VERSION_1) throw new AgentSnmpException("noSuchName", AgentSnmpException.NO_SUCH_NAME);
    throw new AgentSnmpException("noSuchInstance", AgentSnmpException.NO_SUCH_INSTANCE);
  }

  public static void throwNoAccess(int version) throws AgentSnmpException {
    if (version == SnmpAPI.SNMP_VERSION_1) throw new AgentSnmpException("noSuchName", AgentSnmpException.NO_SUCH_NAME);
    throw new AgentSnmpException("noAccess", AgentSnmpException.NO_ACCESS);
  }

  public static void throwBadValue(String what) throws AgentSnmpException {
    throw new AgentSnmpException("badValue: " + what, AgentSnmpException.BAD_VALUE);
  }

  public static void throwNoNextObject() throws AgentSnmpException {
    throw new AgentSnmpException("endOfMibView", AgentSnmpException.END_OF_MIB_VIEW);
  }
}
