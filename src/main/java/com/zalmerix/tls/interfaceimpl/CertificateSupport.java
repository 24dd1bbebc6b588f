/*
 * Holds the certificate material of a TLS system and checks a peer's certificate chain against it.
 * Trusted roots come from two lists. One holds the defaults read from the JDK cacerts file, the
 * other those added by callers, and getTrustedCertificates joins them for each check. Local
 * identities are kept in two parallel vectors of chains and private keys, changed together under
 * the object's lock, so getPrivateKey finds the key that belongs to the chain getAuthChain picked.
 * isServerTrusted runs validate, then lets an optional trust manager decide from the resulting
 * error code.
 */
package com.zalmerix.tls.interfaceimpl;

import com.zalmerix.net.ssl.TrustManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyManagementException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Enumeration;
import java.util.Vector;

import weblogic.security.utils.SSLSetup;

/**
 * The certificates of a TLS system: the trusted certificates (the JDK's
 * default CAs unless disabled, and those added), the local identities
 * (certificate chain and private key) and the temporary RSA key of export
 * suites, and the check of a peer's certificate chain.
 */
public final class CertificateSupport {

    /**
     * Filled only by installDefaultTrustedCertificates and emptied when the defaults reload or are
     * disabled; kept apart from trusted, so disabling never touches certificates added by callers.
     */
    private Vector defaultTrusted = new Vector();
    private Vector trusted = new Vector();
    /**
     * authChains and authKeys are parallel: entry i of one always belongs with entry i of the
     * other, which addAuthChain and removeAuthChain keep by changing both together.
     */
    private Vector authChains = new Vector();
    private Vector authKeys = new Vector();
    private KeyPair rsaExportKey = null;
    private TrustManager trustManager = null;
    /**
     * Only stored and handed out here; TLSConnectionImpl copies it as the starting callback
     * reference of each new connection.
     */
    private Object certificateCallbackRef = null;

    /** Trusts the JDK's CA certificates (lib/security/cacerts). */
    public void installDefaultTrustedCertificates() {
        // Cleared first, so a repeated install replaces the defaults instead of adding them twice.
        defaultTrusted.removeAllElements();
        File f = new File(System.getProperty("java.home"), "lib" + File.separator + "security" + File.separator + "cacerts");
        InputStream in = null;
        try {
            in = new FileInputStream(f);
            KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
            // A null password loads the store without checking its integrity, which is enough to
            // read its certificate entries.
            ks.load(in, null);
            for (Enumeration e = ks.aliases(); e.hasMoreElements(); ) {
                Certificate c = ks.getCertificate((String) e.nextElement());
                // Entries that are not X.509 certificates, and aliases with no certificate (null),
                // are skipped.
                if (c instanceof X509Certificate) {
                    defaultTrusted.addElement(c);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing file or an unreadable store, is only logged; the
            // defaults then stay empty or hold those read before the failure.
            SSLSetup.debug(2, e, "Default trusted certificates not loaded");
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (java.io.IOException e) {
            }
        }
    }

    public void disableDefaultTrustedCertificates() {
        defaultTrusted.removeAllElements();
    }

    public void setTrustManager(TrustManager mgr) {
        this.trustManager = mgr;
    }

    public void setCertificateCallbackRef(Object ref) {
        this.certificateCallbackRef = ref;
    }

    public Object getCertificateCallbackRef() {
        return certificateCallbackRef;
    }

    public void addRSAExportKey(KeyPair keyPair) throws InvalidKeyException, NoSuchAlgorithmException {
        if (!"RSA".equals(keyPair.getPublic().getAlgorithm())) {
            throw new InvalidKeyException("Not an RSA key");
        }
        // The export limit: a 1024-bit modulus is refused, while one of 512 bits or fewer is kept,
        // replacing any earlier export key.
        if (((RSAKey) keyPair.getPublic()).getModulus().bitLength() > 512) {
            throw new InvalidKeyException("An export key has at most 512 bits");
        }
        this.rsaExportKey = keyPair;
    }

    public KeyPair getRSAExportKey() {
        return rsaExportKey;
    }

    /**
     * Does not store the key, and size is not checked here; passing the result to addRSAExportKey
     * stores it and enforces the 512-bit limit.
     */
    public KeyPair generateRSAExportKey(int size, SecureRandom rand) throws NoSuchAlgorithmException {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(size, rand);
        return kpg.generateKeyPair();
    }

    /**
     * @param privKey the private key as PKCS#8 DER
     */
    public void addAuthChain(X509Certificate[] chain, byte[] privKey) {
        try {
            // The key factory algorithm comes from the leaf certificate's public key, so an RSA
            // leaf makes the PKCS#8 bytes decode as an RSA private key.
            String alg = chain[0].getPublicKey().getAlgorithm();
            addAuthChain(chain, KeyFactory.getInstance(alg).generatePrivate(new PKCS8EncodedKeySpec(privKey)));
        } catch (GeneralSecurityException e) {
            // Bad key bytes or an unknown algorithm become an unchecked IllegalArgumentException
            // that carries the original message.
            throw new IllegalArgumentException(e.toString());
        }
    }

    public synchronized void addAuthChain(X509Certificate[] chain, PrivateKey privKey) {
        // No duplicate check: adding the same chain twice keeps two entries, and getAuthChain
        // returns the first one that fits.
        authChains.addElement(chain);
        authKeys.addElement(privKey);
    }

    public synchronized void removeAuthChain(X509Certificate cert) {
        // Walks backward, so removing an entry does not shift indexes still to be visited; every
        // chain whose leaf equals cert goes, together with its key.
        for (int i = authChains.size() - 1; i >= 0; i--) {
            if (((X509Certificate[]) authChains.elementAt(i))[0].equals(cert)) {
                authChains.removeElementAt(i);
                authKeys.removeElementAt(i);
            }
        }
    }

    /**
     * @param cipherType the key type of the chain: "RSA", "DSA" or "EC"
     * @param keyLen the largest RSA key size allowed (0 for any)
     * @return the first chain of that type, or null
     */
    public synchronized X509Certificate[] getAuthChain(String cipherType, int keyLen) {
        for (int i = 0; i < authChains.size(); i++) {
            X509Certificate[] chain = (X509Certificate[]) authChains.elementAt(i);
            Key pub = chain[0].getPublicKey();
            // "EC" also matches algorithm names that begin with EC, such as ECDSA; other types
            // compare case-insensitively.
            if (!keyTypeMatches(pub.getAlgorithm(), cipherType)) {
                continue;
            }
            // Only RSA keys are limited: with keyLen 512, a 1024-bit RSA leaf is skipped and the
            // search goes on, while DSA and EC leaves pass whatever their size.
            if (keyLen > 0 && pub instanceof RSAKey && ((RSAKey) pub).getModulus().bitLength() > keyLen) {
                continue;
            }
            return chain;
        }
        return null;
    }

    private static boolean keyTypeMatches(String alg, String type) {
        return alg.equalsIgnoreCase(type) || ("EC".equalsIgnoreCase(type) && alg.startsWith("EC"));
    }

    /** The private key that belongs to a chain of getAuthChain. */
    public synchronized PrivateKey getPrivateKey(X509Certificate[] chain) {
        // indexOf uses equals, which for arrays means the same instance, so only the array that
        // was added (and that getAuthChain returns) finds its key; a copy gives null.
        int i = authChains.indexOf(chain);
        return i < 0 ? null : (PrivateKey) authKeys.elementAt(i);
    }

    public synchronized void addTrustedCertificate(X509Certificate cert) throws CertificateException {
        if (cert == null) {
            throw new CertificateException("No certificate");
        }
        // A certificate already in this list is not added again, but one that is also among the
        // defaults may be, and then shows up twice in getTrustedCertificates.
        if (!trusted.contains(cert)) {
            trusted.addElement(cert);
        }
    }

    /** Loads the key entries of a key store (JKS or PKCS#12) as local identities. */
    public void loadLocalIdentity(InputStream keyStore, char[] passPhrase) throws KeyManagementException {
        try {
            KeyStore ks = KeyStore.getInstance("JKS");
            ks.load(keyStore, passPhrase);
            boolean found = false;
            for (Enumeration e = ks.aliases(); e.hasMoreElements(); ) {
                String alias = (String) e.nextElement();
                // Only key entries count; trusted-certificate entries in the same store are
                // ignored here.
                if (ks.isKeyEntry(alias)) {
                    Certificate[] certs = ks.getCertificateChain(alias);
                    X509Certificate[] chain = new X509Certificate[certs.length];
                    System.arraycopy(certs, 0, chain, 0, certs.length);
                    // The store password also unlocks each private key. If one key fails, the
                    // whole call throws, but chains added before the failure stay added.
                    addAuthChain(chain, (PrivateKey) ks.getKey(alias, passPhrase));
                    found = true;
                }
            }
            if (!found) {
                throw new KeyManagementException("No private key in the key store");
            }
        } catch (KeyManagementException e) {
            // Rethrown unchanged, so the no-key message is not wrapped by the catch-all below.
            throw e;
        } catch (Exception e) {
            throw new KeyManagementException(e.toString());
        }
    }

    /** Loads the certificates of a key store (JKS or PKCS#12) as trusted certificates. */
    public void loadTrustedCertificates(InputStream in) throws KeyManagementException {
        try {
            KeyStore ks = KeyStore.getInstance("JKS");
            ks.load(in, null);
            for (Enumeration e = ks.aliases(); e.hasMoreElements(); ) {
                Certificate c = ks.getCertificate((String) e.nextElement());
                if (c instanceof X509Certificate) {
                    // Each certificate is trusted as soon as it is read, so those added before a
                    // failure stay trusted after the exception.
                    addTrustedCertificate((X509Certificate) c);
                }
            }
        } catch (Exception e) {
            throw new KeyManagementException(e.toString());
        }
    }

    public synchronized X509Certificate[] getTrustedCertificates() {
        // Defaults come first, then added certificates, in a new array on each call; changing the
        // array does not change the lists.
        X509Certificate[] all = new X509Certificate[defaultTrusted.size() + trusted.size()];
        defaultTrusted.copyInto(all);
        System.arraycopy(trusted.toArray(), 0, all, defaultTrusted.size(), trusted.size());
        return all;
    }

    public boolean isServerTrusted(X509Certificate[] chain, String cipherSuite, ProtocolVersion pv,
                                   Object callbackRef) {
        return isServerTrusted(chain, cipherSuite, pv, callbackRef, null);
    }

    /**
     * Checks a peer's chain: each certificate is valid now and signed by the
     * next, CA certificates carry the CA basic constraint (unless the basic
     * constraints flag of TLSSystem is set) and the chain ends at a trusted
     * certificate. The trust manager, if any, then decides with the result.
     * Anonymous suites need no chain.
     */
    public boolean isServerTrusted(X509Certificate[] chain, String cipherSuite, ProtocolVersion pv,
                                   Object callbackRef, Socket socket) {
        // Any suite whose name contains "_anon_" is accepted without looking at the chain, even a
        // null one, and the trust manager is not asked.
        if (cipherSuite != null && cipherSuite.indexOf("_anon_") >= 0) {
            return true;
        }
        int err = validate(chain);
        SSLSetup.debug(3, "Certificate chain check result " + err);
        if (trustManager != null) {
            // The trust manager gets the error code from validate, and its answer is final: it may
            // accept a chain that failed or refuse one that passed.
            return trustManager.certificateCallback(chain, err);
        }
        return err == TrustManager.ERR_NONE;
    }

    /**
     * Returns the first error met while walking from the leaf (index 0) toward the root, or
     * ERR_NONE as soon as a certificate proves trusted.
     */
    private int validate(X509Certificate[] chain) {
        if (chain == null || chain.length == 0) {
            return TrustManager.ERR_NO_CERTIFICATE;
        }
        X509Certificate[] roots = getTrustedCertificates();
        for (int i = 0; i < chain.length; i++) {
            try {
                // Each certificate is checked against the current time before anything else, so an
                // expired intermediate fails with ERR_CERT_EXPIRED even if a later certificate is
                // a trusted root.
                chain[i].checkValidity();
            } catch (CertificateException e) {
                return TrustManager.ERR_CERT_EXPIRED;
            }
            // The leaf is exempt. A v3 issuer whose getBasicConstraints is -1 (not a CA) fails
            // unless the TLSSystem flag turns the check off; v1 and v2 certificates pass.
            if (i > 0 && chain[i].getVersion() >= 3 && chain[i].getBasicConstraints() < 0
                && !TLSSystem.getX509BasicConstraintBug()) {
                return TrustManager.ERR_BASIC_CONSTRAINTS;
            }
            // A certificate that is itself trusted ends the walk with success, and the
            // certificates after it are not checked.
            for (int r = 0; r < roots.length; r++) {
                if (roots[r].equals(chain[i])) {
                    return TrustManager.ERR_NONE;
                }
            }
            // Example with the chain leaf, intermediate: the leaf must verify under the
            // intermediate's key with a matching issuer name. The intermediate, being last, must
            // then be issued and signed by one of the roots.
            if (i + 1 < chain.length) {
                if (!signedBy(chain[i], chain[i + 1])) {
                    return TrustManager.ERR_CERT_CHAIN_INVALID;
                }
            } else {
                for (int r = 0; r < roots.length; r++) {
                    if (roots[r].getSubjectX500Principal().equals(chain[i].getIssuerX500Principal())
                        && signedBy(chain[i], roots[r])) {
                        return TrustManager.ERR_NONE;
                    }
                }
            }
        }
        // Reached when the last certificate matches no root by issuer name and signature.
        return TrustManager.ERR_CERT_UNTRUSTED;
    }

    /**
     * The signature is checked first, then cert's issuer name must equal issuer's subject name;
     * any verification failure gives false.
     */
    private static boolean signedBy(X509Certificate cert, X509Certificate issuer) {
        try {
            cert.verify(issuer.getPublicKey());
            return cert.getIssuerX500Principal().equals(issuer.getSubjectX500Principal());
        } catch (GeneralSecurityException e) {
            return false;
        }
    }
}
