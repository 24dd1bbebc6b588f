// Stand-in for the SNMP agent library type com.adventnet.snmp.snmp2.SnmpOID: only the members its callers use.

package com.adventnet.snmp.snmp2;

public class SnmpOID extends com.adventnet.snmp.snmp2.SnmpVar {
  public SnmpOID() {}
  public Object toValue() { return null; }
}
