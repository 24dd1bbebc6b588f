/*
 * Client handshake state that checks each server message after ServerHello against the pending
 * suite and stores what it accepts on the shared HandshakeHandler. Later checks read these stored
 * values. A Certificate must precede ServerKeyExchange for authenticated suites, and
 * ServerHelloDone needs the stored chain and, for Diffie-Hellman agreement, the stored
 * ServerKeyExchange. On ServerHelloDone, sendClientFlight derives the pre-master and master
 * secrets and the keys, writes the client flight and moves to ClientStateSentFinished. Every
 * out-of-order or unexpected message is answered with a fatal alert.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.ciphersuite.CipherSuite;
import com.zalmerix.tls.ciphersuite.SecurityParameters;
import com.zalmerix.tls.interfaceimpl.CertificateSupport;
import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.interfaceimpl.TLSSystem;
import com.zalmerix.tls.record.alert.Alert;

import java.io.IOException;
import java.math.BigInteger;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.KeyAgreement;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPublicKeySpec;

import weblogic.security.utils.SSLSetup;

/**
 * The client after ServerHello: it takes the server's Certificate,
 * ServerKeyExchange and CertificateRequest; on ServerHelloDone it sends its
 * certificate, ClientKeyExchange, CertificateVerify, ChangeCipherSpec and
 * Finished. On a resumed session the server's Finished comes next instead.
 */
final class ClientStateReceivedServerHello extends HandshakeState {

    ClientStateReceivedServerHello(HandshakeHandler handler) {
        super(handler);
    }

    /**
     * The pending suite and version are read once per message. Every rejection sends a fatal alert
     * and returns without changing state.
     */
    void handle(HandshakeMessage msg) throws IOException, NoSuchAlgorithmException {
        CipherSuite cs = handler.getPendingCipherSuite();
        ProtocolVersion pv = handler.getProtocolVersion();
        // During resumption this check runs before the switch, so even a HelloRequest is refused
        // with alert 10.
        if (handler.isResumed() && msg.getHandshakeType() != HandshakeTypes.FINISHED) {
            handler.fireAlert(Alert.FATAL, 10);
            return;
        }
        switch (msg.getHandshakeType()) {
        case HandshakeTypes.HELLO_REQUEST:
            // Outside resumption a HelloRequest is ignored in this state.
            break;

        case HandshakeTypes.CERTIFICATE:
            // A second Certificate is refused, and so is any Certificate for an anonymous suite. A
            // non-null peer chain is what marks an earlier Certificate.
            if (cs.isAnonymous() || handler.getPeerCertificates() != null) {
                handler.fireAlert(Alert.FATAL, 10);
                return;
            }
            X509Certificate[] chain = ((MessageCertificate) msg).getCertificateChain();
            CertificateSupport certSupport = handler.getCertificateSupport();
            Socket sock = handler.getConnectionImpl().getReadHandler().getSSLIOContext().getSSLSocket();
            // CertificateSupport decides trust from the chain, the suite description, the version,
            // the certificate callback and the socket. The chain is stored only after it is
            // trusted.
            if (!certSupport.isServerTrusted(chain, cs.getDescription(), pv,
                    handler.getConnectionImpl().getCertificateCallbackRef(), sock)) {
                handler.getConnectionImpl().setFailureDetails("Server certificate chain is not trusted");
                // 42: bad_certificate
                handler.fireAlert(Alert.FATAL, 42);
                return;
            }
            handler.setPeerCertificates(chain);
            break;

        case HandshakeTypes.SERVER_KEY_EXCHANGE:
            // Refused when the suite has no ServerKeyExchange. Also refused when an authenticated
            // suite has not yet stored the Certificate whose key must verify the signature.
            if (!cs.hasServerKeyExchange() || (!cs.isAnonymous() && handler.getPeerCertificates() == null)) {
                handler.fireAlert(Alert.FATAL, 10);
                return;
            }
            if (!cs.isAnonymous() && !verifyServerKeyExchange(msg)) {
                handler.getConnectionImpl().setFailureDetails("ServerKeyExchange signature does not verify");
                // A bad signature gets alert 51 when the minor version is 1 and alert 40
                // otherwise, the same split that checkFinished uses.
                handler.fireAlert(Alert.FATAL, pv.getMinor() == 1 ? 51 : 40);
                return;
            }
            handler.setServerKeyExchange(msg);
            break;

        case HandshakeTypes.CERTIFICATE_REQUEST:
            if (cs.isAnonymous()) {
                // 40: handshake_failure, an anonymous server may not ask for a certificate
                handler.fireAlert(Alert.FATAL, 40);
                return;
            }
            // Only a flag is kept. sendClientFlight reads it to decide whether to look for a
            // client chain.
            handler.setCertificateRequested(true);
            break;

        case HandshakeTypes.SERVER_HELLO_DONE:
            int ka = cs.getKeyAgreementAlgorithm();
            // dh is false for the values that sendClientFlight handles by RSA encryption (6, 7, 8)
            // or by ECDH against the certificate key (5, 12). Every other value takes the branch
            // that reads a DH ServerKeyExchange, so that message must have arrived.
            boolean dh = ka != 6 && ka != 7 && ka != 8 && ka != 5 && ka != 12;
            if ((!cs.isAnonymous() && handler.getPeerCertificates() == null)
                || (dh && handler.getServerKeyExchange() == null)) {
                handler.fireAlert(Alert.FATAL, 10);
                return;
            }
            // The flight goes out before the state changes. If it fails, this state stays in place
            // and the failure reaches HandshakeHandler.dispatch as a NoSuchAlgorithmException.
            sendClientFlight(cs, pv);
            handler.setState(new ClientStateSentFinished(handler));
            break;

        case HandshakeTypes.FINISHED:
            // resumed session: the server finishes first
            if (!handler.isResumed()) {
                handler.fireAlert(Alert.FATAL, 10);
                return;
            }
            // When checkFinished fails it has already sent the alert.
            if (!handler.checkFinished((MessageFinished) msg, "Server")) {
                return;
            }
            // resumed is set only by generateSecurityParameters, which also fills the pending
            // write state that sendChangeCipherSpec needs. The client's ChangeCipherSpec and
            // Finished therefore follow the server's here.
            handler.sendChangeCipherSpec();
            handler.sendFinished();
            handler.handshakeCompleted();
            break;

        default:
            handler.fireAlert(Alert.FATAL, 10);
        }
    }

    /**
     * Checks the server's signature over client random, server random and the key exchange
     * parameters, joined in that order, using the public key of the first certificate. An RSA key
     * verifies a raw signature over the MD5 digest followed by the SHA-1 digest, 36 bytes in all.
     * Any other key is verified as SHA1withDSA over the whole data. A missing signature or any
     * provider error counts as a failure.
     */
    private boolean verifyServerKeyExchange(HandshakeMessage msg) {
        byte[] params;
        byte[] sig;
        if (msg instanceof MessageServerKeyExchangeRSA) {
            params = ((MessageServerKeyExchangeRSA) msg).getParams();
            sig = ((MessageServerKeyExchangeRSA) msg).getSignature();
        } else {
            params = ((MessageServerKeyExchangeDH) msg).getParams();
            sig = ((MessageServerKeyExchangeDH) msg).getSignature();
        }
        if (sig == null) {
            return false;
        }
        PublicKey key = handler.getPeerCertificates()[0].getPublicKey();
        try {
            byte[] signed = concat(concat(handler.getClientRandom(), handler.getServerRandom()), params);
            Signature s;
            if ("RSA".equals(key.getAlgorithm())) {
                s = Signature.getInstance("NONEwithRSA");
                s.initVerify(key);
                s.update(MessageDigest.getInstance("MD5").digest(signed));
                s.update(MessageDigest.getInstance("SHA").digest(signed));
            } else {
                s = Signature.getInstance("SHA1withDSA");
                s.initVerify(key);
                s.update(signed);
            }
            return s.verify(sig);
        } catch (GeneralSecurityException e) {
            SSLSetup.debug(2, e, "ServerKeyExchange signature not checked");
            return false;
        }
    }

    /**
     * Sends the client's part of a full handshake in a fixed order: Certificate if one was
     * requested, ClientKeyExchange, then, once the keys are derived, CertificateVerify if a chain
     * was found, ChangeCipherSpec and Finished. The order matters because each handler.write
     * appends to the transcript that CertificateVerify and Finished are computed over.
     */
    private void sendClientFlight(CipherSuite cs, ProtocolVersion pv) throws IOException, NoSuchAlgorithmException {
        CertificateSupport certSupport = handler.getCertificateSupport();
        X509Certificate[] clientChain = null;
        if (handler.isCertificateRequested()) {
            // An RSA chain is tried first and a DSA chain is the fallback.
            clientChain = certSupport.getAuthChain("RSA", 0);
            if (clientChain == null) {
                clientChain = certSupport.getAuthChain("DSA", 0);
            }
            if (clientChain == null && pv.getMinor() == 0) {
                // SSL 3.0: a warning no_certificate alert instead of an empty Certificate
                handler.fireAlert(Alert.WARNING, 41);
            } else {
                // On TLS a Certificate is still sent when no chain was found, built from the null
                // chain.
                handler.write(new MessageCertificate(clientChain));
            }
        }

        byte[] preMasterSecret;
        try {
            int ka = cs.getKeyAgreementAlgorithm();
            if (ka == 6 || ka == 7 || ka == 8) {
                // The 48-byte secret is random except for its first two bytes, which hold the
                // hello version rather than the negotiated one. With a hello version of 3.1 they
                // are 3 and 1.
                preMasterSecret = new byte[48];
                TLSSystem.getRandomNumberGenerator().nextBytes(preMasterSecret);
                preMasterSecret[0] = (byte) handler.getHelloVersion().getMajor();
                preMasterSecret[1] = (byte) handler.getHelloVersion().getMinor();
                PublicKey key = handler.getPeerCertificates()[0].getPublicKey();
                HandshakeMessage ske = handler.getServerKeyExchange();
                // A ServerKeyExchange carrying an RSA modulus and exponent replaces the
                // certificate key as the encryption key.
                if (ske instanceof MessageServerKeyExchangeRSA) {
                    MessageServerKeyExchangeRSA rsa = (MessageServerKeyExchangeRSA) ske;
                    key = KeyFactory.getInstance("RSA").generatePublic(
                            new RSAPublicKeySpec(rsa.getModulus(), rsa.getExponent()));
                }
                javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
                // PKCS#1 padding draws on the system random, so the encrypted secret differs on
                // each handshake even for the same secret.
                c.init(javax.crypto.Cipher.ENCRYPT_MODE, key, TLSSystem.getRandomNumberGenerator());
                handler.write(new MessageClientKeyExchangeRSA(c.doFinal(preMasterSecret), pv));
            } else if (ka == 5 || ka == 12) {
                // The ephemeral key pair is generated on the curve of the server's certificate key
                // and agreed against that static key. This path never reads a ServerKeyExchange.
                ECPublicKey serverKey = (ECPublicKey) handler.getPeerCertificates()[0].getPublicKey();
                KeyPairGenerator kpg = KeyPairGenerator.getInstance("EC");
                kpg.initialize(serverKey.getParams(), TLSSystem.getRandomNumberGenerator());
                KeyPair kp = kpg.generateKeyPair();
                KeyAgreement agree = KeyAgreement.getInstance("ECDH");
                agree.init(kp.getPrivate());
                agree.doPhase(serverKey, true);
                preMasterSecret = agree.generateSecret();
                // The public point is sent uncompressed, with each coordinate padded to the field
                // size in bytes. For example, a 256-bit field gives (256 + 7) / 8 = 32 bytes per
                // coordinate and a 65-byte point.
                handler.write(new MessageClientKeyExchangeECDH(encodePoint(((ECPublicKey) kp.getPublic()).getW(),
                        (serverKey.getParams().getCurve().getField().getFieldSize() + 7) / 8)));
            } else {
                // Every other key agreement is Diffie-Hellman using the server's p, g and Ys. The
                // cast needs the stored ServerKeyExchange to be the DH kind, and the
                // ServerHelloDone check made sure one is present.
                MessageServerKeyExchangeDH ske = (MessageServerKeyExchangeDH) handler.getServerKeyExchange();
                DHParameterSpec spec = new DHParameterSpec(ske.getP(), ske.getG());
                KeyPairGenerator kpg = KeyPairGenerator.getInstance("DiffieHellman");
                kpg.initialize(spec, TLSSystem.getRandomNumberGenerator());
                KeyPair kp = kpg.generateKeyPair();
                PublicKey serverKey = KeyFactory.getInstance("DiffieHellman").generatePublic(
                        new DHPublicKeySpec(ske.getYs(), ske.getP(), ske.getG()));
                KeyAgreement agree = KeyAgreement.getInstance("DiffieHellman");
                agree.init(kp.getPrivate());
                agree.doPhase(serverKey, true);
                // leading zero bytes of the shared value are stripped (RFC 2246 8.1.2)
                preMasterSecret = new BigInteger(1, agree.generateSecret()).toByteArray();
                // BigInteger(1, ...) drops leading zeros, but toByteArray adds a 0x00 sign byte
                // when the top bit is set. That byte is removed here, so a shared value 00 A3 ...
                // ends as A3 ....
                if (preMasterSecret[0] == 0) {
                    preMasterSecret = concat(new byte[0], java.util.Arrays.copyOfRange(preMasterSecret, 1,
                            preMasterSecret.length));
                }
                handler.write(new MessageClientKeyExchangeDH(((DHPublicKey) kp.getPublic()).getY()));
            }
        } catch (GeneralSecurityException e) {
            // Turning every crypto failure into NoSuchAlgorithmException lets dispatch record it
            // as the failure detail and send the handshake failure alert.
            throw new NoSuchAlgorithmException("Key exchange failed: " + e);
        }

        // The master secret must be set before generateSecurityParameters, which reads it from the
        // handler.
        handler.setMasterSecret(SecurityParameters.computeMasterSecret(pv, preMasterSecret,
                handler.getClientRandom(), handler.getServerRandom()));
        handler.generateSecurityParameters();

        // CertificateVerify is sent only when a chain was found. Its hash covers every handshake
        // message written so far, including ClientKeyExchange, and is signed raw with NONEwithRSA
        // or NONEwithDSA according to the key type.
        if (clientChain != null) {
            PrivateKey key = certSupport.getPrivateKey(clientChain);
            boolean rsa = "RSA".equals(key.getAlgorithm());
            byte[] hash = SecurityParameters.computeCertificateVerifyHash(pv, handler.getMasterSecret(),
                    handler.getHandshakeMessages(), rsa);
            try {
                Signature s = Signature.getInstance(rsa ? "NONEwithRSA" : "NONEwithDSA");
                s.initSign(key, TLSSystem.getRandomNumberGenerator());
                s.update(hash);
                handler.write(new MessageCertificateVerify(s.sign()));
            } catch (GeneralSecurityException e) {
                throw new NoSuchAlgorithmException("CertificateVerify not signed: " + e);
            }
        }

        // Finished goes out after the switch to the new write keys and is computed over a
        // transcript that by then includes CertificateVerify.
        handler.sendChangeCipherSpec();
        handler.sendFinished();
    }

    /**
     * Encodes an EC point as 0x04, then X, then Y, each exactly size bytes long, so the result is
     * always 1 + 2 * size bytes.
     */
    private static byte[] encodePoint(ECPoint w, int size) {
        byte[] out = new byte[1 + 2 * size];
        out[0] = 4;
        byte[] x = unsigned(w.getAffineX(), size);
        byte[] y = unsigned(w.getAffineY(), size);
        System.arraycopy(x, 0, out, 1, size);
        System.arraycopy(y, 0, out, 1 + size, size);
        return out;
    }

    /**
     * Right-aligns the value's bytes in a size-byte array. A 33-byte toByteArray with a sign byte
     * keeps its last 32 bytes, and a 31-byte value lands at offset 1 after one zero byte. A longer
     * value keeps only its low bytes.
     */
    private static byte[] unsigned(BigInteger v, int size) {
        byte[] b = v.toByteArray();
        byte[] out = new byte[size];
        int n = Math.min(b.length, size);
        System.arraycopy(b, b.length - n, out, size - n, n);
        return out;
    }

    /**
     * Returns a new array holding a followed by b. Either array may be empty.
     */
    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = new byte[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }
}
