/*
 * Starts T3Srvr's SSL listener on a loopback channel and expects it to fail with exactly the
 * message "No SSL license found". Any other message fails the assertion, and a normal return fails
 * the test.
 */
package weblogic.t3.srvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import weblogic.protocol.configuration.NetworkChannel;

/**
 * The SSL listener checks the server's SSL licence before anything else; the host's licence
 * answers that there is none, so the listener is refused.
 */
public class SSLListenThreadLicenceTest {

    @Test
    public void listenerIsRefusedForWantOfALicence() throws Exception {
        try {
            T3Srvr.startSSLListener(new NetworkChannel("127.0.0.1", 0, false));
            // fail throws an AssertionError, which is not an Exception, so the catch below cannot
            // swallow it.
            fail("an SSL listener was built without a licence");
        } catch (Exception e) {
            assertEquals("No SSL license found", e.getMessage());
        }
    }
}
