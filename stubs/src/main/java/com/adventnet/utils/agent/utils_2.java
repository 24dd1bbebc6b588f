// Stand-in for the SNMP agent library type com.adventnet.utils.agent.utils_2: debug output (on with -Dsnmp.agent.debug=true) and OID text.

package com.adventnet.utils.agent;

public class utils_2 {
  public static void debugPrintLow(String msg) {
    if (Boolean.getBoolean("snmp.agent.debug")) System.err.println(msg);
  }

  public static String intArrayToString(int[] a) {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < a.length; i++) b.append('.').append(a[i]);
    return b.toString();
  }
}
