/*
 * Drives this stack's server socket classes against gnutls-cli. serverSocket builds a TLSSystem
 * holding the server identity and opens a loopback server socket from the factory; serveGnutlsCli
 * accepts one connection on a separate thread while gnutls-cli connects from the calling thread,
 * then hands the accepted socket and any IOException back through one-element arrays. Tests then
 * check the cipher suite, client mode and failure details on that socket.
 */
package javax.net.ssl.impl;

import static com.zalmerix.tls.TLSPeerSupport.PRIORITY;
import static com.zalmerix.tls.TLSPeerSupport.gnutlsCli;
import static com.zalmerix.tls.TLSPeerSupport.serverCert;
import static com.zalmerix.tls.TLSPeerSupport.serverKey;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalmerix.tls.TLSPeerSupport;
import com.zalmerix.tls.interfaceimpl.TLSSystem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.security.cert.X509Certificate;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An SSLServerSocketImpl from SSLServerSocketFactoryImpl accepts on
 * 127.0.0.1; gnutls-cli talks TLS 1.0 with RSA and 3DES to the accepted socket.
 */
public class SSLServerSocketImplTest {

    @BeforeClass
    public static void makeCertificates() throws Exception {
        TLSPeerSupport.makeCertificates();
    }

    private static SSLServerSocketImpl serverSocket() throws Exception {
        TLSSystem system = new TLSSystem();
        system.getCertificateSupport().addAuthChain(new X509Certificate[] {serverCert}, serverKey);
        // Port 0 picks a free port; binding here, before any client runs, means getLocalPort is
        // ready for gnutls-cli.
        return (SSLServerSocketImpl) new SSLServerSocketFactoryImpl(system)
            .createServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
    }

    /** Accepts one connection, answers its first line with "echo " and the line, and runs gnutls-cli against it. */
    private static String serveGnutlsCli(final SSLServerSocketImpl server, final SSLSocketImpl[] accepted,
                                         final IOException[] failure) throws Exception {
        Thread t = new Thread() {
            public void run() {
                try {
                    // accept runs on its own thread because it blocks until gnutls-cli, started on
                    // the calling thread, connects.
                    SSLSocketImpl s = (SSLSocketImpl) server.accept();
                    // Stored before any read so a test can inspect the socket even when its
                    // handshake fails.
                    accepted[0] = s;
                    try {
                        // No explicit handshake: the first read starts it, and a handshake failure
                        // surfaces here as an IOException.
                        String line = new BufferedReader(new InputStreamReader(s.getInputStream(), "US-ASCII"))
                            .readLine();
                        s.getOutputStream().write(("echo " + line + "\n").getBytes("US-ASCII"));
                    } finally {
                        s.close();
                    }
                } catch (IOException e) {
                    failure[0] = e;
                }
            }
        };
        t.start();
        try {
            String out = gnutlsCli(server.getLocalPort(), "--priority", PRIORITY);
            // gnutls-cli has ended by now, but the server thread may still be closing; the 30 s
            // join bounds that wait.
            t.join(30000);
            return out;
        } finally {
            // Closed in every case so a failed run leaves no listener open.
            server.close();
        }
    }

    @Test
    public void acceptsGnutlsCli() throws Exception {
        SSLServerSocketImpl server = serverSocket();
        // Two suites are enabled, but PRIORITY lets the client offer only 3DES, so that is the one
        // negotiated.
        server.setEnabledCipherSuites(new String[] {"TLS_RSA_WITH_3DES_EDE_CBC_SHA", "TLS_RSA_WITH_RC4_128_SHA"});
        SSLSocketImpl[] accepted = new SSLSocketImpl[1];
        IOException[] failure = new IOException[1];
        String out = serveGnutlsCli(server, accepted, failure);
        assertNull(failure[0]);
        assertTrue(out, out.contains("(TLS1.0-X.509)-(RSA)-(3DES-CBC)-(SHA1)"));
        assertTrue(out, out.contains("echo hello"));
        // An accepted socket works in server mode.
        assertFalse(accepted[0].getUseClientMode());
        assertEquals("TLS_RSA_WITH_3DES_EDE_CBC_SHA", accepted[0].getConnectionImpl().getSession().getCipherSuite());
    }

    /** The server socket's settings reach the accepted sockets: here no new session may be made. */
    @Test
    public void sessionCreationDisabled() throws Exception {
        SSLServerSocketImpl server = serverSocket();
        // Set on the server socket before accept; the failure details on accepted[0] show the
        // setting reached the accepted socket.
        server.setEnableSessionCreation(false);
        SSLSocketImpl[] accepted = new SSLSocketImpl[1];
        IOException[] failure = new IOException[1];
        String out = serveGnutlsCli(server, accepted, failure);
        assertTrue(out, out.contains("Handshake failed"));
        assertTrue(String.valueOf(failure[0]), failure[0].getMessage().contains("handshake_failure"));
        assertEquals("New sessions are not allowed on this connection", accepted[0].getFailureDetails());
    }
}
