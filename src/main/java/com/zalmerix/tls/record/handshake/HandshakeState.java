/*
 * Base of the handshake's state objects: each keeps the HandshakeHandler it was built with and
 * processes one incoming HandshakeMessage at a time through handle.
 */
package com.zalmerix.tls.record.handshake;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

/**
 * A state of the handshake: it handles the next message received.
 */
abstract class HandshakeState {

    protected HandshakeHandler handler;

    HandshakeState(HandshakeHandler handler) {
        this.handler = handler;
    }

    abstract void handle(HandshakeMessage msg) throws IOException, NoSuchAlgorithmException;
}
