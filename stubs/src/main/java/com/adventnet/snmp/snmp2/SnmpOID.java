// Stand-in for the SNMP agent library type com.adventnet.snmp.snmp2.SnmpOID: an OBJECT IDENTIFIER; toValue() gives its sub-identifiers.

package com.adventnet.snmp.snmp2;

public class SnmpOID extends SnmpVar {
  private final int[] subids;

  public SnmpOID(int[] subids) {
    this.subids = (int[]) subids.clone();
  }

  /** From the dotted form, e.g. "1.3.6.1" or ".1.3.6.1". */
  public SnmpOID(String dotted) {
    String s = dotted.startsWith(".") ? dotted.substring(1) : dotted;
    String[] parts = s.split("\\.");
    subids = new int[parts.length];
    for (int i = 0; i < parts.length; i++) subids[i] = Integer.parseInt(parts[i]);
  }

  public Object toValue() {
    return subids.clone();
  }

  public Object getVarObject() {
    return toValue();
  }

  public String toString() {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < subids.length; i++) b.append('.').append(subids[i]);
    return b.toString();
  }
}
