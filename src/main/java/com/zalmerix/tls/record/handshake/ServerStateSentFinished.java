/*
 * Final server state of a resumed handshake: only the client's Finished is accepted, it is checked
 * against the handshake so far, and only a matching one completes the handshake; any other message
 * draws a fatal unexpected_message alert.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.record.alert.Alert;

import java.io.IOException;

/**
 * The server resumed a session and sent its Finished first: after the
 * client's ChangeCipherSpec its Finished completes the handshake.
 */
final class ServerStateSentFinished extends HandshakeState {

    ServerStateSentFinished(HandshakeHandler handler) {
        super(handler);
    }

    void handle(HandshakeMessage msg) throws IOException {
        if (msg.getHandshakeType() != HandshakeTypes.FINISHED) {
            handler.fireAlert(Alert.FATAL, Alert.UNEXPECTED_MESSAGE);
            return;
        }
        // A mismatch returns without completing the handshake.
        if (!handler.checkFinished((MessageFinished) msg, "Client")) {
            return;
        }
        handler.handshakeCompleted();
    }
}
