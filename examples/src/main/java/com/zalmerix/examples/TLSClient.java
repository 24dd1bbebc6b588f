package com.zalmerix.examples;

import com.zalmerix.tls.TLSConnection;
import com.zalmerix.tls.TLSContext;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.impl.StringID;

/**
 * Example: a TLS client connection to a local peer (127.0.0.1) that trusts
 * one certificate, sends "GET / HTTP/1.0" and prints the reply.
 * Usage: TLSClient port trusted-cert.pem [cipher-suite]
 */
public class TLSClient {

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("Usage: TLSClient port trusted-cert.pem [cipher-suite]");
            System.exit(1);
        }
        int port = Integer.parseInt(args[0]);
        TLSContext ctx = new TLSContext();
        // With the default trusted certificates disabled, the certificate read from the file is
        // the one trust anchor this context is given.
        ctx.disableDefaultTrustedCertificates();
        InputStream certIn = new FileInputStream(args[1]);
        ctx.addTrustedCertificate((X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(certIn));
        certIn.close();
        if (args.length > 2) {
            // When a suite is named, it is the only one enabled, so a server that does not accept
            // it cannot complete the handshake.
            ctx.setEnabledCipherSuites(new String[] {args[2]});
        }
        Socket s = new Socket("127.0.0.1", port);
        try {
            TLSConnection c = ctx.getClientConnection(s.getInputStream(), s.getOutputStream(),
                new StringID("127.0.0.1:" + port));
            c.completeHandshake();
            System.out.println("Cipher suite: " + c.getSession().getCipherSuite());
            OutputStream out = c.getOutputStream();
            out.write("GET / HTTP/1.0\r\n\r\n".getBytes("US-ASCII"));
            InputStream in = c.getInputStream();
            byte[] buf = new byte[4096];
            int n;
            // HTTP/1.0 lets the server close after its reply, so reading until -1 collects the
            // whole response, up to 4096 bytes per pass.
            while ((n = in.read(buf)) != -1) {
                System.out.write(buf, 0, n);
            }
            System.out.flush();
            c.close();
        } finally {
            // The socket is closed in finally even if the handshake or I/O throws; the TLS
            // connection itself is closed only on the normal path.
            s.close();
        }
    }
}
