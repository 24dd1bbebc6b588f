// Stand-in for the SNMP agent library type com.adventnet.snmp.snmp2.SnmpInt: an INTEGER value.

package com.adventnet.snmp.snmp2;

public class SnmpInt extends SnmpVar {
  private final int value;

  public SnmpInt(int value) {
    this.value = value;
  }

  public Object getVarObject() {
    return new Integer(value);
  }

  public Object toValue() {
    return getVarObject();
  }

  public String toString() {
    return Integer.toString(value);
  }
}
