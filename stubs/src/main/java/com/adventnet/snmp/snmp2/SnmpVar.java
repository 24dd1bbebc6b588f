// Stand-in for the SNMP agent library type com.adventnet.snmp.snmp2.SnmpVar: only the members its callers use.

package com.adventnet.snmp.snmp2;

public class SnmpVar {
  public SnmpVar() {}
  public Object getVarObject() { return null; }
}
