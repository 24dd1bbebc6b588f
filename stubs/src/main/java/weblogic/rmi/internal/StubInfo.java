// Stand-in for the application server's stub information: the remote reference and the remote interfaces.
package weblogic.rmi.internal;

import java.io.Serializable;

import weblogic.rmi.extensions.server.RemoteReference;

/**
 * Holds the reference and interfaces as given; toString lists interface names comma-separated,
 * then the reference.
 */
public class StubInfo implements Serializable {
    private final RemoteReference ref;
    private final Class[] interfaces;

    public StubInfo(RemoteReference ref, Class[] interfaces) {
        this.ref = ref;
        this.interfaces = interfaces;
    }

    public RemoteReference getRemoteRef() {
        return ref;
    }

    public Class[] getInterfaces() {
        return interfaces;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("StubInfo[");
        for (int i = 0; i < interfaces.length; i++) {
            if (i > 0) sb.append(',');
            sb.append(interfaces[i].getName());
        }
        return sb.append("] -> ").append(ref).toString();
    }
}
