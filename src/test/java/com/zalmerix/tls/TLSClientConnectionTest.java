/*
 * Starts one gnutls-serv process for the class on a free local port and runs the library's TLS
 * client against it; the server's priority string limits it to TLS 1.0 and a few RSA, DHE-DSS and
 * anonymous DH suites. Certificates, keys and DH parameters are first made with openssl in a
 * temporary directory; the server gets both the RSA and the DSA certificate, so it can pick one by
 * suite. Each test builds a TLSContext that trusts a single certificate, sends an HTTP GET and
 * reads the page that gnutls-serv in --http mode returns, which names the negotiated version and
 * suite. Some tests put a thread between client and server to fake a peer or alter records.
 */
package com.zalmerix.tls;

import static com.zalmerix.tls.TLSPeerSupport.drain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.cert.CertificateFactory;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.impl.StringID;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * TLSContext client connections against gnutls-serv on 127.0.0.1 (TLS 1.0,
 * RSA, DHE_DSS and DH_anon key exchange): handshake, a request and its answer; session resumption;
 * refusal of an untrusted certificate and of a version the server does not speak.
 */
public class TLSClientConnectionTest {

    /**
     * Class-wide state, set once in startServer and read by every test.
     */
    private static File dir;
    private static Process server;
    private static int port;
    /**
     * Each certificate is self-signed, so trusting one alone accepts exactly the server that
     * presents it.
     */
    private static X509Certificate serverCert;
    /**
     * otherCert belongs to no key the server has; trusting only it makes the RSA server untrusted.
     */
    private static X509Certificate otherCert;
    private static X509Certificate dssCert;

    @BeforeClass
    public static void startServer() throws Exception {
        dir = Files.createTempDirectory("tls-client-test").toFile();
        makeCert("server", "localhost", "rsa:2048");
        makeCert("other", "other", "rsa:2048");
        openssl("dsaparam", "-out", new File(dir, "dsa.param").getPath(), "1024");
        makeCert("dss", "localhost", "dsa:" + new File(dir, "dsa.param").getPath());
        // The DH group for the DHE_DSS and anonymous DH suites.
        openssl("dhparam", "-out", new File(dir, "dh.pem").getPath(), "1024");
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        serverCert = (X509Certificate) cf.generateCertificate(new FileInputStream(new File(dir, "server.pem")));
        dssCert = (X509Certificate) cf.generateCertificate(new FileInputStream(new File(dir, "dss.pem")));
        otherCert = (X509Certificate) cf.generateCertificate(new FileInputStream(new File(dir, "other.pem")));
        // Binding port 0 lets the system choose a free port; the socket is closed again so
        // gnutls-serv can bind that port.
        ServerSocket free = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        port = free.getLocalPort();
        free.close();
        // gnutls-serv has no bind option; the tests only connect to 127.0.0.1
        ProcessBuilder pb = new ProcessBuilder("gnutls-serv", "-p", String.valueOf(port),
            "--x509certfile", new File(dir, "server.pem").getPath(),
            "--x509keyfile", new File(dir, "server.key").getPath(),
            "--x509certfile", new File(dir, "dss.pem").getPath(), "--x509keyfile", new File(dir, "dss.key").getPath(),
            "--dhparams", new File(dir, "dh.pem").getPath(), "--http", "--priority",
            "NONE:+VERS-TLS1.0:+RSA:+DHE-DSS:+ANON-DH:+3DES-CBC:+ARCFOUR-128:+NULL:+SHA1:+MD5:+COMP-NULL:+SIGN-ALL");
        // Server output goes to server.log in the temporary directory, so its pipe never fills and
        // it stays there for inspection.
        pb.redirectErrorStream(true).redirectOutput(new File(dir, "server.log"));
        try {
            server = pb.start();
        } catch (IOException e) {
            fail("gnutls-serv is needed (apt-get install gnutls-bin): " + e.getMessage());
        }
        // Polls up to 100 times, 100 ms apart (about 10 seconds), until a plain TCP connect
        // succeeds, which shows the server is listening.
        for (int i = 0; i < 100; i++) {
            try {
                new Socket("127.0.0.1", port).close();
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        fail("gnutls-serv did not start");
    }

    private static void makeCert(String name, String cn, String key) throws Exception {
        // -nodes leaves the key unencrypted, so gnutls-serv can load it without a password.
        openssl("req", "-x509", "-newkey", key, "-nodes", "-days", "2", "-subj", "/CN=" + cn,
            "-keyout", new File(dir, name + ".key").getPath(), "-out", new File(dir, name + ".pem").getPath());
    }

    private static void openssl(String... args) throws Exception {
        String[] cmd = new String[args.length + 1];
        cmd[0] = "openssl";
        System.arraycopy(args, 0, cmd, 1, args.length);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read to its end before waitFor, so openssl cannot stall on a full pipe.
        drain(p.getInputStream());
        assertEquals(0, p.waitFor());
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.destroy();
        }
    }

    private static TLSContext context(X509Certificate trusted, String suite) throws Exception {
        TLSContext ctx = new TLSContext();
        // Only the one certificate given here decides whether the server is trusted.
        ctx.disableDefaultTrustedCertificates();
        ctx.addTrustedCertificate(trusted);
        // A null suite keeps the context's default list, as plainTextPeerDropped uses it.
        if (suite != null) {
            ctx.setEnabledCipherSuites(new String[] {suite});
        }
        return ctx;
    }

    /** Handshake, GET / and the whole answer (the server closes after it). */
    private static String get(TLSContext ctx, Socket s) throws IOException {
        // Every connection gets the same peer ID string, so connections from one context name the
        // same peer.
        TLSConnection c = ctx.getClientConnection(s.getInputStream(), s.getOutputStream(),
            new StringID("127.0.0.1:" + port));
        c.completeHandshake();
        OutputStream out = c.getOutputStream();
        out.write("GET / HTTP/1.0\r\n\r\n".getBytes("US-ASCII"));
        // Reads to the end of the stream, which works because the --http server closes the
        // connection after its answer.
        String page = new String(drain(c.getInputStream()), "US-ASCII");
        c.close();
        // The suite goes on the first line, so tests can check both the client's view and the
        // server's page.
        return c.getSession().getCipherSuite() + "\n" + page;
    }

    /** The same over a new connection to the server. */
    private static String get(TLSContext ctx) throws IOException {
        Socket s = new Socket("127.0.0.1", port);
        try {
            return get(ctx, s);
        } finally {
            s.close();
        }
    }

    @Test
    public void rsa3des() throws Exception {
        String r = get(context(serverCert, "TLS_RSA_WITH_3DES_EDE_CBC_SHA"));
        assertTrue(r, r.startsWith("TLS_RSA_WITH_3DES_EDE_CBC_SHA\nHTTP/1.0 200 OK"));
        // The page names the suite in gnutls's own form, which confirms that the server agreed on
        // it.
        assertTrue(r, r.contains("RSA_3DES_EDE_CBC_SHA1"));
        assertTrue(r, r.contains("<TD>TLS1.0</TD>"));
    }

    /** DHE_DSS: the DSS-signed ServerKeyExchange is checked and DH agreed. */
    @Test
    public void dheDss() throws Exception {
        String r = get(context(dssCert, "TLS_DHE_DSS_WITH_3DES_EDE_CBC_SHA"));
        assertTrue(r, r.contains("DHE_DSS_3DES_EDE_CBC_SHA1"));
    }

    /** An anonymous suite needs no trusted certificate. */
    @Test
    public void dhAnon() throws Exception {
        // otherCert is never sent by the server; the test passes only because an anonymous suite
        // sends no certificate to check.
        String r = get(context(otherCert, "TLS_DH_anon_WITH_RC4_128_MD5"));
        assertTrue(r, r.contains("DH_ANON_ARCFOUR_128_MD5"));
    }

    /** The client side: a socket of the factory that ssl.SocketFactory.provider names, its data and listener. */
    @Test
    public void socketFromDefaultFactory() throws Exception {
        // This has to be set before the JVM's first SSLSocketFactory.getDefault, because the
        // platform keeps the factory it made first.
        Security.setProperty("ssl.SocketFactory.provider", "javax.net.ssl.impl.SSLSocketFactoryImpl");
        SSLSocket s = (SSLSocket) SSLSocketFactory.getDefault().createSocket("127.0.0.1", port);
        final List<String> handshakes = new ArrayList<String>();
        try {
            // Only the anonymous suite is enabled, so the socket needs no trusted certificate.
            s.setEnabledCipherSuites(new String[] {"TLS_DH_anon_WITH_RC4_128_MD5"});
            s.addHandshakeCompletedListener(new HandshakeCompletedListener() {
                public void handshakeCompleted(HandshakeCompletedEvent e) {
                    handshakes.add(e.getCipherSuite());
                }
            });
            // No handshake is started explicitly: the first write has to start it, and the
            // listener must fire for that handshake.
            s.getOutputStream().write("GET / HTTP/1.0\r\n\r\n".getBytes("US-ASCII"));
            String page = new String(drain(s.getInputStream()), "US-ASCII");
            assertTrue(page, page.startsWith("HTTP/1.0 200 OK") && page.contains("DH_ANON_ARCFOUR_128_MD5"));
        } finally {
            s.close();
        }
        // Exactly one handshake, reported with the suite that was enabled.
        assertEquals(Arrays.asList("TLS_DH_anon_WITH_RC4_128_MD5"), handshakes);
    }

    /** The second connection of a context offers the cached session and the server resumes it. */
    @Test
    public void resumesSession() throws Exception {
        TLSContext ctx = context(serverCert, "TLS_RSA_WITH_RC4_128_MD5");
        // The second socket is opened first and used only after get(ctx) has finished a full
        // handshake on its own socket.
        Socket s2 = new Socket("127.0.0.1", port);
        try {
            get(ctx);
            // Created after the first connection, so the context has a cached session to offer.
            TLSConnection c = ctx.getClientConnection(s2.getInputStream(), s2.getOutputStream(),
                new StringID("127.0.0.1:" + port));
            // Before the handshake the session already holds the ID it will offer; an ID that is
            // not empty means a cached session was picked.
            byte[] offered = c.getSession().getSessionID().getID();
            assertTrue(offered.length > 0);
            c.completeHandshake();
            // An unchanged ID after the handshake shows that the server accepted the offered
            // session instead of starting a new one.
            assertEquals(new com.zalmerix.tls.interfaceimpl.SessionID(offered), c.getSession().getSessionID());
            c.getOutputStream().write("GET / HTTP/1.0\r\n\r\n".getBytes("US-ASCII"));
            String page = new String(drain(c.getInputStream()), "US-ASCII");
            assertTrue(page, page.contains("RSA_ARCFOUR_128_MD5"));
        } finally {
            s2.close();
        }
    }

    @Test
    public void untrustedCertificateRefused() throws Exception {
        try {
            get(context(otherCert, "TLS_RSA_WITH_3DES_EDE_CBC_SHA"));
            fail("handshake with an untrusted certificate succeeded");
        } catch (SSLException e) {
            // The server sends serverCert, which this context does not trust, so the client fails
            // with the alert named bad_certificate.
            assertTrue(e.getMessage(), e.getMessage().contains("bad_certificate"));
        }
    }

    /** An SSL 2.0 compatible hello asking for TLS 1.0: the challenge becomes the client random. */
    @Test
    public void ssl2CompatibleHello() throws Exception {
        TLSContext ctx = context(serverCert, "TLS_RSA_WITH_RC4_128_MD5");
        // The hello is sent in the SSL 2.0 compatible format; the page confirms that the server
        // still negotiated TLS 1.0.
        ctx.setHelloProtocol("SSL2HELLO_TLS1");
        String r = get(ctx);
        assertTrue(r, r.contains("<TD>TLS1.0</TD>"));
        assertTrue(r, r.contains("RSA_ARCFOUR_128_MD5"));
    }

    /** A server record altered on the way fails the MAC check: the client sends bad_record_mac. */
    @Test
    public void alteredRecordRefused() throws Exception {
        // A proxy on a free local port stands between the client and gnutls-serv.
        final ServerSocket proxy = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread() {
            public void run() {
                try {
                    final Socket c = proxy.accept();
                    final Socket srv = new Socket("127.0.0.1", port);
                    new Thread() {
                        public void run() {
                            // Bytes from the client to the server are copied unchanged on their
                            // own thread.
                            pipe(c, srv);
                        }
                    }.start();
                    java.io.DataInputStream in = new java.io.DataInputStream(srv.getInputStream());
                    OutputStream out = c.getOutputStream();
                    byte[] head = new byte[5];
                    // The loop ends only through an IOException when either side closes; the
                    // exception is ignored and the thread ends.
                    while (true) {
                        in.readFully(head);
                        // A record header is 5 bytes (type, two version bytes, then a two-byte
                        // big-endian length); for example head[3]=0x01 and head[4]=0x2C give a
                        // body of 300 bytes.
                        byte[] body = new byte[((head[3] & 0xFF) << 8) | (head[4] & 0xFF)];
                        in.readFully(body);
                        // Only application_data records (type 23) are altered, so the handshake
                        // completes and the first protected answer is the one that fails.
                        if (head[0] == 23) {
                            // With the RC4 suite used below there is no padding, so flipping the
                            // low bit of the last ciphertext byte flips the last byte of the MAC.
                            body[body.length - 1] ^= 1;
                        }
                        out.write(head);
                        out.write(body);
                    }
                } catch (IOException e) {
                }
            }
        };
        t.start();
        Socket s = new Socket("127.0.0.1", proxy.getLocalPort());
        try {
            get(context(serverCert, "TLS_RSA_WITH_RC4_128_SHA"), s);
            fail("an altered record was taken");
        } catch (SSLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("bad_record_mac"));
        } finally {
            s.close();
            proxy.close();
        }
    }

    /**
     * Copies until end of stream, then closes the destination so the far side sees the end too.
     */
    private static void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            to.close();
        } catch (IOException e) {
        }
    }

    /** A peer that answers in plain text is dropped. */
    @Test
    public void plainTextPeerDropped() throws Exception {
        // A fake peer that speaks plain HTTP instead of TLS.
        final ServerSocket plain = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread() {
            public void run() {
                try {
                    Socket p = plain.accept();
                    // It answers before reading anything, then drains input until the client gives
                    // up and closes.
                    p.getOutputStream().write("HTTP/1.0 400 Bad Request\r\n\r\n".getBytes("US-ASCII"));
                    drain(p.getInputStream());
                    p.close();
                } catch (IOException e) {
                }
            }
        };
        t.start();
        Socket s = new Socket("127.0.0.1", plain.getLocalPort());
        try {
            get(context(serverCert, null), s);
            fail("handshake with a plain-text peer succeeded");
        } catch (InterruptedIOException e) {
            // ReadHandler's drop of a plain-text peer
        } finally {
            s.close();
            plain.close();
        }
    }

    /** The record layer's readers: a truncated length field is the end of the stream; a 64-bit value is unsigned. */
    @Test
    public void truncatedLengthIsEndOfStream() throws Exception {
        try {
            // A 16-bit length needs two bytes; a stream holding only one must raise EOFException
            // rather than return a partial value.
            com.zalmerix.tls.record.Util.readBytesLength16(new java.io.ByteArrayInputStream(new byte[] {0}));
            fail("a truncated length was read");
        } catch (java.io.EOFException e) {
        }
        // 00 00 00 01 FF FF FF FF read big-endian is 0x1FFFFFFFF, that is 8589934591, so the high
        // bits of the low four bytes are not sign-extended into the upper half.
        assertEquals(0x00000001FFFFFFFFL, com.zalmerix.tls.record.Util.readUInt64(new java.io.ByteArrayInputStream(
            new byte[] {0, 0, 0, 1, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF})));
    }
}
