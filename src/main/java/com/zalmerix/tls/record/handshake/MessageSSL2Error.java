/*
 * Models the SSL 2.0 ERROR message, whose body is only a two-byte error code. The severity is
 * never sent, so a receiver derives it from the code.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.record.Util;

import java.io.IOException;
import java.io.InputStream;

/**
 * SSL 2.0 ERROR: 1 no cipher, 2 no certificate, 4 bad certificate,
 * 6 unsupported certificate type. Only "no certificate" can be a warning
 * (severity 1); the others end the connection (severity 2).
 */
final class MessageSSL2Error extends HandshakeMessage {

    private int severity;
    private int errorCode;

    MessageSSL2Error(int errorCode) {
        this(2, errorCode);
    }

    MessageSSL2Error(int severity, int errorCode) {
        this.severity = severity;
        this.errorCode = errorCode;
    }

    MessageSSL2Error(InputStream in) throws IOException {
        errorCode = Util.readUInt16(in);
        // Code 2 gives severity 1 and every other code gives severity 2, following the rule in the
        // class comment.
        severity = errorCode == 2 ? 1 : 2;
    }

    int getErrorCode() {
        return errorCode;
    }

    int getSeverity() {
        return severity;
    }

    public int getMessageType() {
        return 0;
    }

    int getHandshakeType() {
        return 0;
    }

    void initMessage() {
        initBufferVersion2(2);
        // The code is written big-endian in two bytes; for example code 4 writes 0x00 then 0x04.
        buffer.write(errorCode >> 8);
        buffer.write(errorCode);
    }
}
