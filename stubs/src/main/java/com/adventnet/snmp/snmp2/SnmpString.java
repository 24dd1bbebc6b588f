// Stand-in for the SNMP agent library type com.adventnet.snmp.snmp2.SnmpString: only the members its callers use.

package com.adventnet.snmp.snmp2;

public class SnmpString extends com.adventnet.snmp.snmp2.SnmpVar {
  public SnmpString() {}
  public SnmpString(String a0) {}
}
