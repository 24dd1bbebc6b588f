/*
 * Models the ClientHello, which is built from local settings for sending, parsed from an incoming
 * body, or assembled from an SSL 2.0 compatible hello. Parsing reads the version, the 32-byte
 * random, the session ID, two-byte suite tags and the compression list, and it rejects a hello
 * that does not offer the null method. initMessage writes the same fields back in wire order and
 * always offers one compression method, null.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.ciphersuite.CipherSuite;
import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.interfaceimpl.SessionID;
import com.zalmerix.tls.record.Util;

import java.io.IOException;
import java.io.InputStream;

import weblogic.security.utils.SSLSetup;

/**
 * ClientHello: the client's version, random, session to resume and cipher
 * suites; only the null compression method.
 */
final class MessageClientHello extends HandshakeMessage {

    private int versionMajor;
    private int versionMinor;
    private MessageRandom random;
    private SessionID sessionID;
    private int[] cipherSuiteTags;

    MessageClientHello(SessionID sessionID, CipherSuite[] cipherSuites, ProtocolVersion pv, MessageRandom random) {
        // The version sent is pv's hello version, not pv itself, and only the tag of each suite is
        // kept.
        ProtocolVersion hello = pv.getHelloVersion();
        this.versionMajor = hello.getMajor();
        this.versionMinor = hello.getMinor();
        this.random = random;
        this.sessionID = sessionID;
        this.cipherSuiteTags = new int[cipherSuites.length];
        for (int i = 0; i < cipherSuites.length; i++) {
            cipherSuiteTags[i] = cipherSuites[i].getTag();
        }
    }

    MessageClientHello(InputStream in, ProtocolVersion pv) throws IOException {
        versionMajor = Util.readUInt8(in);
        versionMinor = Util.readUInt8(in);
        random = new MessageRandom(Util.readBytes(in, 32));
        sessionID = new SessionID(Util.readBytesLength8(in));
        byte[] suites = Util.readBytesLength16(in);
        // Tags are big-endian byte pairs; for example the bytes 00 04 00 05 give tags 4 and 5. An
        // odd trailing byte is dropped by the integer division.
        cipherSuiteTags = new int[suites.length / 2];
        for (int i = 0; i < cipherSuiteTags.length; i++) {
            cipherSuiteTags[i] = ((suites[2 * i] & 0xFF) << 8) | (suites[2 * i + 1] & 0xFF);
        }
        byte[] compression = Util.readBytesLength8(in);
        // The null method may appear anywhere in the list; an empty list leaves the flag false, so
        // the hello is rejected.
        boolean nullCompression = false;
        for (int i = 0; i < compression.length; i++) {
            nullCompression |= compression[i] == 0;
        }
        if (!nullCompression) {
            throw new IOException("Client does not offer null compression");
        }
        SSLSetup.debug(3, "ClientHello " + versionMajor + "." + versionMinor + ", " + cipherSuiteTags.length + " suites");
    }

    /** Used for the TLS equivalent of an SSL 2.0 compatible hello. */
    MessageClientHello(int major, int minor, MessageRandom random, SessionID sessionID, int[] tags) {
        this.versionMajor = major;
        this.versionMinor = minor;
        this.random = random;
        this.sessionID = sessionID;
        // The tag array is stored as given, not copied, so later changes the caller makes to it
        // show here.
        this.cipherSuiteTags = tags;
    }

    MessageRandom getRandom() {
        return random;
    }

    int getVersionMajor() {
        return versionMajor;
    }

    int getVersionMinor() {
        return versionMinor;
    }

    SessionID getSessionID() {
        return sessionID;
    }

    int[] getCipherSuiteTags() {
        return cipherSuiteTags;
    }

    int getHandshakeType() {
        return CLIENT_HELLO;
    }

    void initMessage() {
        byte[] sid = sessionID.getID();
        initBuffer(38 + sid.length + 2 * cipherSuiteTags.length + 2);
        try {
            Util.writeUInt8(versionMajor, buffer);
            Util.writeUInt8(versionMinor, buffer);
            buffer.write(random.toByteArray());
            Util.writeBytesLength8(sid, buffer);
            // The suite list length is counted in bytes, two per tag; for example three suites
            // write 6 and then the three tags.
            Util.writeUInt16(2 * cipherSuiteTags.length, buffer);
            for (int i = 0; i < cipherSuiteTags.length; i++) {
                Util.writeUInt16(cipherSuiteTags[i], buffer);
            }
            // One compression method follows: a count of 1, then method 0.
            Util.writeUInt8(1, buffer);
            Util.writeUInt8(0, buffer);
        } catch (IOException e) {
            SSLSetup.debug(3, e, "ClientHello not encoded");
        }
    }
}
