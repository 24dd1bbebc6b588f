/*
 * Carries the client's CertificateVerify signature as an opaque byte string with a two-byte
 * length, either built from a signature for sending or parsed from an incoming body.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.record.Util;

import java.io.IOException;
import java.io.InputStream;

/**
 * CertificateVerify: the client's signature over the handshake so far.
 */
final class MessageCertificateVerify extends HandshakeMessage {

    private byte[] signature;

    MessageCertificateVerify(byte[] signature) {
        this.signature = signature;
    }

    MessageCertificateVerify(InputStream in) throws IOException {
        // The signature bytes are kept as read; nothing here checks them against the handshake.
        signature = Util.readBytesLength16(in);
    }

    byte[] getSignature() {
        return signature;
    }

    int getHandshakeType() {
        return CERTIFICATE_VERIFY;
    }

    void initMessage() {
        initBuffer(signature.length + 2);
        try {
            Util.writeBytesLength16(signature, buffer);
        } catch (IOException e) {
        }
    }
}
