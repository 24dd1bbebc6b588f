/*
 * Serves a single TLS connection on 127.0.0.1. The certificate is parsed with the X.509 factory
 * and the PEM key file is reduced to raw key bytes. Both are registered as one authentication
 * chain in a TLSSystem, which then backs the server socket factory. The server accepts one client,
 * reads one line, prints the negotiated suite and the line, and writes back "echo " followed by
 * the line. It then closes the client socket and the listener.
 */
package com.zalmerix.examples;

import com.zalmerix.tls.interfaceimpl.TLSSystem;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.impl.SSLServerSocketFactoryImpl;

/**
 * Example: an SSL server socket on 127.0.0.1 with one RSA identity (PEM
 * certificate, PKCS#8 PEM key as openssl writes it). It accepts one
 * connection, prints the suite, and answers the client's first line.
 * Usage: TLSServer port cert.pem key.pem
 */
public class TLSServer {

    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("Usage: TLSServer port cert.pem key.pem");
            System.exit(1);
        }
        InputStream certIn = new FileInputStream(args[1]);
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(certIn);
        certIn.close();
        String pem = new String(Files.readAllBytes(Paths.get(args[2])), "US-ASCII");
        // Removing every -----BEGIN ...----- and -----END ...----- marker leaves only the base64
        // body; the MIME decoder skips the line breaks, giving the DER bytes of the PKCS#8 key.
        byte[] key = Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""));
        TLSSystem system = new TLSSystem();
        system.getCertificateSupport().addAuthChain(new X509Certificate[] {cert}, key);
        // The listener asks for a backlog of one and binds only the loopback address, so it is
        // reachable only from the local machine.
        ServerSocket server = new SSLServerSocketFactoryImpl(system)
            .createServerSocket(Integer.parseInt(args[0]), 1, InetAddress.getByName("127.0.0.1"));
        try {
            Socket s = server.accept();
            try {
                // readLine returns null if the client closes without sending a line, in which case
                // the reply is "echo null".
                String line = new BufferedReader(new InputStreamReader(s.getInputStream(), "US-ASCII")).readLine();
                SSLSession session = ((SSLSocket) s).getSession();
                System.out.println("Cipher suite: " + session.getCipherSuite());
                System.out.println("Received: " + line);
                s.getOutputStream().write(("echo " + line + "\n").getBytes("US-ASCII"));
            } finally {
                // The client socket is closed in its own finally so the listener is still closed
                // in the outer one if this part throws.
                s.close();
            }
        } finally {
            server.close();
        }
    }
}
