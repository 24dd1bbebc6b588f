// Stand-in for the SNMP agent library type com.adventnet.snmp.snmp2.agent.AgentUtil: only the members its callers use.

package com.adventnet.snmp.snmp2.agent;

public class AgentUtil {
  public AgentUtil() {}
  public static com.adventnet.snmp.snmp2.SnmpOID getColumnarOid(int[] a0, int a1, int[] a2) { return null; }
  public static int[] getInstance(int[] a0, int a1) { return null; }
  public static com.adventnet.snmp.snmp2.SnmpVar resolveIndex(int[] a0, byte[] a1) { return null; }
  public static void throwBadValue(String a0) {}
  public static void throwNoAccess(int a0) {}
  public static void throwNoNextObject() {}
  public static void throwNoSuchInstance(int a0) {}
}
