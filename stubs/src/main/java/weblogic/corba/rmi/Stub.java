// Stand-in for the application server's IIOP stub base class (the host's IIOP runtime is not here).
package weblogic.corba.rmi;

import java.io.Serializable;

import weblogic.rmi.internal.StubInfo;

public abstract class Stub implements Serializable {
    protected Stub(StubInfo info) {
    }
}
