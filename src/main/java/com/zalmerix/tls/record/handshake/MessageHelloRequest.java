/*
 * Represents a HelloRequest, which has an empty body, so encoding only sets up a zero-length
 * buffer.
 */
package com.zalmerix.tls.record.handshake;

/**
 * HelloRequest: the server asks the client to start a handshake. The client
 * also feeds one to itself to start its first handshake.
 */
final class MessageHelloRequest extends HandshakeMessage {

    MessageHelloRequest() {
    }

    int getHandshakeType() {
        return HELLO_REQUEST;
    }

    void initMessage() {
        initBuffer(0);
    }
}
