// Stand-in for the SNMP agent library type com.adventnet.snmp.snmp2.agent.VarBindRequestEvent: one variable binding of a request, with the
// request's SNMP version.

package com.adventnet.snmp.snmp2.agent;

import java.util.EventObject;

public class VarBindRequestEvent extends EventObject {
  private final int version;
  private final Object propertyRegistrationListener;

  public VarBindRequestEvent(Object source, int version, Object propertyRegistrationListener) {
    super(source);
    this.version = version;
    this.propertyRegistrationListener = propertyRegistrationListener;
  }

  public int getVersion() {
    return version;
  }

  public Object getPropertyRegistrationListener() {
    return propertyRegistrationListener;
  }
}
