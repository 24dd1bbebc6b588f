/*
 * Carries the RSA ClientKeyExchange, whose framing depends on the version. With minor version 1
 * the encrypted secret has a two-byte length; otherwise it is the whole body. The flag is fixed at
 * construction from pv and decides both parsing and encoding.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.record.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * ClientKeyExchange of the RSA suites: the encrypted pre-master secret, with
 * a two-byte length in TLS 1.0 and without in SSL 3.0.
 */
final class MessageClientKeyExchangeRSA extends HandshakeMessage {

    private byte[] encryptedPreMasterSecret;
    private boolean tls;

    MessageClientKeyExchangeRSA(byte[] encryptedPreMasterSecret, ProtocolVersion pv) {
        this.encryptedPreMasterSecret = encryptedPreMasterSecret;
        // Only minor 1 counts as TLS here, and any other minor uses the form without a length
        // prefix.
        this.tls = pv.getMinor() == 1;
    }

    MessageClientKeyExchangeRSA(InputStream in, ProtocolVersion pv) throws IOException {
        tls = pv.getMinor() == 1;
        if (tls) {
            encryptedPreMasterSecret = Util.readBytesLength16(in);
        } else {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            int c;
            // Without a length prefix the secret runs to the end of the stream, so the stream must
            // hold this message's body and nothing more.
            while ((c = in.read()) != -1) {
                b.write(c);
            }
            encryptedPreMasterSecret = b.toByteArray();
        }
    }

    byte[] getEncryptedPreMasterSecret() {
        return encryptedPreMasterSecret;
    }

    int getHandshakeType() {
        return CLIENT_KEY_EXCHANGE;
    }

    void initMessage() {
        initBuffer(encryptedPreMasterSecret.length + 2);
        try {
            if (tls) {
                Util.writeBytesLength16(encryptedPreMasterSecret, buffer);
            } else {
                buffer.write(encryptedPreMasterSecret);
            }
        } catch (IOException e) {
        }
    }
}
