/*
 * Carries the SSL 2.0 SERVER-VERIFY challenge: built from the client's challenge when sending, or
 * taken as the whole remaining stream when receiving, and written through the version-2 buffer
 * instead of the usual handshake header.
 */
package com.zalmerix.tls.record.handshake;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * SSL 2.0 SERVER-VERIFY: the client's challenge, sent back encrypted.
 */
final class MessageServerVerify extends HandshakeMessage {

    private byte[] challenge;

    MessageServerVerify(byte[] challenge) {
        this.challenge = challenge;
    }

    MessageServerVerify(InputStream in) throws IOException {
        // No length field is read: every byte until end of stream belongs to the challenge, so the
        // stream must end at the message boundary.
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            b.write(c);
        }
        challenge = b.toByteArray();
    }

    byte[] getChallenge() {
        return challenge;
    }

    public int getMessageType() {
        return 0;
    }

    int getHandshakeType() {
        return 5;
    }

    void initMessage() {
        initBufferVersion2(challenge.length);
        buffer.write(challenge, 0, challenge.length);
    }
}
