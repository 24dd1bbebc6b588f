// Stand-in for the SNMP agent library type com.adventnet.utils.agent.utils_2: only the members its callers use.

package com.adventnet.utils.agent;

public class utils_2 {
  public utils_2() {}
  public static void debugPrintLow(String a0) {}
  public static String intArrayToString(int[] a0) { return null; }
}
