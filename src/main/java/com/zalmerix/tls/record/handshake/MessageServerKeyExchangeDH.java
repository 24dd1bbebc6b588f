/*
 * Holds the DH ServerKeyExchange values p, g and Ys, either given by the server or parsed from a
 * received body, and keeps their encoded form in params so a signature is made or checked over
 * exactly those bytes. The encoding comes from the RSA variant's encodeParams, so both messages
 * lay out values the same way. initMessage writes params and, only when a signature is set, the
 * signature with a 16-bit length prefix.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.record.Util;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;

/**
 * ServerKeyExchange of the DH suites: p, g and the server's public value Ys,
 * signed (DSS) or, for anonymous suites, not.
 */
final class MessageServerKeyExchangeDH extends HandshakeMessage {

    private BigInteger p;
    private BigInteger g;
    private BigInteger ys;
    private byte[] params;
    private byte[] signature;

    MessageServerKeyExchangeDH(BigInteger p, BigInteger g, BigInteger ys) {
        this.p = p;
        this.g = g;
        this.ys = ys;
        // Encoded once here; p, g and ys have no setters, so params always matches them.
        this.params = MessageServerKeyExchangeRSA.encodeParams(p, g, ys);
        this.signature = null;
    }

    MessageServerKeyExchangeDH(InputStream in) throws IOException {
        byte[] pb = Util.readBytesLength16(in);
        byte[] gb = Util.readBytesLength16(in);
        byte[] yb = Util.readBytesLength16(in);
        // Signum 1 reads each field as unsigned big-endian, so a leading high bit never makes a
        // value negative.
        p = new BigInteger(1, pb);
        g = new BigInteger(1, gb);
        ys = new BigInteger(1, yb);
        params = MessageServerKeyExchangeRSA.encodeParams(p, g, ys);
        // A signature is read only when bytes remain after Ys; an anonymous suite's body ends
        // there, leaving signature null.
        signature = in.available() > 0 ? Util.readBytesLength16(in) : null;
    }

    BigInteger getP() {
        return p;
    }

    BigInteger getG() {
        return g;
    }

    BigInteger getYs() {
        return ys;
    }

    /** The encoded parameters, as the signature covers them. */
    byte[] getParams() {
        return params;
    }

    byte[] getSignature() {
        return signature;
    }

    void setSignature(byte[] signature) {
        this.signature = signature;
    }

    int getHandshakeType() {
        return SERVER_KEY_EXCHANGE;
    }

    void initMessage() {
        // Sized as params plus, with a signature, its bytes and two length bytes; e.g. 300 bytes
        // of params and a 46-byte signature give 348.
        initBuffer(params.length + (signature == null ? 0 : signature.length + 2));
        buffer.write(params, 0, params.length);
        if (signature != null) {
            try {
                Util.writeBytesLength16(signature, buffer);
            } catch (IOException e) {
            }
        }
    }
}
