// Stand-in for the SNMP agent library type com.adventnet.snmp.snmp2.agent.AgentSnmpException: only the members its callers use.

package com.adventnet.snmp.snmp2.agent;

public class AgentSnmpException extends Exception {
  public AgentSnmpException() {}
}
