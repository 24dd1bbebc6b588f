/*
 * Models the SSL 2.0 SERVER-HELLO that a client receives: session hit flag, certificate type,
 * version, one certificate, three-byte cipher specs and a connection ID. getCipherSuites
 * translates the specs into suites known here, and getCertificateChain parses the certificate.
 * initMessage writes the fields back with their lengths ahead of the data.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.ciphersuite.CipherSuite;
import com.zalmerix.tls.ciphersuite.CipherSuiteSupport;
import com.zalmerix.tls.record.Util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Vector;

/**
 * SSL 2.0 SERVER-HELLO: session hit, the server's certificate, its cipher
 * specs and the connection ID.
 */
final class MessageServerHelloVersion2 extends HandshakeMessage {

    private int sessionIDHit;
    private int certificateType;
    private int versionMajor;
    private int versionMinor;
    private byte[] certificate;
    private int[] cipherSpecs;
    private byte[] connectionID;

    MessageServerHelloVersion2(InputStream in, Vector rcvdCertRequest) throws IOException {
        sessionIDHit = Util.readUInt8(in);
        certificateType = Util.readUInt8(in);
        versionMajor = Util.readUInt8(in);
        versionMinor = Util.readUInt8(in);
        // All three lengths come before any data, so the certificate, the specs and the connection
        // ID are read afterwards, in that order.
        int certLength = Util.readUInt16(in);
        int specLength = Util.readUInt16(in);
        int idLength = Util.readUInt16(in);
        certificate = Util.readBytes(in, certLength);
        // Each spec is three bytes, so for example a length of 6 gives two specs.
        cipherSpecs = new int[specLength / 3];
        for (int i = 0; i < cipherSpecs.length; i++) {
            cipherSpecs[i] = Util.readUInt24(in);
        }
        connectionID = Util.readBytes(in, idLength);
    }

    int getSession_ID_hit() {
        return sessionIDHit;
    }

    int getCertificateType() {
        return certificateType;
    }

    byte[] getConnectionID() {
        return connectionID;
    }

    /** The server's cipher specs that are known suites here. */
    CipherSuite[] getCipherSuites() {
        Vector v = new Vector();
        for (int i = 0; i < cipherSpecs.length; i++) {
            // Specs with no match give -1 and suites that cannot be loaded here are skipped, so
            // the result keeps the server's order but may be shorter or empty; for example specs
            // 0x010080 and 0x000005 give suites for tags 0x04 and 5.
            int tag = MapCipher.fromSSL2Kind(cipherSpecs[i]);
            try {
                if (tag >= 0) {
                    v.addElement(CipherSuiteSupport.getCipherSuite(tag));
                }
            } catch (NoSuchAlgorithmException e) {
            }
        }
        CipherSuite[] r = new CipherSuite[v.size()];
        v.copyInto(r);
        return r;
    }

    /** The server's certificate (SSL 2.0 sends one, no chain); null if it does not parse. */
    X509Certificate getCertificateChain() {
        try {
            // SSL 2.0 sends a single certificate, so one X.509 parse gives the whole chain.
            return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(certificate));
        } catch (CertificateException e) {
            return null;
        }
    }

    public int getMessageType() {
        return 0;
    }

    int getHandshakeType() {
        return 4;
    }

    void initMessage() {
        // There are ten header bytes: four single-byte fields and three two-byte lengths.
        initBufferVersion2(10 + certificate.length + 3 * cipherSpecs.length + connectionID.length);
        try {
            Util.writeUInt8(sessionIDHit, buffer);
            Util.writeUInt8(certificateType, buffer);
            Util.writeUInt8(versionMajor, buffer);
            Util.writeUInt8(versionMinor, buffer);
            Util.writeUInt16(certificate.length, buffer);
            Util.writeUInt16(3 * cipherSpecs.length, buffer);
            Util.writeUInt16(connectionID.length, buffer);
            buffer.write(certificate);
            for (int i = 0; i < cipherSpecs.length; i++) {
                Util.writeUInt24(cipherSpecs[i], buffer);
            }
            buffer.write(connectionID);
        } catch (IOException e) {
        }
    }
}
