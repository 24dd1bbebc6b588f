// Stand-in for the SNMP agent library type com.adventnet.snmp.snmp2.agent.AgentNode: only the members its callers use.

package com.adventnet.snmp.snmp2.agent;

public class AgentNode {
  public AgentNode() {}
  public int getSubId() { return 0; }
}
