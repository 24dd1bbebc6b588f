// Stand-in for the SNMP agent library type com.adventnet.snmp.snmp2.agent.AgentSnmpException: a request the agent answers with an error status
// (or, in SNMPv2c, with an exception value such as noSuchInstance).

package com.adventnet.snmp.snmp2.agent;

public class AgentSnmpException extends Exception {
  public static final int NO_SUCH_NAME = 2;
  public static final int BAD_VALUE = 3;
  public static final int NO_ACCESS = 6;
  public static final int NO_SUCH_INSTANCE = 0x81;
  public static final int END_OF_MIB_VIEW = 0x82;

  private final int errorStatus;

  public AgentSnmpException(String msg, int errorStatus) {
    super(msg);
    this.errorStatus = errorStatus;
  }

  public int getErrorStatus() {
    return errorStatus;
  }
}
