/*
 * Models the SSL 2.0 CLIENT-HELLO for both sending and receiving. When built for sending, it turns
 * the offered suites into three-byte cipher specs. When parsed, createTLSClientHello turns it into
 * the MessageClientHello that the rest of the TLS handshake expects. Its wire form goes out
 * through initBufferVersion2, with the counts of specs, session ID and challenge ahead of the
 * data.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.ciphersuite.CipherSuite;
import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.interfaceimpl.SessionID;
import com.zalmerix.tls.record.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import weblogic.security.utils.SSLSetup;

/**
 * SSL 2.0 CLIENT-HELLO, also the SSL 2.0 compatible hello of an SSL 3.0/TLS
 * client: version, three-byte cipher specs, session ID and challenge.
 */
final class MessageClientHelloVersion2 extends HandshakeMessage {

    private int versionMajor;
    private int versionMinor;
    private int[] cipherSpecs;
    private SessionID sessionID;
    private byte[] challenge;

    MessageClientHelloVersion2(SessionID sessionID, CipherSuite[] cipherSuites, ProtocolVersion pv,
                               byte[] challenge) {
        ProtocolVersion hello = pv.getHelloVersion();
        this.versionMajor = hello.getMajor();
        this.versionMinor = hello.getMinor();
        this.sessionID = sessionID;
        this.challenge = challenge;
        // SSL 2.0 kinds are offered only when the hello major is 0 or pv.isRollBack() is true, and
        // TLS tags are offered only when the hello major is 3.
        boolean ssl2 = hello.getMajor() == 0 || pv.isRollBack();
        Vector specs = new Vector();
        // For each suite, an SSL 2.0 kind comes before its TLS tag; for example with hello 3.1,
        // isRollBack true and one suite of tag 0x04, the specs are 0x010080 then 0x000004, while
        // with isRollBack false only 0x000004 remains.
        for (int i = 0; i < cipherSuites.length; i++) {
            int kind = MapCipher.toSSL2Kind(cipherSuites[i].getTag());
            if (ssl2 && kind >= 0) {
                specs.addElement(new Integer(kind));
            }
            if (hello.getMajor() == 3) {
                specs.addElement(new Integer(cipherSuites[i].getTag()));
            }
        }
        cipherSpecs = new int[specs.size()];
        for (int i = 0; i < cipherSpecs.length; i++) {
            cipherSpecs[i] = ((Integer) specs.elementAt(i)).intValue();
        }
    }

    MessageClientHelloVersion2(InputStream in, Vector rcvdCertRequest) throws IOException {
        versionMajor = Util.readUInt8(in);
        versionMinor = Util.readUInt8(in);
        int specLength = Util.readUInt16(in);
        int sidLength = Util.readUInt16(in);
        int challengeLength = Util.readUInt16(in);
        // Each spec is three bytes, so the spec length must divide by 3. The challenge must be 16
        // to 32 bytes, which also keeps it within the 32-byte random built from it later.
        if (specLength % 3 != 0 || challengeLength < 16 || challengeLength > 32) {
            throw new IOException("Bad SSL 2.0 client hello");
        }
        cipherSpecs = new int[specLength / 3];
        for (int i = 0; i < cipherSpecs.length; i++) {
            cipherSpecs[i] = Util.readUInt24(in);
        }
        sessionID = new SessionID(Util.readBytes(in, sidLength));
        challenge = Util.readBytes(in, challengeLength);
        SSLSetup.debug(3, "SSL 2.0 ClientHello " + versionMajor + "." + versionMinor);
    }

    int getVersionMajor() {
        return versionMajor;
    }

    /**
     * The ClientHello a TLS server takes this hello for: the challenge,
     * right-aligned, is the client random; the SSL 2.0-only specs are left out.
     */
    MessageClientHello createTLSClientHello() {
        byte[] random = new byte[32];
        // Right alignment pads a short challenge with leading zeros; for example a 16-byte
        // challenge fills bytes 16 to 31 and leaves bytes 0 to 15 zero.
        System.arraycopy(challenge, 0, random, 32 - challenge.length, challenge.length);
        Vector tags = new Vector();
        for (int i = 0; i < cipherSpecs.length; i++) {
            // Only specs with a zero top byte are TLS tags; SSL 2.0 kinds such as 0x010080 are
            // dropped, not translated.
            if ((cipherSpecs[i] >> 16) == 0) {
                tags.addElement(new Integer(cipherSpecs[i]));
            }
        }
        int[] t = new int[tags.size()];
        for (int i = 0; i < t.length; i++) {
            t[i] = ((Integer) tags.elementAt(i)).intValue();
        }
        return new MessageClientHello(versionMajor, versionMinor, new MessageRandom(random), sessionID, t);
    }

    public int getMessageType() {
        return 0;
    }

    int getHandshakeType() {
        return 1;
    }

    void initMessage() {
        byte[] sid = sessionID.getID();
        initBufferVersion2(8 + 3 * cipherSpecs.length + sid.length + challenge.length);
        try {
            Util.writeUInt8(versionMajor, buffer);
            Util.writeUInt8(versionMinor, buffer);
            Util.writeUInt16(3 * cipherSpecs.length, buffer);
            Util.writeUInt16(sid.length, buffer);
            Util.writeUInt16(challenge.length, buffer);
            for (int i = 0; i < cipherSpecs.length; i++) {
                Util.writeUInt24(cipherSpecs[i], buffer);
            }
            buffer.write(sid);
            buffer.write(challenge);
        } catch (IOException e) {
            SSLSetup.debug(3, e, "SSL 2.0 ClientHello not encoded");
        }
    }
}
