/*
 * Cuts messages and application data into records for the write handler. The fragment limit is
 * read again on every send, so a changed limit applies from the next message.
 */
package com.zalmerix.tls.record;

import java.io.IOException;

/**
 * Splits outgoing data into records no larger than the write handler's
 * fragment length. SSL 2.0 messages (type 0) are sent whole.
 */
final class MessageFragmentor {

    private WriteHandler writeHandler;

    MessageFragmentor(WriteHandler writeHandler) {
        this.writeHandler = writeHandler;
    }

    /** Application data. */
    void write(byte[] data, int offset, int length) throws IOException {
        send(Message.APPLICATION_DATA, data, offset, length);
    }

    void write(Message message) throws IOException {
        byte[] data = message.toByteArray();
        // Type 0 skips fragmenting, so an SSL 2.0 message goes out as one record whatever its
        // size.
        if (message.getMessageType() == Message.SSL_20_RECORD) {
            writeHandler.compressEncryptSend(0, data);
        } else {
            send(message.getMessageType(), data, 0, data.length);
        }
    }

    private void send(int type, byte[] data, int offset, int length) throws IOException {
        int max = writeHandler.getWriteFragmentLength();
        // Because this is a do-while, a zero length still sends one empty record. With max 16384
        // and length 40000 it sends 16384, then 16384, then 7232 bytes.
        do {
            int n = length > max ? max : length;
            writeHandler.compressEncryptSend(type, data, offset, n);
            offset += n;
            length -= n;
        } while (length > 0);
    }
}
