/*
 * Models the ServerHello, which is built from the server's chosen version, random, session ID and
 * suite for sending, or parsed from a received body. Parsing reads the version, the 32-byte
 * random, the session ID with a one-byte length, a two-byte suite tag and one compression byte.
 * Encoding writes them in that order, with compression always 0.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.interfaceimpl.SessionID;
import com.zalmerix.tls.record.Util;

import java.io.IOException;
import java.io.InputStream;

import weblogic.security.utils.SSLSetup;

/**
 * ServerHello: the version, random, session ID and cipher suite the server chose.
 */
final class MessageServerHello extends HandshakeMessage {

    private ProtocolVersion protocolVersion;
    private MessageRandom random;
    private SessionID sessionID;
    private int cipherSuiteTag;

    MessageServerHello(ProtocolVersion pv, MessageRandom random, SessionID sessionID, int cipherSuiteTag) {
        this.protocolVersion = pv;
        this.random = random;
        this.sessionID = sessionID;
        this.cipherSuiteTag = cipherSuiteTag;
    }

    MessageServerHello(InputStream in) throws IOException {
        int major = Util.readUInt8(in);
        int minor = Util.readUInt8(in);
        // ProtocolVersion can reject a major and minor pair with IllegalArgumentException; it is
        // turned into an IOException so callers handle a single failure type while parsing.
        try {
            protocolVersion = new ProtocolVersion(major, minor);
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage());
        }
        random = new MessageRandom(Util.readBytes(in, 32));
        sessionID = new SessionID(Util.readBytesLength8(in));
        cipherSuiteTag = Util.readUInt16(in);
        int compression = Util.readUInt8(in);
        // Only the null method, 0, is accepted; any other byte ends parsing before the debug line.
        if (compression != 0) {
            throw new IOException("Unsupported compression method " + compression);
        }
        SSLSetup.debug(3, "ServerHello " + protocolVersion + " suite 0x" + Integer.toHexString(cipherSuiteTag));
    }

    MessageRandom getRandom() {
        return random;
    }

    ProtocolVersion getProtocolVersion() {
        return protocolVersion;
    }

    int getCipherSuiteTag() {
        return cipherSuiteTag;
    }

    SessionID getSessionID() {
        return sessionID;
    }

    int getHandshakeType() {
        return SERVER_HELLO;
    }

    void initMessage() {
        byte[] sid = sessionID.getID();
        initBuffer(38 + sid.length + 3);
        try {
            Util.writeUInt8(protocolVersion.getMajor(), buffer);
            Util.writeUInt8(protocolVersion.getMinor(), buffer);
            buffer.write(random.toByteArray());
            // As a worked size, with a 32-byte session ID the body is 2 + 32 + 1 + 32 + 2 + 1 = 70
            // bytes.
            Util.writeBytesLength8(sid, buffer);
            Util.writeUInt16(cipherSuiteTag, buffer);
            Util.writeUInt8(0, buffer);
        } catch (IOException e) {
            SSLSetup.debug(3, e, "ServerHello not encoded");
        }
    }
}
