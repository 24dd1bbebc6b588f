/*
 * Carries the ECDH ClientKeyExchange point as opaque bytes. Parsing and encoding handle only its
 * one-byte length, so nothing here checks the form of the point.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.record.Util;

import java.io.IOException;
import java.io.InputStream;

/**
 * ClientKeyExchange of the ECDH suites: the client's ephemeral public point,
 * uncompressed (0x04, x, y), with a one-byte length.
 */
final class MessageClientKeyExchangeECDH extends HandshakeMessage {

    private byte[] point;

    MessageClientKeyExchangeECDH(byte[] point) {
        this.point = point;
    }

    MessageClientKeyExchangeECDH(InputStream in) throws IOException {
        // The point is kept exactly as read, and its one-byte length limits it to 255 bytes.
        point = Util.readBytesLength8(in);
    }

    byte[] getPoint() {
        return point;
    }

    int getHandshakeType() {
        return CLIENT_KEY_EXCHANGE;
    }

    void initMessage() {
        initBuffer(point.length + 1);
        try {
            Util.writeBytesLength8(point, buffer);
        } catch (IOException e) {
        }
    }
}
