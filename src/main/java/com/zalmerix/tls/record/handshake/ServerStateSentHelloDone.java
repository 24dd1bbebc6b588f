/*
 * Collects the client's second flight after ServerHelloDone. Three flags record what has arrived
 * and enforce the order: a Certificate only when requested and before the key exchange,
 * CertificateVerify only after the key exchange and with a peer chain, and Finished only once
 * every required step has passed. The key exchange derives the master secret and keys; the
 * Finished step answers with the server's ChangeCipherSpec and Finished and completes the
 * handshake.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.ciphersuite.CipherSuite;
import com.zalmerix.tls.ciphersuite.SecurityParameters;
import com.zalmerix.tls.interfaceimpl.CertificateSupport;
import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.interfaceimpl.TLSConnectionImpl;
import com.zalmerix.tls.interfaceimpl.TLSSystem;
import com.zalmerix.tls.record.alert.Alert;

import java.io.IOException;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.X509Certificate;

/**
 * The server after ServerHelloDone: it takes the client's [Certificate],
 * ClientKeyExchange, [CertificateVerify] and, after ChangeCipherSpec,
 * Finished; then it sends ChangeCipherSpec and Finished and the handshake is
 * complete.
 */
final class ServerStateSentHelloDone extends HandshakeState {

    /** The version of the client's hello, which the pre-master secret carries. */
    private int helloMajor;
    private int helloMinor;
    /** The key the pre-master secret is encrypted to (the certificate's or the temporary export key). */
    private PrivateKey keyExchangeKey;
    /**
     * Set by a Certificate message; a missing one is dealt with when ClientKeyExchange arrives.
     */
    private boolean certificateReceived = false;
    /**
     * Set once the master secret exists; it unlocks CertificateVerify and Finished.
     */
    private boolean keyExchanged = false;
    /**
     * Must be set before Finished whenever the client's chain was accepted.
     */
    private boolean certificateVerified = false;

    ServerStateSentHelloDone(HandshakeHandler handler, int helloMajor, int helloMinor, PrivateKey keyExchangeKey) {
        super(handler);
        this.helloMajor = helloMajor;
        this.helloMinor = helloMinor;
        this.keyExchangeKey = keyExchangeKey;
    }

    void handle(HandshakeMessage msg) throws IOException, NoSuchAlgorithmException {
        CipherSuite cs = handler.getPendingCipherSuite();
        ProtocolVersion pv = handler.getProtocolVersion();
        TLSConnectionImpl connection = handler.getConnectionImpl();
        switch (msg.getHandshakeType()) {
        case HandshakeTypes.CERTIFICATE:
            // A Certificate not asked for, a second one, or one after the key exchange is out of
            // order.
            if (!handler.isCertificateRequested() || certificateReceived || keyExchanged) {
                handler.fireAlert(Alert.FATAL, Alert.UNEXPECTED_MESSAGE);
                return;
            }
            certificateReceived = true;
            // certificateReceived is already set, so even after a failed trust check a repeated
            // Certificate is refused.
            checkClientChain(((MessageCertificate) msg).getCertificateChain(), cs, pv);
            break;

        case HandshakeTypes.CLIENT_KEY_EXCHANGE:
            if (keyExchanged) {
                handler.fireAlert(Alert.FATAL, Alert.UNEXPECTED_MESSAGE);
                return;
            }
            // When a certificate was requested and none came before the key exchange, the client
            // is treated as having declined.
            if (handler.isCertificateRequested() && !certificateReceived) {
                // SSL 3.0: the client said no_certificate instead
                checkClientChain(new X509Certificate[0], cs, pv);
            }
            byte[] preMasterSecret = decrypt(((MessageClientKeyExchangeRSA) msg).getEncryptedPreMasterSecret());
            // The master secret comes from the pre-master secret and both randoms, and the pending
            // keys are generated at once so ChangeCipherSpec can switch to them.
            handler.setMasterSecret(SecurityParameters.computeMasterSecret(pv, preMasterSecret,
                    handler.getClientRandom(), handler.getServerRandom()));
            handler.generateSecurityParameters();
            keyExchanged = true;
            break;

        case HandshakeTypes.CERTIFICATE_VERIFY:
            // Verification needs the master secret and the client's public key, so it requires the
            // key exchange and an accepted chain, and may happen only once.
            if (!keyExchanged || handler.getPeerCertificates() == null || certificateVerified) {
                handler.fireAlert(Alert.FATAL, Alert.UNEXPECTED_MESSAGE);
                return;
            }
            if (!verifyCertificate(((MessageCertificateVerify) msg).getSignature(), pv)) {
                connection.setFailureDetails("Client CertificateVerify does not verify");
                // 51: decrypt_error (TLS 1.0), 40: handshake_failure (SSL 3.0)
                handler.fireAlert(Alert.FATAL, pv.getMinor() == 1 ? 51 : 40);
                return;
            }
            certificateVerified = true;
            break;

        case HandshakeTypes.FINISHED:
            // Finished is refused while an accepted client chain is unverified, so a chain without
            // proof of its key never completes the handshake.
            if (!keyExchanged || (handler.getPeerCertificates() != null && !certificateVerified)) {
                handler.fireAlert(Alert.FATAL, Alert.UNEXPECTED_MESSAGE);
                return;
            }
            if (!handler.checkFinished((MessageFinished) msg, "Client")) {
                return;
            }
            // The server's ChangeCipherSpec and Finished follow the client's, the order of a full
            // handshake.
            handler.sendChangeCipherSpec();
            handler.sendFinished();
            handler.handshakeCompleted();
            break;

        default:
            handler.fireAlert(Alert.FATAL, Alert.UNEXPECTED_MESSAGE);
        }
    }

    /**
     * The client's chain must satisfy the trust checks (an empty one only the
     * trust manager); 40 handshake_failure for none, 42 bad_certificate else.
     */
    private void checkClientChain(X509Certificate[] chain, CipherSuite cs, ProtocolVersion pv) throws IOException {
        TLSConnectionImpl connection = handler.getConnectionImpl();
        CertificateSupport certSupport = handler.getCertificateSupport();
        Socket sock = connection.getReadHandler().getSSLIOContext().getSSLSocket();
        if (!certSupport.isServerTrusted(chain, cs.getDescription(), pv, connection.getCertificateCallbackRef(), sock)) {
            connection.setFailureDetails(chain.length == 0 ? "The client sent no certificate"
                : "Client certificate chain is not trusted");
            handler.fireAlert(Alert.FATAL, chain.length == 0 ? 40 : 42);
            return;
        }
        // Only a non-empty accepted chain becomes the peer chain, which is what makes
        // CertificateVerify and the Finished check require verification.
        if (chain.length > 0) {
            handler.setPeerCertificates(chain);
        }
    }

    /**
     * The pre-master secret. A block that does not decrypt to 48 bytes
     * starting with the hello's version is replaced by random bytes, so the
     * failure shows only at Finished (RFC 2246 7.4.7.1).
     */
    private byte[] decrypt(byte[] encrypted) {
        byte[] pms = null;
        try {
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(javax.crypto.Cipher.DECRYPT_MODE, keyExchangeKey);
            pms = c.doFinal(encrypted);
        } catch (GeneralSecurityException e) {
            // A decryption failure takes the same path as a wrong length or version, so every
            // failure looks alike to the client.
            pms = null;
        }
        // E.g. a block that decrypts to 48 bytes starting 3, 0 while the hello said 3.1 is
        // replaced, just like one that fails to decrypt.
        if (pms == null || pms.length != 48 || (pms[0] & 0xFF) != helloMajor || (pms[1] & 0xFF) != helloMinor) {
            pms = new byte[48];
            TLSSystem.getRandomNumberGenerator().nextBytes(pms);
        }
        return pms;
    }

    private boolean verifyCertificate(byte[] signature, ProtocolVersion pv) throws NoSuchAlgorithmException {
        PublicKey key = handler.getPeerCertificates()[0].getPublicKey();
        // The key's algorithm selects both the hash variant and the raw NONEwith signature; any
        // key other than RSA is treated as DSA.
        boolean rsa = "RSA".equals(key.getAlgorithm());
        byte[] hash = SecurityParameters.computeCertificateVerifyHash(pv, handler.getMasterSecret(),
                handler.getHandshakeMessagesBeforeVerify(), rsa);
        try {
            // NONEwith algorithms check the signature over the hash bytes as given, since the hash
            // is computed above.
            Signature s = Signature.getInstance(rsa ? "NONEwithRSA" : "NONEwithDSA");
            s.initVerify(key);
            s.update(hash);
            return s.verify(signature);
        } catch (GeneralSecurityException e) {
            // An unusable key or malformed signature counts as a failed verification, not an
            // error.
            return false;
        }
    }
}
