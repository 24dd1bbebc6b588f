// Stand-in for the SNMP agent library type com.adventnet.snmp.snmp2.SnmpAPI: the PDU types (the tags of the SNMP protocol) and versions.

package com.adventnet.snmp.snmp2;

public class SnmpAPI {
  public static final byte GET_REQ_MSG = (byte) 0xA0;
  public static final byte GETNEXT_REQ_MSG = (byte) 0xA1;
  public static final byte SET_REQ_MSG = (byte) 0xA3;
  public static final int SNMP_VERSION_1 = 0;
  public static final int SNMP_VERSION_2C = 1;
}
