// Stand-in for the SNMP agent library type com.adventnet.snmp.snmp2.SnmpInt: only the members its callers use.

package com.adventnet.snmp.snmp2;

public class SnmpInt extends com.adventnet.snmp.snmp2.SnmpVar {
  public SnmpInt() {}
  public SnmpInt(int a0) {}
}
