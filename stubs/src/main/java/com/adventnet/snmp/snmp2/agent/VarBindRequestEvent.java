// Stand-in for the SNMP agent library type com.adventnet.snmp.snmp2.agent.VarBindRequestEvent: only the members its callers use.

package com.adventnet.snmp.snmp2.agent;

public class VarBindRequestEvent {
  public VarBindRequestEvent() {}
  public Object getPropertyRegistrationListener() { return null; }
  public int getVersion() { return 0; }
}
