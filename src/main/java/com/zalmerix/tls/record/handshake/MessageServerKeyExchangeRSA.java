/*
 * Represents the RSA export ServerKeyExchange: a temporary modulus and exponent plus the signature
 * over them. The server builds it from a key and sets the signature afterwards, while the
 * receiving side parses modulus, exponent and signature from the stream. encodeParams produces the
 * length-prefixed form used both for sending and for the bytes the signature covers, and the DH
 * message reuses it.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.record.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;

/**
 * ServerKeyExchange of the RSA export suites: the temporary RSA key (modulus
 * and exponent), signed with the server's certificate key.
 */
final class MessageServerKeyExchangeRSA extends HandshakeMessage {

    private BigInteger modulus;
    private BigInteger exponent;
    private byte[] params;
    private byte[] signature;

    MessageServerKeyExchangeRSA(BigInteger modulus, BigInteger exponent) {
        this.modulus = modulus;
        this.exponent = exponent;
        this.params = encodeParams(modulus, exponent);
    }

    MessageServerKeyExchangeRSA(InputStream in) throws IOException {
        modulus = new BigInteger(1, Util.readBytesLength16(in));
        exponent = new BigInteger(1, Util.readBytesLength16(in));
        params = encodeParams(modulus, exponent);
        // Unlike the DH form, a signature is always read here, because this exchange is always
        // signed.
        signature = Util.readBytesLength16(in);
    }

    /** The values as ServerKeyExchange parameters: each unsigned, with a 16-bit length (also the DH form). */
    static byte[] encodeParams(BigInteger... values) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try {
            // Each value takes its unsigned bytes plus two length bytes; e.g. a 64-byte modulus
            // and a 3-byte exponent give 66 + 5 = 71 bytes.
            for (int i = 0; i < values.length; i++) {
                Util.writeBytesLength16(Util.toUnsignedInteger(values[i]), b);
            }
        } catch (IOException e) {
        }
        return b.toByteArray();
    }

    BigInteger getModulus() {
        return modulus;
    }

    BigInteger getExponent() {
        return exponent;
    }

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
        // The signature must be set before the message is written; the two extra bytes are its
        // length prefix.
        initBuffer(params.length + signature.length + 2);
        buffer.write(params, 0, params.length);
        try {
            Util.writeBytesLength16(signature, buffer);
        } catch (IOException e) {
        }
    }
}
