// Stand-in for the application server's RMI stub base class (the host's RMI runtime is not here).
package weblogic.rmi.extensions.server;

import java.io.Serializable;

import weblogic.rmi.internal.StubInfo;

public abstract class Stub implements Serializable {
    protected Stub(StubInfo info) {
    }
}
