/*
 * Creates, once per JVM, a self-signed RSA server identity and a client identity with openssl in a
 * temporary directory, and keeps each certificate parsed and each key as PKCS#8 DER in static
 * fields for the tests to load into their contexts. run starts an external program, feeds it text
 * and returns its merged stdout and stderr, with a watchdog ending it after 30 s. gnutlsCli builds
 * on run and file to point gnutls-cli at a local port. makeCertificates must run before file,
 * gnutlsCli or the key fields are used, since they all depend on the directory it sets.
 */
package com.zalmerix.tls;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * For the server tests: an openssl-made server identity (CN=localhost, IP
 * 127.0.0.1) and client identity, and gnutls-cli runs against a local port.
 */
public final class TLSPeerSupport {

    /**
     * gnutls priority string that admits only TLS 1.0 with RSA key exchange, 3DES-CBC and SHA-1,
     * so a client using it offers a single cipher suite.
     */
    public static final String PRIORITY = "NONE:+VERS-TLS1.0:+RSA:+3DES-CBC:+SHA1:+COMP-NULL:+SIGN-ALL";

    /**
     * Set once by makeCertificates; its being non-null is what marks the identities as already
     * made.
     */
    private static File dir;
    public static X509Certificate serverCert;
    public static byte[] serverKey;
    public static X509Certificate clientCert;
    public static byte[] clientKey;

    private TLSPeerSupport() {
    }

    /** Makes the identities once. */
    public static synchronized void makeCertificates() throws Exception {
        // Several test classes call this from @BeforeClass; synchronized plus this check means
        // openssl runs only on the first call in the JVM.
        if (dir != null) {
            return;
        }
        dir = Files.createTempDirectory("tls-server-test").toFile();
        // The JDK deletes registered paths in reverse order of registration, so this directory,
        // registered before the files inside it, is deleted after them.
        dir.deleteOnExit();
        serverCert = makeCert("server", "/CN=localhost");
        serverKey = pkcs8("server");
        clientCert = makeCert("client", "/CN=client");
        clientKey = pkcs8("client");
    }

    private static X509Certificate makeCert(String name, String subject) throws Exception {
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
    private static byte[] pkcs8(String name) throws IOException {
        String pem = new String(Files.readAllBytes(new File(file(name + ".key")).toPath()), "US-ASCII");
        // The regex drops the BEGIN and END armor lines; the MIME decoder then skips the line
        // breaks left in the Base64 body.
        return Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""));
    }

    public static String file(String name) {
        File f = new File(dir, name);
        // Needs makeCertificates to have set dir first; every returned path is registered for
        // deletion at exit.
        f.deleteOnExit();
        return f.getPath();
    }

    /** Runs a program with the given input (kept open until it ends, at most 30 s) and returns its output. */
    public static String run(String input, String... cmd) throws Exception {
        final Process p;
        try {
            // Merging stderr into stdout puts error text such as a failed handshake into the
            // returned string, and means draining one stream is enough to keep the program from
            // blocking on a full pipe.
            p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            throw new AssertionError(cmd[0] + " is needed (apt-get install openssl gnutls-bin): " + e.getMessage());
        }
        Thread watchdog = new Thread() {
            public void run() {
                try {
                    // Ending the process closes its output, which lets drain below return instead
                    // of blocking; the daemon flag keeps this thread from holding the JVM open.
                    if (!p.waitFor(30, TimeUnit.SECONDS)) {
                        p.destroy();
                    }
                } catch (InterruptedException e) {
                }
            }
        };
        watchdog.setDaemon(true);
        watchdog.start();
        OutputStream in = p.getOutputStream();
        if (input != null) {
            try {
                in.write(input.getBytes("US-ASCII"));
                in.flush();
            } catch (IOException e) {
                // the program ended (a refused handshake) before it read its input; its output says why
            }
        }
        // drain returns only when the program closes its output, normally when it exits; the input
        // stream stays open until after that.
        String out = new String(drain(p.getInputStream()), "US-ASCII");
        p.waitFor();
        try {
            in.close();
        } catch (IOException e) {
        }
        return out;
    }

    public static byte[] drain(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            b.write(buf, 0, n);
        }
        return b.toByteArray();
    }

    /** gnutls-cli to 127.0.0.1:port, trusting the server identity; it sends "hello" and prints what comes back. */
    public static String gnutlsCli(int port, String... opts) throws Exception {
        List<String> cmd = new ArrayList<String>();
        cmd.add("gnutls-cli");
        cmd.add("--x509cafile");
        // Trusting the server's own self-signed certificate as a CA lets gnutls-cli verify the
        // server; the host goes last, after any extra options.
        cmd.add(file("server.pem"));
        cmd.add("-p");
        cmd.add(String.valueOf(port));
        for (int i = 0; i < opts.length; i++) {
            cmd.add(opts[i]);
        }
        cmd.add("127.0.0.1");
        return run("hello\n", cmd.toArray(new String[cmd.size()]));
    }
}
