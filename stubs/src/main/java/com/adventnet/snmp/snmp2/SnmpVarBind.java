// Stand-in for the SNMP agent library type com.adventnet.snmp.snmp2.SnmpVarBind: only the members its callers use.

package com.adventnet.snmp.snmp2;

public class SnmpVarBind {
  public SnmpVarBind() {}
  public com.adventnet.snmp.snmp2.SnmpOID getObjectID() { return null; }
  public com.adventnet.snmp.snmp2.SnmpVar getVariable() { return null; }
  public void setObjectID(com.adventnet.snmp.snmp2.SnmpOID a0) {}
  public void setVariable(com.adventnet.snmp.snmp2.SnmpVar a0) {}
}
