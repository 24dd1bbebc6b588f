/*
 * Runs the same request-and-reply flow as a TLS client, but through the javax.net.ssl socket API.
 * A TLSSystem holds the one trusted certificate and the optional suite, and SSLSocketFactoryImpl
 * builds a connected SSLSocket to 127.0.0.1. A handshake listener prints the negotiated suite. The
 * listener is registered before startHandshake so that it sees the completion event. The request
 * is written only after the handshake, and the reply is copied to standard output until end of
 * stream.
 */
package com.zalmerix.examples;

import com.zalmerix.tls.interfaceimpl.TLSSystem;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.impl.SSLSocketFactoryImpl;

/**
 * Example: a client SSL socket from SSLSocketFactoryImpl to a local peer
 * (127.0.0.1) that trusts one certificate; it prints the suite when the
 * handshake completes, sends "GET / HTTP/1.0" and prints the reply.
 * Usage: TLSSocketClient port trusted-cert.pem [cipher-suite]
 */
public class TLSSocketClient {

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("Usage: TLSSocketClient port trusted-cert.pem [cipher-suite]");
            System.exit(1);
        }
        TLSSystem system = new TLSSystem();
        InputStream certIn = new FileInputStream(args[1]);
        system.getCertificateSupport().addTrustedCertificate(
            (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(certIn));
        certIn.close();
        if (args.length > 2) {
            // With a third argument, only that suite is offered.
            system.setEnabledCipherSuites(new String[] {args[2]});
        }
        SSLSocket s = (SSLSocket) new SSLSocketFactoryImpl(system).createSocket("127.0.0.1", Integer.parseInt(args[0]));
        try {
            s.addHandshakeCompletedListener(new HandshakeCompletedListener() {
                public void handshakeCompleted(HandshakeCompletedEvent e) {
                    System.out.println("Cipher suite: " + e.getSession().getCipherSuite());
                }
            });
            // The handshake runs here explicitly, so the listener fires before the request is
            // written.
            s.startHandshake();
            s.getOutputStream().write("GET / HTTP/1.0\r\n\r\n".getBytes("US-ASCII"));
            InputStream in = s.getInputStream();
            byte[] buf = new byte[4096];
            int n;
            // Reads until -1, the end of stream when the peer closes, copying up to 4096 bytes per
            // pass.
            while ((n = in.read(buf)) != -1) {
                System.out.write(buf, 0, n);
            }
            System.out.flush();
        } finally {
            // Closed in finally, so the connection is released even when the handshake or I/O
            // throws.
            s.close();
        }
    }
}
