package weblogic.corba.cos.codebase;

import java.lang.reflect.Method;

import org.omg.SendingContext.RunTime;

import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

/**
 * <p>
 * The Stub object is the local proxy for the remote implementation of this
 * interface. Calls made on it are relayed to the real remote object through
 * its remote reference.
 * </p>
 *
 * <p>
 * The Stub class implements StubInfoIntf. The class is responsible for relaying the
 * remote calls to the remote object.
 * </p>
 */

@SuppressWarnings({"cast","unchecked"})
public final class RunTimeImpl_812_WLStub extends Stub implements StubInfoIntf, RunTime, org.omg.CORBA.Object, weblogic.corba.idl.Object
{
    private static Method[] remoteMethods;
    private final RemoteReference ror;
    private static boolean initialized;
    private final StubInfo stubinfo;

    /**
     * The Stub constructor takes the StubInfo object, which provides access to
     * a remote reference object (to relay requests to) and remote method info.
     *
     * @param s the StubInfo object for the specific remote object
     */
    public RunTimeImpl_812_WLStub(StubInfo s) {
        super(s);
        stubinfo = s;
        // Shared static setup runs before the remote reference is taken, in the same order as the
        // CodeBase stub.
        ensureInitialized(stubinfo);

        // setup remote reference object
        ror = stubinfo.getRemoteRef();
    }



    public StubInfo getStubInfo() {
        return stubinfo;
    }

    // Synchronized and run once per class. initialized is set only after the lookup succeeds, so a
    // failure leaves it false and the next constructor retries.
    private static synchronized void ensureInitialized(StubInfo stubinfo) {
        if (initialized) {
            return;
        }
        // obtain our methods

        remoteMethods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces());

        initialized = true;
    }


/**
* Returns the string form of this stub's StubInfo.
*/
    public String toString() {
        return stubinfo.toString();
    }
}
