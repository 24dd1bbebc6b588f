/*
 * Handles the client's first handshake reply while a ClientHello is outstanding, for both the
 * SSLv3/TLS path and the SSLv2 path. The handler is the shared state: this class reads the offered
 * protocol version, pending session and enabled cipher suites from it, and writes back the server
 * random, negotiated version, pending session, cipher suite and master secret. A TLS ServerHello
 * either resumes the pending session through acceptSessionResumption or prepares a fresh one, then
 * moves to ClientStateReceivedServerHello. An SSLv2 SERVER-HELLO is answered directly with
 * CLIENT-MASTER-KEY (for a new session) and CLIENT-FINISHED, then moves to
 * ClientStateSentFinished.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.locale.Resources;
import com.zalmerix.tls.ciphersuite.CipherSuite;
import com.zalmerix.tls.ciphersuite.CipherSuiteSupport;
import com.zalmerix.tls.interfaceimpl.CertificateSupport;
import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.interfaceimpl.ProtocolVersions;
import com.zalmerix.tls.interfaceimpl.SessionID;
import com.zalmerix.tls.interfaceimpl.TLSSessionImpl;
import com.zalmerix.tls.record.alert.Alert;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.X509Certificate;

import weblogic.security.utils.SSLCertUtility;
import weblogic.security.utils.SSLIOContext;
import weblogic.security.utils.SSLSetup;

final class ClientStateSentHello extends HandshakeState {
    /**
     * Holds the last Alert that handle built before passing it to fireAlert; it is reassigned on
     * each failure path.
     */
    Alert alert;

    ClientStateSentHello(HandshakeHandler handshakeHandler) {
        super(handshakeHandler);
    }

    /**
     * Unexpected handshake types raise a fatal UNEXPECTED_MESSAGE alert. Every rejection path
     * returns without calling setState, so the handler keeps this state.
     */
    void handle(HandshakeMessage handshakeMessage) throws IOException, NoSuchAlgorithmException {
        // When SSL 2.0 was offered, or the parsed message is an SSLv2 server hello, the message
        // goes to handleVersion2 whatever its handshake type.
        if(this.handler.getProtocolVersion().equals(ProtocolVersions.SSL20)||
        handshakeMessage instanceof MessageServerHelloVersion2){
            this.handleVersion2(handshakeMessage);
        } else{
            switch (handshakeMessage.getHandshakeType()) {
                case HandshakeTypes.HELLO_REQUEST:
                    // A HelloRequest received at this point is ignored, and the state does not
                    // change.
                    break;
    
                case HandshakeTypes.SERVER_HELLO:
                    if (this.handler.returnDebugFlag())
                        System.out.println("SERVER_HELLO \nEnd.");
    
                    MessageServerHello msh = (MessageServerHello) handshakeMessage;
                    // The server random is stored before the version check, so it stays set on the
                    // handler even if the version is then rejected.
                    this.handler.setServerRandom(msh.getRandom().getRandomBytes());
    
                    // Make sure that the version returned by the server
                    // is one we accept given the version the client offered.
                    ProtocolVersion clientVersion = this.handler.getProtocolVersion();
                    ProtocolVersion serverVersion = msh.getProtocolVersion();
                    // The server's version is accepted only if it matches what the client offered
                    // or is allowed by a roll flag. TLS 1.0 is accepted when TLS 1.0 was offered,
                    // or when SSL 3.0 or SSL 2.0 was offered with roll-forward. SSL 3.0 is
                    // accepted when SSL 3.0 was offered, when SSL 2.0 was offered with
                    // roll-forward, or when TLS 1.0 was offered with roll-back. For example, if
                    // the client offered TLS10 with isRollBack() true and the server answers
                    // SSL30, the handler switches to SSL30.
                    if (serverVersion.equals(ProtocolVersions.TLS10) &&
                    (clientVersion.equals(ProtocolVersions.TLS10) ||
                    (clientVersion.equals(ProtocolVersions.SSL30) && clientVersion.isRollForward()) ||
                    (clientVersion.equals(ProtocolVersions.SSL20) && clientVersion.isRollForward()))) {
                        // Reset the record version before switching to the
                        // negotiated protocol version.
                        serverVersion.resetRecord();
                        this.handler.setProtocolVersion(serverVersion);
                    } else if (serverVersion.equals(ProtocolVersions.SSL30) &&
                    (clientVersion.equals(ProtocolVersions.SSL30) ||
                    (clientVersion.equals(ProtocolVersions.SSL20) && clientVersion.isRollForward()) ||
                    (clientVersion.equals(ProtocolVersions.TLS10) && clientVersion.isRollBack()))) {
                        // Reset the record version before switching to the
                        // negotiated protocol version.
                        serverVersion.resetRecord();
                        this.handler.setProtocolVersion(serverVersion);
                    } else {
                        // The client and server version numbers did not match.
                        alert = new Alert(Alert.FATAL, Alert.PROTOCOL_VERSION);
                        // On a version mismatch the break leaves the switch before any session or
                        // cipher work, and no state transition happens.
                        this.handler.fireAlert(alert);
                        // No state transition, exit code.
                        break;
                    }
    
                    // Check to see if there is a session resumption, if there
                    // is then setup the client accordingly otherwise process the
                    // server hello message.
                    if (!acceptSessionResumption(msh)) {
                        // This path runs only when the session was not resumed. On resumption,
                        // acceptSessionResumption has already set the pending cipher suite and
                        // master secret and generated the security parameters.
                        CipherSuite requestedCipherSuite = null;
                        try {
                            // Looking up an unknown or unsupported cipher suite tag throws
                            // NoSuchAlgorithmException.
                            requestedCipherSuite = CipherSuiteSupport.getCipherSuite(msh.getCipherSuiteTag());
                        } catch (NoSuchAlgorithmException e) {
                            if (SSLSetup.getDebugEaten()) {
                                SSLSetup.debug(3, e, "........... Eating Exception ..........");
                            }
                            // The cipher suite could not be resolved, so the no-argument alert is
                            // fired and the method returns before any session change or state
                            // transition.
                            this.handler.fireAlert();
                            return;
                        }
    
                        // No resumption: replace a previously offered session
                        // with a new one, or record the session ID from the server.
                        TLSSessionImpl tlsssclient = this.handler.getPendingSession();
                        SessionID sessId = tlsssclient.getSessionID();
                        SessionID sessId2 = msh.getSessionID();
    
                        // A non-empty client session ID here means the client offered resumption
                        // and the server refused it. That session is invalidated and replaced with
                        // a new one under the server's ID, keeping the same peer ID and session
                        // database.
                        if (!sessId.isEmpty()) {
                            tlsssclient.invalidate();
                            // Create a new session carrying the server's session ID.
                            TLSSessionImpl tlssserver =
                            new TLSSessionImpl(tlsssclient.getPeerID(), tlsssclient.getSessionDB(), sessId2);
                            // Keep the cache flag of the previous session.
                            tlssserver.setCacheOn(tlsssclient.getCacheOn());
                            // Set the pending session to the new instance.
                            this.handler.setPendingSession(tlssserver);
                        } else if (!sessId2.isEmpty()) {
                            // The client offered no session ID, so only the server-assigned ID, if
                            // there is one, is recorded on the pending session. An empty server ID
                            // leaves the session unchanged.
                            this.handler.setPendingSessionID(sessId2);
                        }
                        // For a new session the pending cipher suite is the server's choice as
                        // parsed from the ServerHello; on this path it is not checked against the
                        // enabled list.
                        this.handler.setPendingCipherSuite(requestedCipherSuite);
                    }
    
                    // Resumed and new sessions both reach this transition; only the
                    // version-mismatch, unknown-suite and unexpected-message paths stay in the
                    // current state.
                    this.handler.setState( new ClientStateReceivedServerHello(this.handler));
                    break;
    
                default:
                    // Any handshake type other than HelloRequest or ServerHello is fatal while the
                    // client is waiting for the server's hello.
                    alert = new Alert(Alert.FATAL, Alert.UNEXPECTED_MESSAGE);
                    this.handler.fireAlert(alert);
                    break;
            }
        }
    }

    /**
     * Wraps a single certificate in a one-element array, because isServerTrusted and
     * setPeerCertChain take arrays while the SSLv2 server hello yields only one certificate.
     */
    private X509Certificate[] convertToArray(X509Certificate cert) {
        X509Certificate[] certArray = new X509Certificate[1];
        certArray[0] = cert;
        return certArray;
    }

    /**
     * Returns true only when the server echoed the client's non-empty pending session ID. In that
     * case it also installs the cipher suite and the stored master secret and derives the keys.
     * Returning false leaves the handler untouched, so the caller can treat the hello as a new
     * session.
     */
    private boolean acceptSessionResumption (MessageServerHello msh)
        throws IOException, NoSuchAlgorithmException {
            CipherSuite requestedCipherSuite = null;
            TLSSessionImpl tlsss = null;
            // Checks whether the server resumes the session the client asked for.
            // If not, a new session is created.
            SessionID requestedSessionID = this.handler.getPendingSessionID();
            SessionID msghSessionID = msh.getSessionID();
    
            // Two empty IDs are equal but still count as no resumption. For example, if the client
            // sent no session ID and the server returned none, the result is false.
            if ((msghSessionID.equals(requestedSessionID)) && (!msghSessionID.isEmpty())) {
                // The session ID returned by the server matches
                // what the client asked for.
                tlsss = this.handler.getPendingSession();
                // When getSGCFlags()[1] is true, the enabled-list check is skipped and the
                // server's cipher suite is taken as it is.
                if (!this.handler.getSGCFlags()[1]) {
                    requestedCipherSuite = CipherSuiteSupport.getCipherSuite(
                    msh.getCipherSuiteTag());
                    CipherSuite[] enabledCipherSuites = this.handler.getEnabledCipherSuites();
                    boolean cipherSuiteMatched = false;
                    // The whole enabled list is scanned; a single equal entry is enough to allow
                    // resumption.
                    for (int i = 0; i < enabledCipherSuites.length; i++) {
                        if (enabledCipherSuites[i].equals(requestedCipherSuite)) {
                            cipherSuiteMatched = true;
                        } 
                    }
                    if (!cipherSuiteMatched) {
                        // The server's cipher suite is not enabled here,
                        // so the session is not resumed.
                        return false;
                    } 
                } else {
                    requestedCipherSuite = CipherSuiteSupport.getCipherSuite(msh.getCipherSuiteTag());
                }
    
                // it's a resumed session.
                if (requestedCipherSuite.getKeyAgreementAlgorithm() != 1) {
                    CertificateSupport certSupport = this.handler.getCertificateSupport();
                    SSLIOContext readCtx =
                    this.handler.getConnectionImpl().getReadHandler().getSSLIOContext();
                    // Check the peer certificates stored with the session.
                    if (!certSupport.isServerTrusted(
                    SSLCertUtility.toJavaX5092(tlsss.getPeerCertificates()),
                    requestedCipherSuite.getDescription(),
                    this.handler.getProtocolVersion(),
                    this.handler.getConnectionImpl().getCertificateCallbackRef(),
                    readCtx.getSSLSocket())) {
                        // 42: bad_certificate
                        this.handler.fireAlert(Alert.FATAL, 42);
                    }
                }
    
                // Use the negotiated cipher suite with the master secret
                // of the resumed session to create the keys.
                this.handler.setPendingCipherSuite(requestedCipherSuite);
                // generateSecurityParameters is called only after the cipher suite and the resumed
                // master secret are both set on the handler, so the key derivation uses these
                // values.
                this.handler.setMasterSecret(tlsss.getMasterSecret());
                this.handler.generateSecurityParameters();
                return true;
            }else
                return false;
    }

    /**
     * Handles only the SSLv2 SERVER-HELLO (type 4); any other type raises an SSLv2 error
     * exception. Either a session hit or a full key exchange ends in CLIENT-FINISHED.
     */
    void handleVersion2(HandshakeMessage handshakeMessage) throws IOException, NoSuchAlgorithmException {
    
        switch (handshakeMessage.getHandshakeType()) {
            // SSLv2 SERVER-HELLO
            case 4 :
                if (this.handler.returnDebugFlag())
                    System.out.print("SERVER_HELLO \nEnd.");
    
                // cmk stays null on a session hit, because no CLIENT-MASTER-KEY is sent when the
                // master secret comes from the cached session.
                MessageServerHelloVersion2 msh = (MessageServerHelloVersion2) handshakeMessage;
                MessageClientMasterKey cmk = null;
                CipherSuite pendingCipherSuite;
    
                ProtocolVersion pver = this.handler.getProtocolVersion();
                TLSSessionImpl tlsss = this.handler.getPendingSession();
                SessionID sessID = tlsss.getSessionID();
    
                // SSL 2.0 offered directly is kept (after resetRecord). A higher offered version
                // with roll-back falls back to a new "SSL2" version. Anything else cannot accept
                // an SSLv2 reply.
                if (pver.equals(ProtocolVersions.SSL20)) {
                    // Reset the record version before switching to the
                    // negotiated protocol version.
                    pver.resetRecord();
                    this.handler.setProtocolVersion(pver);
                } else if (pver.isRollBack()) {
                    // A fresh ProtocolVersion is created rather than changing the offered one,
                    // leaving pver as it was.
                    ProtocolVersion tempVer = new ProtocolVersion("SSL2");
                    this.handler.setProtocolVersion(tempVer);
                } else {
                    // This exception path is followed by break, so no state transition happens.
                    this.handler.fireSSL2ErrorException(Resources.getMessage("133"));
                    // no state transition, exit code.
                    break;
                }
    
                // The SSLv2 connection ID acts as the server random; it is also what the
                // CLIENT-FINISHED message below carries back.
                this.handler.setServerRandom(msh.getConnectionID());
    
                // A non-zero session-ID-hit flag means the server claims to resume the client's
                // pending session.
                if (msh.getSession_ID_hit() != 0) {
                    // SESSION hit! The SESSION ID of the client and server
                    // matches.
                    if (sessID.isEmpty()) {
                        // -- client doesn't have a sessionID but the server is
                        // -- asking to resume a session!
                        this.handler.fireSSL2ErrorException(Resources.getMessage("252"));
                        // The server claimed a hit the client cannot honour, so the method returns
                        // before any keys are set or messages are sent.
                        return;
                    }
    
                    // On a hit the cipher suite comes from the cached session, not from the server
                    // hello, and it must still be enabled.
                    CipherSuite requestedCipherSuite = CipherSuiteSupport.getCipherSuite(
                    tlsss.getCipherSuite());
    
                    CipherSuite[] enabledCipherSuites = this.handler.getEnabledCipherSuites();
                    boolean cipherSuiteMatched = false;
                    for (int i = 0; i < enabledCipherSuites.length; i++) {
                        if (enabledCipherSuites[i].equals(requestedCipherSuite)) {
                            cipherSuiteMatched = true;
                        } 
                    }
                    if (!cipherSuiteMatched) {
                            // The session's cipher suite is not enabled: report an error.
                            MessageSSL2Error msge = new MessageSSL2Error(2);
                            // The error message is written and flushed to the peer before local
                            // handling; the same code 2 is passed as the second argument to
                            // handleSSL2Error.
                            this.handler.write(msge);
                            this.handler.flush();
                            this.handler.handleSSL2Error(2, 2);
                            return;
                    }
                    
                    pendingCipherSuite=requestedCipherSuite;  
                    this.handler.setPendingCipherSuite(pendingCipherSuite);
                    // The cached master secret replaces key exchange; generateSecurityParameters
                    // follows after both values are set.
                    this.handler.setMasterSecret(tlsss.getMasterSecret());
                    this.handler.generateSecurityParameters();
                } else {
                    // The server did not resume the session: if the client
                    // had sent a session id, replace the pending session
                    // with a new one.
                    if (!sessID.isEmpty()) {
                        // A refused resumption invalidates the old session and starts a new one
                        // with an empty SessionID, keeping the peer ID and session database.
                        tlsss.invalidate();
                        tlsss =
                        new TLSSessionImpl(tlsss.getPeerID(), tlsss.getSessionDB(), new SessionID());
                        this.handler.setPendingSession(tlsss);
                    }
    
                    // The selected Cipher Suite must be one of the
                    // enabled Cipher Suites.
                    pendingCipherSuite = matchCipherSuites(msh.getCipherSuites());
                    // matchCipherSuites throws NoSuchAlgorithmException when nothing matches; that
                    // exception propagates out of handle with no error message sent.
                    this.handler.setPendingCipherSuite(pendingCipherSuite);
    
                    // Only X.509 certificates (type 1) are supported.
                    if (msh.getCertificateType() != 1) {
                        MessageSSL2Error msge = new MessageSSL2Error(6);
                        this.handler.write(msge);
                        this.handler.flush();
                        this.handler.handleSSL2Error(2, 6);
                        return;
                    }
    
                    CertificateSupport certSupport = this.handler.getCertificateSupport();
                    // Only the single certificate from the server hello is checked and stored as
                    // the peer chain.
                    X509Certificate[] certArray = convertToArray(msh.getCertificateChain());
                    if (!certSupport.isServerTrusted(
                        certArray,
                        this.handler.getPendingCipherSuite().getDescription(),
                        this.handler.getProtocolVersion(),
                        this.handler.getConnectionImpl().getCertificateCallbackRef())) {
                        MessageSSL2Error msge = new MessageSSL2Error(4);
                        this.handler.write(msge);
                        this.handler.flush();
                        this.handler.handleSSL2Error(2, 4);
                        return;
                    }
                    // The chain is stored only after the trust check succeeds; each failure above
                    // returns after sending the SSLv2 error.
                    this.handler.getPendingSession().setPeerCertChain(certArray);
    
                    // Generate the Master Secret and Write the Client Master Key
                    // Message
                    PublicKey pub_key = msh.getCertificateChain().getPublicKey();
                    // The master-key message is built from the server certificate's public key and
                    // the handler, then written and flushed.
                    cmk = new MessageClientMasterKey(handler, pub_key);
                    this.handler.write(cmk);
                    // The message is written before the security parameters
                    // are generated.
                    this.handler.flush();
                    // Security parameters are generated only after CLIENT-MASTER-KEY has been
                    // flushed.
                    this.handler.generateSecurityParameters();
                }
                // 1: client finished
                MessageFinishedVersion2 ftl = new MessageFinishedVersion2(
                1, this.handler.getServerRandom());
                // Both the hit and the new-session paths send CLIENT-FINISHED (type 1) carrying
                // the connection ID stored as the server random.
                this.handler.write(ftl);
                this.handler.flush();
    
                // The transition happens only after CLIENT-FINISHED has been flushed.
                this.handler.setState(new ClientStateSentFinished(this.handler));
                break;
    
            default :
                // Any SSLv2 message other than SERVER-HELLO at this point raises an SSLv2 error
                // exception, with no state change.
                this.handler.fireSSL2ErrorException(Resources.getMessage("137"));
                break;
        }
    }

    /** Returns the first enabled cipher suite offered by the server that is an SSLv2 cipher. */
    public CipherSuite matchCipherSuites(CipherSuite[] rcipherSuites) throws NoSuchAlgorithmException {
        // The outer loop runs over the client's enabled suites, so the client's preference order
        // decides the result, not the server's order.
        CipherSuite[] enabledCipherSuites = this.handler.getEnabledCipherSuites();
        this.handler.getCertificateSupport();
    
        // Example: if enabled is [A, B], the server offers [B, A] and both are SSLv2 ciphers, A is
        // returned. A suite the server offers is skipped unless MapCipher.isSSL2Cipher returns 1
        // for its tag.
        for (int i = 0; i < enabledCipherSuites.length; i++) {
            for (int j = 0; j < rcipherSuites.length; j++) {
                if (enabledCipherSuites[i].equals(rcipherSuites[j])
                    && MapCipher.isSSL2Cipher(rcipherSuites[j].getTag()) == 1) {
                    return enabledCipherSuites[i];
                }
            }
        }
        // An empty list from either side, or no common SSLv2 cipher, ends here.
        throw new NoSuchAlgorithmException();
    }
}
