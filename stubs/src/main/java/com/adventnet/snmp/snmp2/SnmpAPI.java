// Stand-in for the SNMP agent library type com.adventnet.snmp.snmp2.SnmpAPI: only the members its callers use.

package com.adventnet.snmp.snmp2;

public class SnmpAPI {
  public static final byte GET_REQ_MSG = (byte) 0xA0;
  public static final byte GETNEXT_REQ_MSG = (byte) 0xA1;
  public static final byte SET_REQ_MSG = (byte) 0xA3;
  public SnmpAPI() {}
}
