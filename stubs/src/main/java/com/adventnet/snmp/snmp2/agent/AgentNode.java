// Stand-in for the SNMP agent library type com.adventnet.snmp.snmp2.agent.AgentNode: a node of the agent's MIB tree (here a table column).

package com.adventnet.snmp.snmp2.agent;

public class AgentNode {
  private final int subId;

  public AgentNode(int subId) {
    this.subId = subId;
  }

  public int getSubId() {
    return subId;
  }
}
