package com.zalmerix.tls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zalmerix.tls.interfaceimpl.TLSConnectionImpl;
import com.zalmerix.tls.interfaceimpl.TLSSessionImpl;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.impl.StringID;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * T6: TLSContext server connections on 127.0.0.1, answered by gnutls-cli
 * (TLS 1.0, RSA key exchange) and by this stack's own client (SSL 3.0 over an
 * SSL 2.0 compatible hello, export key exchange); session resumption, client
 * certificates, and the refusals of the server.
 */
public class TLSServerConnectionTest {

    private static final String PRIORITY = "NONE:+VERS-TLS1.0:+RSA:+3DES-CBC:+SHA1:+COMP-NULL:+SIGN-ALL";

    private static File dir;
    private static X509Certificate serverCert;
    private static byte[] serverKey;
    private static X509Certificate clientCert;
    private static byte[] clientKey;

    @BeforeClass
    public static void makeCertificates() throws Exception {
        dir = Files.createTempDirectory("tls-server-test").toFile();
        serverCert = makeCert("server", "/CN=localhost");
        serverKey = pkcs8("server");
        clientCert = makeCert("client", "/CN=client");
        clientKey = pkcs8("client");
    }

    static X509Certificate makeCert(String name, String subject) throws Exception {
        run(null, "openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "2", "-subj", subject,
            "-addext", "subjectAltName=IP:127.0.0.1", "-keyout", file(name + ".key"), "-out", file(name + ".pem"));
        FileInputStream in = new FileInputStream(file(name + ".pem"));
        try {
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        } finally {
            in.close();
        }
    }

    /** The PKCS#8 DER of the key openssl wrote as PEM. */
    static byte[] pkcs8(String name) throws IOException {
        String pem = new String(Files.readAllBytes(new File(file(name + ".key")).toPath()), "US-ASCII");
        return Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""));
    }

    static String file(String name) {
        return new File(dir, name).getPath();
    }

    /** Runs a program with the given input (kept open until it ends) and returns its output. */
    static String run(String input, String... cmd) throws Exception {
        Process p;
        try {
            p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            throw new AssertionError(cmd[0] + " is needed (apt-get install openssl gnutls-bin): " + e.getMessage());
        }
        OutputStream in = p.getOutputStream();
        if (input != null) {
            in.write(input.getBytes("US-ASCII"));
            in.flush();
        }
        String out = new String(drain(p.getInputStream()), "US-ASCII");
        if (!p.waitFor(30, TimeUnit.SECONDS)) {
            p.destroy();
        }
        in.close();
        return out;
    }

    static byte[] drain(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            b.write(buf, 0, n);
        }
        return b.toByteArray();
    }

    static String gnutlsCli(int port, String... opts) throws Exception {
        List<String> cmd = new ArrayList<String>();
        cmd.add("gnutls-cli");
        cmd.add("--x509cafile");
        cmd.add(file("server.pem"));
        cmd.add("-p");
        cmd.add(String.valueOf(port));
        for (int i = 0; i < opts.length; i++) {
            cmd.add(opts[i]);
        }
        cmd.add("127.0.0.1");
        return run("hello\n", cmd.toArray(new String[cmd.size()]));
    }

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
        final List<TLSConnectionImpl> connections = new ArrayList<TLSConnectionImpl>();
        IOException failure;

        Server(TLSContext ctx, int count, boolean needClientAuth) throws IOException {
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
                        TLSConnectionImpl c = (TLSConnectionImpl) ctx.getServerConnection(s.getInputStream(), s.getOutputStream(),
                            new StringID("127.0.0.1:" + s.getPort()));
                        c.setNeedClientAuth(needClientAuth);
                        connections.add(c);
                        c.completeHandshake();
                        String line = new BufferedReader(new InputStreamReader(c.getInputStream(), "US-ASCII"))
                            .readLine();
                        if (line != null) {
                            c.getOutputStream().write(("echo " + line + "\n").getBytes("US-ASCII"));
                        }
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
        assertTrue(out, out.contains("(TLS1.0-X.509)-(RSA)-(3DES-CBC)-(SHA1)"));
        assertTrue(out, out.contains("echo hello"));
        TLSSession session = server.connections.get(0).getSession();
        assertEquals("TLS_RSA_WITH_3DES_EDE_CBC_SHA", session.getCipherSuite());
    }

    /** gnutls-cli -r reconnects offering the session: the server resumes it from its cache. */
    @Test
    public void resumesCachedSession() throws Exception {
        Server server = new Server(serverContext(), 2, false);
        String out = gnutlsCli(server.port(), "-r", "--priority", PRIORITY);
        server.finish();
        assertNull(server.failure);
        assertTrue(out, out.contains("*** This is a resumed session"));
        assertTrue(out, out.contains("echo hello"));
        assertEquals(server.connections.get(0).getSession().getSessionID(),
            server.connections.get(1).getSession().getSessionID());
    }

    /** A client certificate is asked for, checked against the trusted ones and its CertificateVerify verified. */
    @Test
    public void clientCertificate() throws Exception {
        TLSContext ctx = serverContext();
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
        Server server = new Server(serverContext(), 1, true);
        String out = gnutlsCli(server.port(), "--priority", PRIORITY);
        server.finish();
        assertTrue(out, out.contains("Handshake failed"));
        assertTrue(String.valueOf(server.failure), server.failure.getMessage().contains("handshake_failure"));
        assertEquals("The client sent no certificate", server.connections.get(0).getFailureDetails());
    }

    @Test
    public void noCommonCipherSuite() throws Exception {
        TLSContext ctx = serverContext();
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
        client.setHelloProtocol("SSL2HELLO_SSL3");
        client.setEnabledCipherSuites(new String[] {"TLS_RSA_EXPORT_WITH_RC4_40_MD5"});
        Socket s = new Socket("127.0.0.1", server.port());
        try {
            TLSConnection c = client.getClientConnection(s.getInputStream(), s.getOutputStream(),
                new StringID("127.0.0.1:" + server.port()));
            c.getOutputStream().write("hello\n".getBytes("US-ASCII"));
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
        ctx.setHelloProtocol("TLS1");
        Server server = new Server(ctx, 1, false);
        TLSContext client = new TLSContext();
        client.setHelloProtocol("SSL3");
        Socket s = new Socket("127.0.0.1", server.port());
        try {
            client.getClientConnection(s.getInputStream(), s.getOutputStream(), null).completeHandshake();
            fail("an SSL 3.0 client got through");
        } catch (IOException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("protocol_version"));
        } finally {
            s.close();
        }
        server.finish();
        assertTrue(String.valueOf(server.failure), server.failure.getMessage().contains("protocol_version"));
    }
}
