/*
 * Last client state of a handshake: it checks the server's closing messages and then calls
 * handshakeCompleted, which resets the handler and installs an idle state. The server's
 * ChangeCipherSpec never reaches this class. HandshakeHandler handles it and refuses any Finished
 * that arrives before it.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.interfaceimpl.ProtocolVersions;
import com.zalmerix.tls.interfaceimpl.SessionID;
import com.zalmerix.tls.record.alert.Alert;

import java.io.IOException;
import java.util.Arrays;

/**
 * The client has sent its Finished: it waits for the server's ChangeCipherSpec
 * and Finished (SSL 2.0: SERVER-VERIFY and SERVER-FINISHED), then the
 * handshake is complete.
 */
final class ClientStateSentFinished extends HandshakeState {

    /**
     * Set by a matching SERVER-VERIFY. SERVER-FINISHED is refused while it is false.
     */
    private boolean serverVerified = false;

    ClientStateSentFinished(HandshakeHandler handler) {
        super(handler);
    }

    void handle(HandshakeMessage msg) throws IOException {
        // SSL 2.0 messages use their own type numbers, so they are routed away before the switch.
        if (handler.getProtocolVersion().equals(ProtocolVersions.SSL20)) {
            handleVersion2(msg);
            return;
        }
        switch (msg.getHandshakeType()) {
        case HandshakeTypes.HELLO_REQUEST:
            break;
        case HandshakeTypes.FINISHED:
            if (!handler.checkFinished((MessageFinished) msg, "Server")) {
                return;
            }
            handler.handshakeCompleted();
            break;
        default:
            handler.fireAlert(Alert.FATAL, 10);
        }
    }

    private void handleVersion2(HandshakeMessage msg) throws IOException {
        switch (msg.getHandshakeType()) {
        case 5: // SERVER-VERIFY: the challenge comes back
            byte[] random = handler.getClientRandom();
            // The challenge is the last 16 bytes of the client random, the same bytes
            // generateSecurityParameters takes.
            byte[] challenge = Arrays.copyOfRange(random, random.length - 16, random.length);
            if (!Arrays.equals(challenge, ((MessageServerVerify) msg).getChallenge())) {
                // fireSSL2ErrorException always throws, so the flag below is set only on a match.
                handler.fireSSL2ErrorException("SSL 2.0 server verify failed");
            }
            serverVerified = true;
            break;
        case 6: // SERVER-FINISHED: the session ID
            if (!serverVerified) {
                handler.fireSSL2ErrorException("SSL 2.0 server finished before server verify");
            }
            handler.setPendingSessionID(new SessionID(((MessageFinishedVersion2) msg).getData()));
            handler.handshakeCompleted();
            break;
        default:
            handler.fireSSL2ErrorException("Unexpected SSL 2.0 message " + msg.getHandshakeType());
        }
    }
}
