// Stand-in for the SNMP agent library type com.adventnet.snmp.snmp2.SnmpVar: an SNMP value.

package com.adventnet.snmp.snmp2;

public abstract class SnmpVar {
  public abstract Object getVarObject();

  public abstract Object toValue();
}
