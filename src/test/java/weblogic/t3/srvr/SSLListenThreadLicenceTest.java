package weblogic.t3.srvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationTargetException;

import org.junit.Assume;
import org.junit.Test;

import weblogic.protocol.configuration.NetworkChannel;

/**
 * W9: the SSL listener checks the server's SSL licence before anything else; the host's licence
 * answers that there is none, so the listener is refused. The listener joins the build with the TLS
 * stack (javax.net.ssl.impl); until then this test is skipped.
 */
public class SSLListenThreadLicenceTest {

    @Test
    public void listenerIsRefusedForWantOfALicence() throws Exception {
        Class t3 = null;
        try {
            t3 = Class.forName("weblogic.t3.srvr.T3Srvr");
        } catch (ClassNotFoundException e) {
            Assume.assumeTrue("the SSL listener waits for the TLS stack", false);
        }
        try {
            t3.getMethod("startSSLListener", new Class[] { NetworkChannel.class })
                .invoke(null, new Object[] { new NetworkChannel("127.0.0.1", 0, false) });
            fail("an SSL listener was built without a licence");
        } catch (InvocationTargetException e) {
            assertEquals("No SSL license found", e.getTargetException().getMessage());
        }
    }
}
