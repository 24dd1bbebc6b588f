/*
 * Runs StubCallChecker.checkAllCalls on the generated root and server naming node stubs, each
 * against the NamingNode interface, in one test per stub.
 */
package weblogic.jndi.internal;

import org.junit.Test;

import weblogic.rmi.internal.StubCallChecker;

/** The root and server naming node stubs relay each of the 19 calls through the remote reference. */
public class NamingNodeStubsTest {

    @Test
    public void rootNamingNodeStubRelaysEveryCall() throws Exception {
        StubCallChecker.checkAllCalls(RootNamingNode_812_WLStub.class, NamingNode.class);
    }

    @Test
    public void serverNamingNodeStubRelaysEveryCall() throws Exception {
        StubCallChecker.checkAllCalls(ServerNamingNode_812_WLStub.class, NamingNode.class);
    }
}
