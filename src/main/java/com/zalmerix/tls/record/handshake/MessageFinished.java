/*
 * Carries the Finished verify data; the parser takes the whole body as the verify data and checks
 * it has the length the version requires before keeping it.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.interfaceimpl.ProtocolVersion;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Finished: the verify data over the handshake (12 bytes in TLS 1.0, 36 in SSL 3.0).
 */
final class MessageFinished extends HandshakeMessage {

    private byte[] verifyData;

    MessageFinished(byte[] verifyData) {
        this.verifyData = verifyData;
    }

    MessageFinished(InputStream in, ProtocolVersion pv) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        // Reading runs to the end of the stream, so the stream must be bounded to this message's
        // body.
        while ((c = in.read()) != -1) {
            b.write(c);
        }
        verifyData = b.toByteArray();
        // Minor 1 needs 12 bytes and any other minor needs 36; for example a 12-byte body under
        // minor 0 is rejected.
        if (verifyData.length != (pv.getMinor() == 1 ? 12 : 36)) {
            throw new IOException("Bad Finished length " + verifyData.length);
        }
    }

    byte[] getVerifyData() {
        return verifyData;
    }

    int getHandshakeType() {
        return FINISHED;
    }

    void initMessage() {
        initBuffer(verifyData.length);
        buffer.write(verifyData, 0, verifyData.length);
    }
}
