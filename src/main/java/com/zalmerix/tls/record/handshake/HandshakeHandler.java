/*
 * The states call back into this handler to read and store what they agree on and to send
 * messages. Records arrive through handleHandshakeMessages, handleVersion2HandshakeMessages and
 * handleChangeCipherSpec. Every handshake message except HelloRequest, sent or received, is
 * appended to handshakeMessages, the transcript covered by the Finished and CertificateVerify
 * hashes. Keys from generateSecurityParameters wait as pending read and write states until
 * ChangeCipherSpec is received or sent. A start method must run first to set the state, and
 * handshakeCompleted clears the per-handshake fields so the connection can handshake again.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.ciphersuite.CipherSuite;
import com.zalmerix.tls.ciphersuite.CipherSuiteSupport;
import com.zalmerix.tls.ciphersuite.SecurityParameters;
import com.zalmerix.tls.interfaceimpl.CertificateSupport;
import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.interfaceimpl.ProtocolVersions;
import com.zalmerix.tls.interfaceimpl.SessionID;
import com.zalmerix.tls.interfaceimpl.TLSConnectionImpl;
import com.zalmerix.tls.interfaceimpl.TLSSessionImpl;
import com.zalmerix.tls.record.ChangeCipherSpec;
import com.zalmerix.tls.record.CryptoRecordState;
import com.zalmerix.tls.record.Message;
import com.zalmerix.tls.record.alert.Alert;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Vector;

import javax.net.ssl.SSLException;

import weblogic.security.utils.SSLSetup;

/**
 * Runs the handshake of one connection: it reassembles the handshake messages
 * from the records, keeps the messages for the Finished hashes, passes each
 * message to the current state, and holds what the states agree on (randoms,
 * suite, master secret, pending record states).
 */
public final class HandshakeHandler implements ProtocolVersions {

    private TLSConnectionImpl connection;
    /**
     * The state that receives each dispatched message. States replace it through setState.
     */
    private HandshakeState state;
    private ProtocolVersion protocolVersion;
    private ProtocolVersion helloVersion;
    private SessionID pendingSessionID;
    private TLSSessionImpl pendingSession;
    /**
     * HandshakeMessage.create receives this suite, so messages are parsed under the null suite
     * until a state sets the negotiated one.
     */
    private CipherSuite pendingCipherSuite = CipherSuiteSupport.NULL_WITH_NULL_NULL;
    private byte[] clientRandom;
    private byte[] serverRandom;
    private byte[] masterSecret;
    /**
     * Empty unless setKeyArg is called. Only the SSL 2.0 key derivation reads it.
     */
    private byte[] keyArg = new byte[0];
    /**
     * The transcript: the raw bytes of each handshake message, header included, in the order sent
     * or received.
     */
    private ByteArrayOutputStream handshakeMessages = new ByteArrayOutputStream();
    /**
     * Bytes of a handshake message whose length header asks for more than has arrived. They are
     * put in front of the next record's content.
     */
    private byte[] partial = new byte[0];
    /**
     * Filled by generateSecurityParameters and emptied when the matching ChangeCipherSpec is
     * received or sent.
     */
    private CryptoRecordState pendingReadState;
    private CryptoRecordState pendingWriteState;
    private boolean changeCipherSpecReceived = false;
    private boolean finishedSent = false;
    /**
     * The verify data the peer's Finished must carry. It is computed just before that Finished is
     * appended to the transcript, and is null before then and after completion.
     */
    private byte[] expectedFinished;
    /**
     * A snapshot of the transcript taken before a received CertificateVerify is appended, so its
     * signature can be checked over exactly the messages that preceded it.
     */
    private byte[] handshakeHashBeforeVerify;
    private boolean resumed = false;
    private boolean certificateRequested = false;
    private X509Certificate[] peerCertificates;
    private HandshakeMessage serverKeyExchange;
    /**
     * Passed to HandshakeMessage.createVersion2 on every SSL 2.0 message.
     */
    private Vector rcvdCertRequest = new Vector();

    public HandshakeHandler(TLSConnectionImpl connection, ProtocolVersion helloProtocol, TLSSessionImpl session) {
        this.connection = connection;
        this.protocolVersion = helloProtocol.copy();
        // The hello version is kept apart from protocolVersion, which setProtocolVersion may later
        // replace.
        this.helloVersion = helloProtocol.getHelloVersion();
        this.pendingSession = session;
        this.pendingSessionID = session.getSessionID();
    }

    // ---------------- state and session

    SessionID getPendingSessionID() {
        return pendingSessionID;
    }

    void setPendingSessionID(SessionID id) {
        this.pendingSessionID = id;
    }

    public ProtocolVersion getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(ProtocolVersion pv) {
        this.protocolVersion = pv;
    }

    /** The version the client offered in its hello (the pre-master secret carries it). */
    ProtocolVersion getHelloVersion() {
        return helloVersion;
    }

    /**
     * Names that CipherSuiteSupport does not know are skipped silently, so the result may be
     * shorter than the configured list, or empty.
     */
    CipherSuite[] getEnabledCipherSuites() {
        String[] names = connection.getEnabledCipherSuites();
        Vector v = new Vector();
        for (int i = 0; i < names.length; i++) {
            try {
                v.addElement(CipherSuiteSupport.getCipherSuite(names[i]));
            } catch (NoSuchAlgorithmException e) {
            }
        }
        CipherSuite[] r = new CipherSuite[v.size()];
        v.copyInto(r);
        return r;
    }

    void setState(HandshakeState state) {
        this.state = state;
    }

    public TLSSessionImpl getPendingSession() {
        return pendingSession;
    }

    void setPendingSession(TLSSessionImpl session) {
        this.pendingSession = session;
    }

    CipherSuite getPendingCipherSuite() {
        return pendingCipherSuite;
    }

    void setPendingCipherSuite(CipherSuite cs) {
        this.pendingCipherSuite = cs;
    }

    /** [0]: server gated cryptography is enabled; [1]: a step-up is in progress. */
    boolean[] getSGCFlags() {
        // A new array is built on every call. The step-up flag is always false here.
        return new boolean[] {connection.getSystem().isServerGatedCryptoEnabled(), false};
    }

    CertificateSupport getCertificateSupport() {
        return connection.getCertificateSupport();
    }

    TLSConnectionImpl getConnectionImpl() {
        return connection;
    }

    boolean returnDebugFlag() {
        return connection.returnDebugFlag();
    }

    // ---------------- randoms and keys

    void setClientRandom(byte[] random) {
        this.clientRandom = random;
    }

    public byte[] getClientRandom() {
        return clientRandom;
    }

    void setServerRandom(byte[] random) {
        this.serverRandom = random;
    }

    public byte[] getServerRandom() {
        return serverRandom;
    }

    void setMasterSecret(byte[] secret) {
        this.masterSecret = secret;
    }

    public byte[] getMasterSecret() {
        return masterSecret;
    }

    void setKeyArg(byte[] keyArg) {
        this.keyArg = keyArg;
    }

    void setPeerCertificates(X509Certificate[] chain) {
        this.peerCertificates = chain;
    }

    X509Certificate[] getPeerCertificates() {
        return peerCertificates;
    }

    void setServerKeyExchange(HandshakeMessage msg) {
        this.serverKeyExchange = msg;
    }

    HandshakeMessage getServerKeyExchange() {
        return serverKeyExchange;
    }

    void setCertificateRequested(boolean requested) {
        this.certificateRequested = requested;
    }

    boolean isCertificateRequested() {
        return certificateRequested;
    }

    boolean isResumed() {
        return resumed;
    }

    /**
     * Derives the keys of the pending suite from the master secret. For SSL 3.0
     * and TLS 1.0 they wait in the pending states for ChangeCipherSpec; SSL 2.0
     * switches at once, its sequence numbers running on.
     */
    void generateSecurityParameters() throws NoSuchAlgorithmException {
        boolean client = connection.isClient();
        if (protocolVersion.equals(SSL20)) {
            // The SSL 2.0 challenge is the last 16 bytes of the client random, the same bytes
            // ClientStateSentFinished compares.
            byte[] challenge = Arrays.copyOfRange(clientRandom, clientRandom.length - 16, clientRandom.length);
            SecurityParameters sp = SecurityParameters.createVersion2(pendingCipherSuite, masterSecret,
                    challenge, serverRandom, keyArg);
            // The client writes with the client write keys and reads with the server's. The server
            // does the reverse.
            CryptoRecordState w = client ? sp.getClientWriteState(true) : sp.getServerWriteState(true);
            CryptoRecordState r = client ? sp.getServerWriteState(false) : sp.getClientWriteState(false);
            w.setSequenceCount(connection.getWriteHandler().getCryptoRecordState().getSequenceCount());
            r.setSequenceCount(connection.getReadHandler().getCryptoRecordState().getSequenceCount());
            connection.getWriteHandler().setCryptoRecordState(w);
            connection.getReadHandler().setCryptoRecordState(r);
            return;
        }
        SecurityParameters sp = new SecurityParameters(pendingCipherSuite, protocolVersion, masterSecret,
                clientRandom, serverRandom);
        // The same pairing applies for SSL 3.0 and TLS: own write keys for writing, the peer's for
        // reading.
        pendingWriteState = client ? sp.getClientWriteState(true) : sp.getServerWriteState(true);
        pendingReadState = client ? sp.getServerWriteState(false) : sp.getClientWriteState(false);
        // Keys derived while the state is still ClientStateSentHello mark a resumed session. This
        // is the only place resumed becomes true, and ClientStateReceivedServerHello relies on it.
        resumed = state instanceof ClientStateSentHello;
    }

    // ---------------- output and errors

    void write(Message message) throws IOException {
        // Handshake messages and SSL 2.0 messages (type 0), except HelloRequest, join the
        // transcript before they are written. Anything sent straight through the write handler,
        // such as ChangeCipherSpec, never joins it.
        if ((message.getMessageType() == Message.HANDSHAKE || message.getMessageType() == 0)
            && !(message instanceof MessageHelloRequest)) {
            handshakeMessages.write(message.toByteArray());
        }
        connection.getWriteHandler().write(message);
    }

    void flush() throws IOException {
        connection.getWriteHandler().flush();
    }

    /** Sends ChangeCipherSpec and writes with the pending state from then on. */
    void sendChangeCipherSpec() throws IOException {
        if (pendingWriteState == null) {
            throw new IOException("No pending cipher state");
        }
        // ChangeCipherSpec still goes out under the old write state, and only the records after it
        // use the new keys. Clearing the pending state makes a second call throw instead of
        // reinstalling the same keys.
        connection.getWriteHandler().write(new ChangeCipherSpec());
        connection.getWriteHandler().setCryptoRecordState(pendingWriteState);
        pendingWriteState = null;
    }

    /** Sends this side's Finished message over the handshake so far. */
    void sendFinished() throws IOException, NoSuchAlgorithmException {
        // The verify data covers the transcript as it stood before this Finished, because write
        // appends the Finished only afterwards. The flush pushes the flight out before
        // finishedSent is set.
        byte[] verify = SecurityParameters.computeFinished(protocolVersion, masterSecret, connection.isClient(),
                handshakeMessages.toByteArray());
        write(new MessageFinished(verify));
        flush();
        finishedSent = true;
    }

    public boolean isFinishedSent() {
        return finishedSent;
    }

    /**
     * Whether a received Finished carries the verify data the peer had to send. If not, the
     * failure is recorded and a fatal decrypt_error (51, TLS 1.0) or handshake_failure (40,
     * SSL 3.0) alert is sent.
     */
    boolean checkFinished(MessageFinished msg, String peer) throws IOException {
        // A null expectedFinished, as when no Finished has been parsed since the last reset,
        // always fails.
        if (expectedFinished != null && Arrays.equals(expectedFinished, msg.getVerifyData())) {
            return true;
        }
        connection.setFailureDetails(peer + " Finished does not verify");
        fireAlert(Alert.FATAL, getProtocolVersion().getMinor() == 1 ? 51 : 40);
        return false;
    }

    /** The handshake messages before the last received CertificateVerify. */
    byte[] getHandshakeMessagesBeforeVerify() {
        return handshakeHashBeforeVerify;
    }

    byte[] getHandshakeMessages() {
        return handshakeMessages.toByteArray();
    }

    void fireAlert(Alert alert) throws IOException {
        connection.fireAlertSent(alert);
    }

    /** A fatal handshake_failure alert. */
    void fireAlert() throws IOException {
        fireAlert(new Alert(Alert.FATAL, 40));
    }

    void fireAlert(int level, int type) throws IOException {
        fireAlert(new Alert(level, type));
    }

    /** Ends an SSL 2.0 connection on an error. */
    public void fireSSL2ErrorException(String msg) throws IOException {
        // Only the first failure detail is kept, so an earlier, more specific message survives.
        // The session is invalidated and the connection dropped before the throw, which happens on
        // every call.
        if (connection.getFailureDetails() == null) {
            connection.setFailureDetails(msg);
        }
        pendingSession.invalidate();
        connection.drop();
        throw new SSLException(msg);
    }

    /**
     * An SSL 2.0 error was sent or received: an error of severity 2 ends the
     * connection.
     */
    void handleSSL2Error(int severity, int code) throws IOException {
        // Severities other than 2 are ignored.
        if (severity == 2) {
            fireSSL2ErrorException("SSL 2.0 error " + code);
        }
    }

    // ---------------- entry points

    /** Starts a client handshake: a HelloRequest to the idle client state. */
    public void startClientHandshake() throws IOException {
        // Every per-handshake field is cleared before the state changes, so a new handshake reuses
        // neither the last transcript nor the last Finished.
        handshakeMessages.reset();
        expectedFinished = null;
        changeCipherSpecReceived = false;
        finishedSent = false;
        resumed = false;
        certificateRequested = false;
        pendingCipherSuite = CipherSuiteSupport.NULL_WITH_NULL_NULL;
        setState(new ClientStateNoHandshake(this));
        // A made-up HelloRequest drives the idle client state. It goes straight to dispatch, so it
        // never enters the transcript.
        dispatch(new MessageHelloRequest());
    }

    /** Starts a server handshake: the server waits for the client's hello. */
    public void startServerHandshake() throws IOException {
        handshakeMessages.reset();
        expectedFinished = null;
        changeCipherSpecReceived = false;
        finishedSent = false;
        resumed = false;
        certificateRequested = false;
        pendingCipherSuite = CipherSuiteSupport.NULL_WITH_NULL_NULL;
        // Nothing is dispatched here. The server state acts only when the client's hello arrives.
        setState(new ServerStateNoHandshake(this));
    }

    /**
     * Takes the content of a handshake record: complete messages go to the
     * current state, a message split across records waits for the rest.
     */
    public void handleHandshakeMessages(byte[] content, int length, ProtocolVersion recordVersion)
        throws IOException {
        // Only the first length bytes of content are used, appended after any leftover partial
        // message.
        byte[] all = new byte[partial.length + length];
        System.arraycopy(partial, 0, all, 0, partial.length);
        System.arraycopy(content, 0, all, partial.length, length);
        int p = 0;
        while (all.length - p >= 4) {
            // A header is one type byte and a three-byte big-endian length. For example, length
            // bytes 00 01 02 give 258, so 262 bytes must be present.
            int len = ((all[p + 1] & 0xFF) << 16) | ((all[p + 2] & 0xFF) << 8) | (all[p + 3] & 0xFF);
            // A message longer than what has arrived stops the loop. A 10-byte record whose header
            // announces 20 bytes leaves all 10 bytes in partial, and a following 14-byte record
            // completes the 24.
            if (all.length - p < 4 + len) {
                break;
            }
            byte[] msg = new byte[4 + len];
            System.arraycopy(all, p, msg, 0, msg.length);
            p += msg.length;
            processMessage(msg);
        }
        // What remains, either fewer than 4 bytes or an incomplete message, is kept for the next
        // record. After an exact split, partial is empty.
        partial = new byte[all.length - p];
        System.arraycopy(all, p, partial, 0, partial.length);
    }

    private void processMessage(byte[] msg) throws IOException {
        HandshakeMessage hm;
        try {
            hm = HandshakeMessage.create(new ByteArrayInputStream(msg), pendingCipherSuite, protocolVersion);
        } catch (IllegalArgumentException e) {
            // An unknown type gets alert 10 and a malformed body gets alert 50. Neither message
            // enters the transcript.
            SSLSetup.debug(2, "Unexpected handshake message " + (msg[0] & 0xFF));
            fireAlert(Alert.FATAL, 10);
            return;
        } catch (IOException e) {
            SSLSetup.debug(2, "Handshake message " + (msg[0] & 0xFF) + " not decoded: " + e.getMessage());
            fireAlert(Alert.FATAL, 50);
            return;
        }
        int type = hm.getHandshakeType();
        if (type == HandshakeTypes.FINISHED) {
            // A Finished is accepted only once the master secret exists and the peer's
            // ChangeCipherSpec has switched the read keys.
            if (masterSecret == null || !changeCipherSpecReceived) {
                fireAlert(Alert.FATAL, 10);
                return;
            }
            try {
                // The value is computed for the other side, by negating isClient, over the
                // transcript before this Finished is appended.
                expectedFinished = SecurityParameters.computeFinished(protocolVersion, masterSecret,
                        !connection.isClient(), handshakeMessages.toByteArray());
            } catch (NoSuchAlgorithmException e) {
                fireAlert(Alert.FATAL, 80);
                return;
            }
        }
        if (type == HandshakeTypes.CERTIFICATE_VERIFY) {
            // Taken before the append, so the snapshot excludes the CertificateVerify itself.
            handshakeHashBeforeVerify = handshakeMessages.toByteArray();
        }
        if (type != HandshakeTypes.HELLO_REQUEST) {
            handshakeMessages.write(msg);
        }
        // The state runs after the transcript is updated, so any reply it writes lands after this
        // message.
        dispatch(hm);
    }

    /** Takes the content of an SSL 2.0 record during the handshake. */
    public void handleVersion2HandshakeMessages(byte[] content) throws IOException {
        HandshakeMessage hm;
        try {
            hm = HandshakeMessage.createVersion2(content, rcvdCertRequest);
        } catch (IllegalArgumentException e) {
            fireSSL2ErrorException("Unexpected SSL 2.0 message");
            return;
        }
        if (hm instanceof MessageSSL2Error) {
            MessageSSL2Error err = (MessageSSL2Error) hm;
            if (content.length > 0 && content[0] == 7) {
                // a REQUEST-CERTIFICATE: this client has no certificate to give
                write(err);
                flush();
                return;
            }
            // Any other error message goes to handleSSL2Error and never enters the transcript.
            handleSSL2Error(err.getSeverity(), err.getErrorCode());
            return;
        }
        // The whole SSL 2.0 record content is the message, so it is appended as it is before
        // dispatch.
        handshakeMessages.write(content);
        dispatch(hm);
    }

    /** The peer switched to the pending cipher state. */
    public void handleChangeCipherSpec() throws IOException {
        // A ChangeCipherSpec that arrives before generateSecurityParameters, or a second one,
        // finds no pending state and is refused with alert 10.
        if (pendingReadState == null) {
            fireAlert(Alert.FATAL, 10);
            return;
        }
        connection.getReadHandler().setCryptoRecordState(pendingReadState);
        pendingReadState = null;
        // processMessage checks this flag before it accepts a Finished.
        changeCipherSpecReceived = true;
    }

    /**
     * Runs the current state. A NoSuchAlgorithmException, which sendClientFlight also uses for
     * wrapped crypto errors, becomes the failure detail if none is set and triggers a fatal
     * handshake_failure alert. Other IOExceptions, SSLException included, pass to the caller.
     */
    private void dispatch(HandshakeMessage hm) throws IOException {
        try {
            state.handle(hm);
        } catch (NoSuchAlgorithmException e) {
            if (connection.getFailureDetails() == null) {
                connection.setFailureDetails(e.getMessage());
            }
            fireAlert();
        }
    }

    /**
     * The handshake is done: the session takes what was agreed on, goes into
     * the cache and becomes the connection's session, and the listeners hear of it.
     */
    void handshakeCompleted() {
        // The pending ID is applied only when the session's own ID is empty.
        if (pendingSession.getSessionID().isEmpty() && pendingSessionID != null) {
            pendingSession.setSessionID(pendingSessionID);
        }
        pendingSession.setMasterSecret(masterSecret);
        pendingSession.setCipherSuite(pendingCipherSuite.getDescription());
        pendingSession.setProtocolVersion(protocolVersion);
        if (peerCertificates != null) {
            pendingSession.setPeerCertChain(peerCertificates);
        }
        pendingSession.touch();
        pendingSession.cache();
        // a later handshake on this connection (renegotiation) starts from nothing
        handshakeMessages.reset();
        peerCertificates = null;
        serverKeyExchange = null;
        certificateRequested = false;
        changeCipherSpecReceived = false;
        expectedFinished = null;
        SSLSetup.debug(2, "Handshake completed: " + protocolVersion + " " + pendingCipherSuite.getDescription());
        // The idle state for this side is installed before the connection is told, so a new
        // handshake starts from it. The randoms and master secret stay set until they are
        // overwritten.
        setState(connection.isClient() ? (HandshakeState) new ClientStateNoHandshake(this)
            : new ServerStateNoHandshake(this));
        connection.handshakeCompleted(pendingSession);
    }
}
