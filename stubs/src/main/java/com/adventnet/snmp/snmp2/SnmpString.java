// Stand-in for the SNMP agent library type com.adventnet.snmp.snmp2.SnmpString: an OCTET STRING value.

package com.adventnet.snmp.snmp2;

public class SnmpString extends SnmpVar {
  private final String value;

  public SnmpString(String value) {
    this.value = value;
  }

  public Object getVarObject() {
    return value;
  }

  public Object toValue() {
    return value;
  }

  public String toString() {
    return value;
  }
}
