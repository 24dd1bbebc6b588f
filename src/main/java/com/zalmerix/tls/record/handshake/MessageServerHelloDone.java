/*
 * Represents a ServerHelloDone, which has no body, so encoding sets up an empty buffer.
 */
package com.zalmerix.tls.record.handshake;

/**
 * ServerHelloDone: the server's part of the hello phase is over.
 */
final class MessageServerHelloDone extends HandshakeMessage {

    MessageServerHelloDone() {
    }

    int getHandshakeType() {
        return SERVER_HELLO_DONE;
    }

    void initMessage() {
        initBuffer(0);
    }
}
