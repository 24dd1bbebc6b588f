// Stand-in for the application server type weblogic.management.snmp.agent.BEA_WEBLOGIC_MIB: only the members its callers use.

package weblogic.management.snmp.agent;

public class BEA_WEBLOGIC_MIB {
  public BEA_WEBLOGIC_MIB() {}
  public void setPropertyRegistrationListener(Object a0) {}
}
