package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.ciphersuite.CipherSuite;
import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.interfaceimpl.SessionID;
import com.zalmerix.tls.record.alert.Alert;

import java.io.IOException;

/**
 * Represents the client handshake state when no handshake is being performed with a remote
 * party. In this state, a new handshake can be started by sending a client hello message to a
 * server. 
 * 
 */
final class ClientStateNoHandshake extends HandshakeState {

    ClientStateNoHandshake(HandshakeHandler handler) {
        super(handler);
    }

	void handle (HandshakeMessage msg) throws IOException {
        SessionID pendingSession = handler.getPendingSessionID();

		final ProtocolVersion proposedProtocolVersion;
		final MessageRandom sentRandom;
		Alert alert;

		// Only handshake type 0 (hello_request) starts a new hello from this state. Any other type
		// gets a fatal alert 10 (unexpected_message).
		switch (msg.getHandshakeType()) {
		case 0:
			proposedProtocolVersion = handler.getProtocolVersion();
            
            CipherSuite cipherSuites[] = handler.getEnabledCipherSuites();

            if (proposedProtocolVersion.isSSL2Hello()) {
                // SSLv2-compatible hello with a 16-byte challenge.
                MessageClientHelloVersion2 clientHelloMsg = new MessageClientHelloVersion2(pendingSession, cipherSuites,
                        proposedProtocolVersion, (new MessageRandom(16)).toByteArray());

                // take the random from the equivalent TLS client hello
                sentRandom = clientHelloMsg.createTLSClientHello().getRandom();
                // write version2 compatible client hello message
                handler.write(clientHelloMsg);
                // Flushed at once because write(Message) only buffers.
                handler.flush();

            } else { // normal non-SSLv2 hello
                MessageClientHello clientHelloMsg = new MessageClientHello(pendingSession, cipherSuites,
						proposedProtocolVersion, new MessageRandom());

                // write client hello message, keep track of the random sent
                sentRandom = clientHelloMsg.getRandom();
                handler.write(clientHelloMsg);
                handler.flush();
			}
			// The client random is set before the state moves on, so ClientStateSentHello has it
			// from the start.
			handler.setClientRandom(sentRandom.getRandomBytes());
			handler.setState(new ClientStateSentHello(handler));
			break;

		default:
			alert = new Alert(Alert.FATAL, 10);
			handler.fireAlert(alert);
		}
	}
}
