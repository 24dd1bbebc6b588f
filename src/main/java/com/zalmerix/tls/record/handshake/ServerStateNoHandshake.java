/*
 * Handles the first message of a server-side handshake. A ClientHello, or an SSL 2.0 style hello
 * converted to the same form, is checked for a usable version, and the randoms and per-handshake
 * handler state are reset. Then either a cached session is resumed with a short flight ending in
 * the server's Finished, or a fresh session ID and an RSA suite are chosen and the full server
 * flight is written. The next state receives the private key that will decrypt the client's
 * pre-master secret, which is the temporary export key whenever one was sent.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.TLSSession;
import com.zalmerix.tls.TLSSessionDB;
import com.zalmerix.tls.ciphersuite.CipherSuite;
import com.zalmerix.tls.ciphersuite.CipherSuiteSupport;
import com.zalmerix.tls.interfaceimpl.CertificateSupport;
import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.interfaceimpl.ProtocolVersions;
import com.zalmerix.tls.interfaceimpl.SessionID;
import com.zalmerix.tls.interfaceimpl.TLSConnectionImpl;
import com.zalmerix.tls.interfaceimpl.TLSSessionImpl;
import com.zalmerix.tls.interfaceimpl.TLSSystem;
import com.zalmerix.tls.record.alert.Alert;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPublicKey;

import weblogic.security.utils.SSLSetup;

/**
 * The server waiting for a ClientHello (also an SSL 2.0 compatible one asking
 * for SSL 3.0 or TLS 1.0). It picks the version and an RSA suite, resumes a
 * cached session the client offers, or sends ServerHello, Certificate,
 * [ServerKeyExchange], [CertificateRequest] and ServerHelloDone.
 */
final class ServerStateNoHandshake extends HandshakeState implements ProtocolVersions {

    ServerStateNoHandshake(HandshakeHandler handler) {
        super(handler);
    }

    void handle(HandshakeMessage msg) throws IOException, NoSuchAlgorithmException {
        // Any other message as the opening one ends the handshake with a fatal unexpected_message
        // alert.
        if (msg.getHandshakeType() != HandshakeTypes.CLIENT_HELLO) {
            handler.fireAlert(Alert.FATAL, Alert.UNEXPECTED_MESSAGE);
            return;
        }
        MessageClientHello hello;
        if (msg instanceof MessageClientHelloVersion2) {
            MessageClientHelloVersion2 v2 = (MessageClientHelloVersion2) msg;
            if (v2.getVersionMajor() < 3) {
                // an SSL 2.0 only client: this server speaks SSL 3.0 and TLS 1.0
                handler.write(new MessageSSL2Error(1));
                // Flushed before the exception so the error message reaches the client.
                handler.flush();
                handler.fireSSL2ErrorException("SSL 2.0 client hello refused");
                return;
            }
            // The version 2 hello is turned into an ordinary ClientHello, so the rest of the
            // method handles both forms alike.
            hello = v2.createTLSClientHello();
        } else {
            hello = (MessageClientHello) msg;
        }
        TLSConnectionImpl connection = handler.getConnectionImpl();

        // The server's own hello protocol, with its roll-forward and roll-back flags, decides
        // which client versions are acceptable.
        ProtocolVersion version = chooseVersion(hello.getVersionMajor(), hello.getVersionMinor(),
                new ProtocolVersion(connection.getSystem().getHelloProtocol()));
        if (version == null) {
            connection.setFailureDetails("Client version " + hello.getVersionMajor() + "."
                + hello.getVersionMinor() + " not accepted");
            handler.fireAlert(Alert.FATAL, Alert.PROTOCOL_VERSION);
            return;
        }
        handler.setProtocolVersion(version);
        handler.setClientRandom(hello.getRandom().getRandomBytes());
        // State left from an earlier handshake on this connection is cleared so this one starts
        // afresh; the server random is made before either path because both ServerHello forms
        // carry it.
        handler.setPeerCertificates(null);
        handler.setServerKeyExchange(null);
        handler.setCertificateRequested(false);
        MessageRandom serverRandom = new MessageRandom();
        handler.setServerRandom(serverRandom.getRandomBytes());

        // Resumption is tried first, as it needs no certificate or key exchange.
        TLSSessionImpl cached = findSession(hello, version);
        if (cached != null) {
            CipherSuite cs = CipherSuiteSupport.getCipherSuite(cached.getCipherSuite());
            handler.setPendingSession(cached);
            handler.setPendingSessionID(cached.getSessionID());
            handler.setPendingCipherSuite(cs);
            // The ServerHello repeats the cached session ID and suite, which tells the client the
            // full exchange is skipped.
            handler.write(new MessageServerHello(version, serverRandom, cached.getSessionID(), cs.getTag()));
            // The cached master secret is installed and the keys generated before the server sends
            // ChangeCipherSpec and Finished first, so the next state only waits for the client's
            // Finished.
            handler.setMasterSecret(cached.getMasterSecret());
            handler.generateSecurityParameters();
            handler.sendChangeCipherSpec();
            handler.sendFinished();
            SSLSetup.debug(3, "Session resumed: " + cached.getSessionID());
            handler.setState(new ServerStateSentFinished(handler));
            return;
        }

        // With no resumable session and creation disabled, the handshake fails with the handler's
        // default alert and the reason recorded on the connection.
        if (!connection.getEnableSessionCreation()) {
            connection.setFailureDetails("New sessions are not allowed on this connection");
            handler.fireAlert();
            return;
        }
        CertificateSupport certSupport = handler.getCertificateSupport();
        // Only an RSA chain is looked up, so every suite chosen below must use it; a null chain
        // makes chooseCipherSuite return null.
        X509Certificate[] chain = certSupport.getAuthChain("RSA", 0);
        CipherSuite cs = chooseCipherSuite(hello.getCipherSuiteTags(), chain != null);
        if (cs == null) {
            connection.setFailureDetails(chain == null ? "No RSA certificate to serve" : "No cipher suite in common");
            handler.fireAlert();
            return;
        }
        handler.setPendingCipherSuite(cs);
        byte[] id = new byte[32];
        TLSSystem.getRandomNumberGenerator().nextBytes(id);
        SessionID sessionID = new SessionID(id);
        TLSSessionImpl current = handler.getPendingSession();
        // The pending session is replaced by one under the new 32-byte random ID that keeps the
        // peer ID and session database of the one set up for this connection.
        handler.setPendingSession(new TLSSessionImpl(current.getPeerID(), current.getSessionDB(), sessionID));
        handler.setPendingSessionID(sessionID);

        handler.write(new MessageServerHello(version, serverRandom, sessionID, cs.getTag()));
        handler.write(new MessageCertificate(chain));
        KeyPair exportKey = null;
        // The limit is 0 for suites outside the export ones, which skips the whole block.
        int limit = exportLimit(cs);
        // A temporary key is needed only when the certificate key is longer than the limit; e.g. a
        // 2048-bit certificate under a 512-bit suite gets a ServerKeyExchange, a 512-bit one does
        // not.
        if (limit > 0 && ((RSAKey) chain[0].getPublicKey()).getModulus().bitLength() > limit) {
            exportKey = certSupport.getRSAExportKey();
            // The cached export key is reused unless absent or too long; e.g. a cached 1024-bit
            // key under a 512-bit suite is replaced by a newly generated one.
            if (exportKey == null || ((RSAKey) exportKey.getPublic()).getModulus().bitLength() > limit) {
                exportKey = certSupport.generateRSAExportKey(limit, TLSSystem.getRandomNumberGenerator());
            }
            // The temporary key is signed with the certificate's private key so the client can tie
            // it to the certificate.
            handler.write(signedKeyExchange((RSAPublicKey) exportKey.getPublic(), certSupport.getPrivateKey(chain)));
        }
        if (connection.getNeedClientAuth()) {
            X509Certificate[] trusted = certSupport.getTrustedCertificates();
            // The CertificateRequest names every trusted certificate's encoded subject as an
            // acceptable authority; an empty trust store gives an empty list.
            byte[][] names = new byte[trusted.length][];
            for (int i = 0; i < trusted.length; i++) {
                names[i] = trusted[i].getSubjectX500Principal().getEncoded();
            }
            // 1: rsa_sign, 2: dss_sign
            handler.write(new MessageCertificateRequest(new byte[] {1, 2}, names));
            // Recorded so the next state accepts a client Certificate and checks its absence.
            handler.setCertificateRequested(true);
        }
        handler.write(new MessageServerHelloDone());
        handler.flush();
        // The next state gets the hello's version rather than the negotiated one, since the
        // pre-master secret must begin with it, plus the key that decrypts that secret.
        handler.setState(new ServerStateSentHelloDone(handler, hello.getVersionMajor(), hello.getVersionMinor(),
                exportKey != null ? exportKey.getPrivate() : certSupport.getPrivateKey(chain)));
    }

    /**
     * TLS 1.0 when the client offers it (or later) and the server's hello
     * protocol accepts it, else SSL 3.0 on the same terms; null if neither.
     * The rules are those a client applies to the server's answer.
     */
    static ProtocolVersion chooseVersion(int major, int minor, ProtocolVersion own) {
        // E.g. own SSL 3.0 with roll-forward and a client offering 3.1 gives TLS 1.0; own TLS 1.0
        // without roll-back and a client offering 3.0 gives null.
        boolean tls = own.equals(TLS10)
            || ((own.equals(SSL30) || own.equals(SSL20)) && own.isRollForward());
        boolean ssl3 = own.equals(SSL30)
            || (own.equals(SSL20) && own.isRollForward())
            || (own.equals(TLS10) && own.isRollBack());
        // A client major above 3 counts as offering at least TLS 1.0 whatever its minor.
        if ((major > 3 || (major == 3 && minor >= 1)) && tls) {
            return new ProtocolVersion(3, 1);
        }
        // Any major of 3 or more falls back to SSL 3.0 when TLS is not allowed; e.g. a 3.1 client
        // against a plain SSL 3.0 server gets 3.0.
        if (major >= 3 && ssl3) {
            return new ProtocolVersion(3, 0);
        }
        return null;
    }

    /**
     * The first suite of the client's list that is enabled here and has an
     * RSA key exchange (the server's certificate has an RSA key).
     */
    private CipherSuite chooseCipherSuite(int[] offered, boolean rsaChain) {
        if (!rsaChain) {
            return null;
        }
        CipherSuite[] enabled = handler.getEnabledCipherSuites();
        // The client's order decides: the outer loop walks its offer, so its first acceptable tag
        // wins even when a suite earlier in the enabled list comes later in the offer.
        for (int i = 0; i < offered.length; i++) {
            for (int j = 0; j < enabled.length; j++) {
                int ka = enabled[j].getKeyAgreementAlgorithm();
                // Only key agreement values 6, 7 and 8 count as usable with the RSA chain; 7 and 8
                // are the ones exportLimit limits.
                if (enabled[j].getTag() == offered[i] && (ka == 6 || ka == 7 || ka == 8)) {
                    return enabled[j];
                }
            }
        }
        return null;
    }

    /** The RSA key size an export suite allows (7: 512, 8: 1024 bits), 0 for the others. */
    private static int exportLimit(CipherSuite cs) {
        switch (cs.getKeyAgreementAlgorithm()) {
        case 7:
            return 512;
        case 8:
            return 1024;
        default:
            return 0;
        }
    }

    /**
     * The cached, valid session the client asks for, if it has the version
     * negotiated now and its suite is still enabled here and offered by the
     * client; else null.
     */
    private TLSSessionImpl findSession(MessageClientHello hello, ProtocolVersion version)
        throws NoSuchAlgorithmException {
        SessionID offered = hello.getSessionID();
        TLSSessionDB db = handler.getPendingSession().getSessionDB();
        // An empty offered ID or no session database means a full handshake.
        if (offered.isEmpty() || db == null) {
            return null;
        }
        TLSSession s = db.get(offered.getID());
        // An entry that is not this implementation's session, or is no longer valid, is ignored.
        if (!(s instanceof TLSSessionImpl) || !s.isValid()) {
            return null;
        }
        TLSSessionImpl session = (TLSSessionImpl) s;
        // A session without a master secret cannot be resumed, and its version must equal the one
        // negotiated now.
        if (session.getMasterSecret() == null || !version.equals(session.getProtocolVersion())) {
            return null;
        }
        CipherSuite cs = CipherSuiteSupport.getCipherSuite(session.getCipherSuite());
        CipherSuite[] enabled = handler.getEnabledCipherSuites();
        boolean isEnabled = false;
        // The loop checks every enabled suite without stopping early; isEnabled only gates the
        // search of the client's tags below.
        for (int i = 0; i < enabled.length; i++) {
            isEnabled |= enabled[i].equals(cs);
        }
        int[] tags = hello.getCipherSuiteTags();
        for (int i = 0; isEnabled && i < tags.length; i++) {
            if (tags[i] == cs.getTag()) {
                return session;
            }
        }
        return null;
    }

    /** ServerKeyExchange with the temporary RSA key, signed (MD5 + SHA-1) with the certificate's key. */
    private MessageServerKeyExchangeRSA signedKeyExchange(RSAPublicKey key, PrivateKey signer)
        throws NoSuchAlgorithmException {
        MessageServerKeyExchangeRSA ske = new MessageServerKeyExchangeRSA(key.getModulus(), key.getPublicExponent());
        byte[] params = ske.getParams();
        // The signed block is client random, server random, then params; e.g. 32 + 32 + 71 = 135
        // bytes for 71 bytes of params.
        byte[] signed = new byte[64 + params.length];
        System.arraycopy(handler.getClientRandom(), 0, signed, 0, 32);
        System.arraycopy(handler.getServerRandom(), 0, signed, 32, 32);
        System.arraycopy(params, 0, signed, 64, params.length);
        try {
            // NONEwithRSA signs the bytes as given, so feeding the MD5 digest and then the SHA-1
            // digest signs their 16 + 20 = 36-byte concatenation.
            Signature s = Signature.getInstance("NONEwithRSA");
            s.initSign(signer, TLSSystem.getRandomNumberGenerator());
            s.update(MessageDigest.getInstance("MD5").digest(signed));
            s.update(MessageDigest.getInstance("SHA").digest(signed));
            ske.setSignature(s.sign());
        } catch (GeneralSecurityException e) {
            // Any signing failure is raised as NoSuchAlgorithmException, the checked exception
            // handle declares besides IOException.
            throw new NoSuchAlgorithmException("ServerKeyExchange not signed: " + e);
        }
        return ske;
    }
}
