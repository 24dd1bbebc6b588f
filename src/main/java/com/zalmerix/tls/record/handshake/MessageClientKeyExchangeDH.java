/*
 * Carries the Diffie-Hellman ClientKeyExchange, the client's public value Yc, as a byte string
 * with a two-byte length; it is either parsed from a body or encoded for sending.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.record.Util;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;

/**
 * ClientKeyExchange of the DH suites: the client's public value Yc.
 */
final class MessageClientKeyExchangeDH extends HandshakeMessage {

    private BigInteger yc;

    MessageClientKeyExchangeDH(BigInteger yc) {
        this.yc = yc;
    }

    MessageClientKeyExchangeDH(InputStream in) throws IOException {
        // Signum 1 reads the bytes as an unsigned magnitude, so a leading byte of 0x80 or more
        // still gives a positive Yc.
        yc = new BigInteger(1, Util.readBytesLength16(in));
    }

    BigInteger getYc() {
        return yc;
    }

    int getHandshakeType() {
        return CLIENT_KEY_EXCHANGE;
    }

    void initMessage() {
        byte[] b = Util.toUnsignedInteger(yc);
        initBuffer(b.length + 2);
        try {
            Util.writeBytesLength16(b, buffer);
        } catch (IOException e) {
        }
    }
}
