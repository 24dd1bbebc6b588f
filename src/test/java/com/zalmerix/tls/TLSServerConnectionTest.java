/*
 * Runs this stack's server side against real peers on the loopback interface and checks both what
 * the peer printed and what the server's connection recorded. Each test builds a TLSContext
 * holding the server identity, starts a Server thread that accepts a fixed number of connections,
 * runs a client (gnutls-cli through TLSPeerSupport, or a second TLSContext in client mode), then
 * calls finish before reading the server's failure and connections. Refusals are checked on both
 * ends: the alert name in the exception message and the connection's failure details.
 */
package com.zalmerix.tls;

import static com.zalmerix.tls.TLSPeerSupport.PRIORITY;
import static com.zalmerix.tls.TLSPeerSupport.clientCert;
import static com.zalmerix.tls.TLSPeerSupport.drain;
import static com.zalmerix.tls.TLSPeerSupport.file;
import static com.zalmerix.tls.TLSPeerSupport.gnutlsCli;
import static com.zalmerix.tls.TLSPeerSupport.serverCert;
import static com.zalmerix.tls.TLSPeerSupport.serverKey;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zalmerix.tls.interfaceimpl.TLSConnectionImpl;
import com.zalmerix.tls.interfaceimpl.TLSSessionImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.impl.StringID;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * TLSContext server connections on 127.0.0.1, answered by gnutls-cli
 * (TLS 1.0, RSA key exchange) and by this stack's own client (SSL 3.0 over an
 * SSL 2.0 compatible hello, export key exchange); session resumption, client
 * certificates, and the refusals of the server.
 */
public class TLSServerConnectionTest {


    @BeforeClass
    public static void makeCertificates() throws Exception {
        TLSPeerSupport.makeCertificates();
    }

    /**
     * Drops the default trusted certificates so only those a test adds are trusted, and installs
     * the server certificate with its PKCS#8 key as the chain the server offers.
     */
    private static TLSContext serverContext() throws Exception {
        TLSContext ctx = new TLSContext();
        ctx.disableDefaultTrustedCertificates();
        ctx.addAuthChain(new X509Certificate[] {serverCert}, serverKey);
        return ctx;
    }

    /**
     * Serves connections on 127.0.0.1: each completes the handshake, reads a
     * line and answers "echo " and the line.
     */
    static class Server extends Thread {
        final ServerSocket socket;
        final TLSContext ctx;
        final int count;
        final boolean needClientAuth;
        /**
         * Each connection is added before its handshake, so a test can read failure details even
         * from a connection whose handshake threw.
         */
        final List<TLSConnectionImpl> connections = new ArrayList<TLSConnectionImpl>();
        /**
         * Holds the first IOException, which also ends the accept loop; stays null when all count
         * connections ran without one.
         */
        IOException failure;

        Server(TLSContext ctx, int count, boolean needClientAuth) throws IOException {
            // Port 0 picks a free port, and binding in the constructor, before start, lets a test
            // read port() and launch its client at once.
            this.socket = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
            this.ctx = ctx;
            this.count = count;
            this.needClientAuth = needClientAuth;
            start();
        }

        int port() {
            return socket.getLocalPort();
        }

        public void run() {
            try {
                for (int i = 0; i < count; i++) {
                    Socket s = socket.accept();
                    try {
                        // The peer ID is the remote address with its port.
                        TLSConnectionImpl c = (TLSConnectionImpl) ctx.getServerConnection(s.getInputStream(), s.getOutputStream(),
                            new StringID("127.0.0.1:" + s.getPort()));
                        c.setNeedClientAuth(needClientAuth);
                        connections.add(c);
                        // The handshake is run explicitly so a refusal throws here, before any
                        // application data is read.
                        c.completeHandshake();
                        String line = new BufferedReader(new InputStreamReader(c.getInputStream(), "US-ASCII"))
                            .readLine();
                        // readLine returns null when the client closes without sending a line;
                        // then nothing is echoed, but the connection is still closed.
                        if (line != null) {
                            c.getOutputStream().write(("echo " + line + "\n").getBytes("US-ASCII"));
                        }
                        // ssl3ExportFromOwnClient reads until end of stream, so its client
                        // finishes only after this close.
                        c.close();
                    } finally {
                        s.close();
                    }
                }
            } catch (IOException e) {
                failure = e;
            } finally {
                try {
                    socket.close();
                } catch (IOException e) {
                }
            }
        }

        Server finish() throws InterruptedException {
            // Waits at most 30 s, the same limit as TLSPeerSupport.run, and returns even if the
            // thread is still running.
            join(30000);
            return this;
        }
    }

    @Test
    public void rsa3desWithGnutlsCli() throws Exception {
        Server server = new Server(serverContext(), 1, false);
        String out = gnutlsCli(server.port(), "--priority", PRIORITY);
        server.finish();
        assertNull(server.failure);
        // gnutls-cli prints the negotiated protocol and suite; the session check below confirms
        // the server chose the same.
        assertTrue(out, out.contains("(TLS1.0-X.509)-(RSA)-(3DES-CBC)-(SHA1)"));
        assertTrue(out, out.contains("echo hello"));
        TLSSession session = server.connections.get(0).getSession();
        assertEquals("TLS_RSA_WITH_3DES_EDE_CBC_SHA", session.getCipherSuite());
    }

    /** gnutls-cli -r reconnects offering the session: the server resumes it from its cache. */
    @Test
    public void resumesCachedSession() throws Exception {
        // Two accepts: gnutls-cli -r connects once, then reconnects offering the first session's
        // ID.
        Server server = new Server(serverContext(), 2, false);
        String out = gnutlsCli(server.port(), "-r", "--priority", PRIORITY);
        server.finish();
        assertNull(server.failure);
        assertTrue(out, out.contains("*** This is a resumed session"));
        assertTrue(out, out.contains("echo hello"));
        // The same session ID on both connections shows the second handshake resumed the first
        // session instead of making a new one.
        assertEquals(server.connections.get(0).getSession().getSessionID(),
            server.connections.get(1).getSession().getSessionID());
    }

    /** A client certificate is asked for, checked against the trusted ones and its CertificateVerify verified. */
    @Test
    public void clientCertificate() throws Exception {
        TLSContext ctx = serverContext();
        // The client certificate is self-signed, so trusting it directly is what lets the server's
        // chain check pass.
        ctx.addTrustedCertificate(clientCert);
        Server server = new Server(ctx, 1, true);
        String out = gnutlsCli(server.port(), "--priority", PRIORITY, "--x509certfile", file("client.pem"),
            "--x509keyfile", file("client.key"));
        server.finish();
        assertNull(server.failure);
        assertTrue(out, out.contains("echo hello"));
        assertArrayEquals(new X509Certificate[] {clientCert},
            server.connections.get(0).getSession().getPeerCertificates());
    }

    @Test
    public void missingClientCertificateRefused() throws Exception {
        // gnutls-cli is given no client certificate while the server demands one.
        Server server = new Server(serverContext(), 1, true);
        String out = gnutlsCli(server.port(), "--priority", PRIORITY);
        server.finish();
        assertTrue(out, out.contains("Handshake failed"));
        // The server's IOException names the alert it sent.
        assertTrue(String.valueOf(server.failure), server.failure.getMessage().contains("handshake_failure"));
        assertEquals("The client sent no certificate", server.connections.get(0).getFailureDetails());
    }

    @Test
    public void noCommonCipherSuite() throws Exception {
        TLSContext ctx = serverContext();
        // The server allows only RC4 while PRIORITY offers only 3DES, so the two lists share no
        // suite.
        ctx.setEnabledCipherSuites(new String[] {"TLS_RSA_WITH_RC4_128_SHA"});
        Server server = new Server(ctx, 1, false);
        String out = gnutlsCli(server.port(), "--priority", PRIORITY);
        server.finish();
        assertTrue(out, out.contains("Handshake failed"));
        assertEquals("No cipher suite in common", server.connections.get(0).getFailureDetails());
    }

    /** This stack's client: SSL 2.0 compatible hello asking for SSL 3.0, export suite with a temporary RSA key. */
    @Test
    public void ssl3ExportFromOwnClient() throws Exception {
        Server server = new Server(serverContext(), 1, false);
        TLSContext client = new TLSContext();
        client.disableDefaultTrustedCertificates();
        client.addTrustedCertificate(serverCert);
        // The client sends an SSL 2.0 compatible ClientHello that offers SSL 3.0, which the server
        // must accept and answer in SSL 3.0.
        client.setHelloProtocol("SSL2HELLO_SSL3");
        client.setEnabledCipherSuites(new String[] {"TLS_RSA_EXPORT_WITH_RC4_40_MD5"});
        Socket s = new Socket("127.0.0.1", server.port());
        try {
            TLSConnection c = client.getClientConnection(s.getInputStream(), s.getOutputStream(),
                new StringID("127.0.0.1:" + server.port()));
            c.getOutputStream().write("hello\n".getBytes("US-ASCII"));
            // No explicit handshake: the write starts it; drain then reads until the server closes
            // after echoing.
            assertEquals("echo hello\n", new String(drain(c.getInputStream()), "US-ASCII"));
            assertEquals("SSLv3", ((TLSSessionImpl) c.getSession()).getProtocolVersion().toString());
        } finally {
            s.close();
        }
        server.finish();
        assertNull(server.failure);
        assertEquals("TLS_RSA_EXPORT_WITH_RC4_40_MD5", server.connections.get(0).getSession().getCipherSuite());
    }

    /** A TLS 1.0-only server refuses an SSL 3.0 client with protocol_version. */
    @Test
    public void versionRefused() throws Exception {
        TLSContext ctx = serverContext();
        // The server accepts only TLS 1.0 while the client offers only SSL 3.0.
        ctx.setHelloProtocol("TLS1");
        Server server = new Server(ctx, 1, false);
        TLSContext client = new TLSContext();
        client.setHelloProtocol("SSL3");
        Socket s = new Socket("127.0.0.1", server.port());
        try {
            // Default trusted certificates and a null peer ID; the test needs only that the
            // handshake fails on the version.
            client.getClientConnection(s.getInputStream(), s.getOutputStream(), null).completeHandshake();
            fail("an SSL 3.0 client got through");
        } catch (IOException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("protocol_version"));
        } finally {
            s.close();
        }
        server.finish();
        // Both ends report protocol_version: the client in the exception caught above, the server
        // in its recorded failure.
        assertTrue(String.valueOf(server.failure), server.failure.getMessage().contains("protocol_version"));
    }
}
