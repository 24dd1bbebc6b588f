/*
 * Carries an SSL 2.0 finished message as raw bytes, either read to the end of the stream or given
 * for sending, with who choosing between the client and server variants.
 */
package com.zalmerix.tls.record.handshake;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * SSL 2.0 CLIENT-FINISHED (who 1: the connection ID) and SERVER-FINISHED
 * (who 0: the session ID).
 */
final class MessageFinishedVersion2 extends HandshakeMessage {

    private int who;
    private byte[] data;

    MessageFinishedVersion2(int who, byte[] data) {
        this.who = who;
        this.data = data;
    }

    MessageFinishedVersion2(int who, InputStream in) throws IOException {
        this.who = who;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            b.write(c);
        }
        data = b.toByteArray();
    }

    byte[] getData() {
        return data;
    }

    public int getMessageType() {
        return 0;
    }

    int getHandshakeType() {
        // Only who 1 gives 3; every other value, 0 included, gives 6.
        return who == 1 ? 3 : 6;
    }

    void initMessage() {
        initBufferVersion2(data.length);
        buffer.write(data, 0, data.length);
    }
}
