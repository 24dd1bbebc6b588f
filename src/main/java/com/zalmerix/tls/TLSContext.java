/*
 * Holds the shared setup from which client and server TLS connections are created. Every method
 * forwards to a TLSSystem, and most of them go to its certificate support: trust managers, trusted
 * certificates, auth chains, export keys and local identity. Any method that changes the local key
 * material also calls resetCipherSuiteSupport, so the available suites are recomputed for the new
 * keys. setRNG, the X509 basic-constraint flag and getSupportedCipherSuites go to static TLSSystem
 * members, so they apply to every context and not just this one. getClientConnection and
 * getServerConnection create connections but do not start a handshake.
 */
package com.zalmerix.tls;

import com.zalmerix.net.ssl.TrustManager;
import com.zalmerix.tls.ciphersuite.SecurityParameters;
import com.zalmerix.tls.interfaceimpl.TLSSystem;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

/**
 * An Object holding data needed to create TLSConnections.
 */
public final class TLSContext {

    /**
     * Every setting on this context is stored in this one TLSSystem, which also creates the
     * connections.
     */
    protected TLSSystem system;

    /**
     * A new context is initialized with default
     * trusted certificates which are used in the implementation
     * of server authentication.
     */
    public TLSContext() {

        // The system has to exist before its certificate support can be reached in the next line.
        system = new TLSSystem();
        // Every new context starts out trusting the default certificates;
        // disableDefaultTrustedCertificates turns that off.
        system.getCertificateSupport().installDefaultTrustedCertificates();
    }

    /**
     * Sets the hello protocol.
     *
     * @param proto The protocol needs to be set.
     */
    public void setHelloProtocol(String proto)
        throws IllegalArgumentException {

        // The protocol string is passed on unchanged; any IllegalArgumentException for a value
        // that is not accepted comes from the system.
        system.setHelloProtocol(proto);
    }

    /**
     * Sets the trust manager.
     *
     * @param mgr TrustManager
     */
    public void setTrustManager(TrustManager mgr) {
        // Only the trust manager changes here; any callback reference set earlier is left as it
        // is.
        system.getCertificateSupport().setTrustManager(mgr);
    }

    /**
     * Sets the trust manager and callbacks.
     *
     * @param mgr TrustManager
     * @param cbacks Callbacks.
     */
    public void setTrustManager(TrustManager mgr,
            Object cbacks) {

        // The trust manager is set first and the callback reference second, both on the same
        // certificate support.
        system.getCertificateSupport().setTrustManager(mgr);
        // The callback object is typed only as Object and is passed through without being checked.
        system.getCertificateSupport().setCertificateCallbackRef(cbacks);
    }

    /**
     * disable use of pre-installed certificates.
     */
    public void disableDefaultTrustedCertificates() {
        // Turns off the trust that the constructor installed by default; certificates added
        // explicitly are handled through separate calls.
        system.getCertificateSupport().disableDefaultTrustedCertificates();
    }

    /**
     * Installs a key to be used during export cipher suite negotiations,
     * and resets any preexisting certificate and cipher suite configurations.
     *
     * @param keyPair <code>KeyPair</code> which this context would assume
     * as its Export Special Key.
     *
     * @throws NoSuchAlgorithmException If a requested cryptographic algorithm
     * is not found.
     * @throws InvalidKeyException If key being used during authentication is
     * invalid.
     */

    public void addRSAExportKey(KeyPair keyPair)
        throws InvalidKeyException,
            NoSuchAlgorithmException {

        // Adding the key can throw before the reset, and in that case the cipher suite support is
        // left unchanged.
        system.getCertificateSupport().addRSAExportKey(keyPair);

        // The reset comes after the key change so that the suites that can be negotiated are
        // rebuilt against the new key.
        system.resetCipherSuiteSupport();
    }

    /**
     * Generate a new key which can be used as the RSA export key for
     * server authentication.
     */
    public KeyPair generateRSAExportKey(int size,
            SecureRandom rand)
        throws NoSuchAlgorithmException {

        // Only creates and returns a key pair; nothing is installed, so the caller has to pass it
        // to addRSAExportKey.
        return system.getCertificateSupport().generateRSAExportKey(size, rand);
    }

    /**
     * Adds an a server cert chain.
     *
     * @param certstoadd X509Certificate array to hold certificate
     * chain which this context would assume as its Authentication Chain.
     * @param privKey The private key used in this certificate chain.
     */

    public void addAuthChain(X509Certificate[] certstoadd, byte[] privKey) {
        // Unlike the PrivateKey overload, this does not call resetCipherSuiteSupport after adding
        // the chain.
        system.getCertificateSupport().addAuthChain(certstoadd, privKey);
    }

    /**
     * Adds an a server cert chain and resets any preexisting certificate and
     * cipher suite configurations.
     *
     * @param certstoadd X509Certificate array to hold cert chain which
     * this context would assume as its Authentication Chain.
     * @param privKey The private key used in this certificate chain.
     */

    public void addAuthChain(X509Certificate[] certstoadd,
            PrivateKey privKey) {

        // The chain and key are added first so that the reset that follows sees them.
        system.getCertificateSupport().addAuthChain(certstoadd, privKey);
        // The cipher suites are rebuilt because an auth chain can change which suites the server
        // is able to authenticate.
        system.resetCipherSuiteSupport();

    }

    /**
     * Removes an a server cert chain
     *
     * @param certstoremove X509Certificate identifying the chain to be removed.
     */

    public void removeAuthChain(X509Certificate certstoremove) {

        // The chain is named by a single certificate, and the removal happens before the suites
        // are recomputed.
        system.getCertificateSupport().removeAuthChain(certstoremove);
        // The suites are rebuilt after the removal so that none of them still depends on the
        // removed chain.
        system.resetCipherSuiteSupport();
    }

    /**
     * Adds a trusted cert.
     *
     * @param trustCert A Trusted <code>X509Certificate</code>.
     * @throws CertificateException If certificate could not be added.
     */

    public void addTrustedCertificate(X509Certificate trustCert)
        throws CertificateException {

        // Only adds to the trusted set; the cipher suite support does not depend on it and is not
        // reset.
        system.getCertificateSupport().addTrustedCertificate(trustCert);
    }

    /**
     * Loads the local identity material (e.g. private keypair,
     * certificates and certificate chain) for this end of the connection
     * based on key store and passphrase from InputStream keyfile.
     *
     * @param keyStore Stream specifying the key store containing the
     * key chain and certificates which this context would assume as its
     * Authentication Chain.
     * @param passPhrase Pass phrase to protect the key from other
     * applications.
     *
     * @throws KeyManagementException If the identity could not be loaded.
     */

    public void loadLocalIdentity(InputStream keyStore,
            char[] passPhrase) throws KeyManagementException {

        // If loading throws KeyManagementException, the reset below is skipped.
        system.getCertificateSupport().loadLocalIdentity(keyStore, passPhrase);
        // Loading a new identity changes the local keys, so the suites are recomputed afterwards.
        system.resetCipherSuiteSupport();
    }

    /**
     * Load trusted certificates from a keystore stream.
     *
     * @param in InputStream specifying the key store containing the
     * certificates which this context would trust.
     *
     * @throws KeyManagementException If the certificates could not be loaded.
     */

    public void loadTrustedCertificates(InputStream in)
        throws KeyManagementException {

        // Trusted certificates do not affect the local identity, so no cipher suite reset follows.
        system.getCertificateSupport().loadTrustedCertificates(in);
    }

    /**
     * Overrides the default <code>SecureRandom</code> being used in
     * cryptographic operations.
     *
     * @param sr The random number generator to use.
     */
    public void setRNG(SecureRandom sr) {
        // The setter is static on TLSSystem, so the generator is replaced for all contexts and not
        // only this one.
        TLSSystem.setRandomNumberGenerator(sr);
    }

    /**
     * provide a session <code>TLSSessionDB</code> to use with this
     * context.
     */
    public void setSessionDB(TLSSessionDB sessionDB) {
        // The session store is set per system, so only connections from this context use it.
        system.setSessionDB(sessionDB);
    }

    /**
     * indicate whether this context should only provide export
     * cipher suites.
     */
    public void setIsExportedLimited(boolean value) {
        // This is a per-context flag, and the system stores it as given.
        system.setIsExportedLimited(value);
    }

    /**
     * indicates whether this context should limit the strength
     * of non-export cipher suites.
     */
    public void setIsStrongCipherSuiteLimited(boolean value) {
        // This is also per-context and independent of the export-only flag above.
        system.setIsStrongCipherSuiteLimited(value);
    }

    /**
     * indicates whether this context will accept "Server Gated
     * Cryptography" hello messages from clients.
     */
    public void setServerGatedCryptoEnabled(boolean value) {
        // Passed on unchanged; whether the SGC hellos are actually accepted is decided by the
        // system.
        system.setServerGatedCryptoEnabled(value);
    }

    /**
     * returns the hello protocol value for this context.
     */
    public String getHelloProtocol() {
        // Returns whatever setHelloProtocol last stored, or the system's default.
        return system.getHelloProtocol();
    }

     /**
     * Retrieves an Auth Chain with a particular Cipher Type.
     *
     * @param cipherType Type of Cipher.
     * @param keyLen Length of the key.
     * @return The Authentication Certificate Chain.
     */
    public X509Certificate[] getAuthChain(String cipherType,
            int keyLen) {

        // Chooses among the added auth chains by cipher type and key length; what is returned when
        // none matches is up to the certificate support.
        return system.getCertificateSupport().getAuthChain(cipherType, keyLen);
    }

    /**
     * Sets the flag controlling X509 basic constraints handling.
     * @param value Value of the flag.
     */
    public void setX509BasicConstraintBug(boolean value) {
        // A static setter, so the flag is shared by every context in the process.
        TLSSystem.setX509BasicConstraintBug(value);
    }

    /**
     * returns the value of the flag controlling X509
     * basic constraints handling.
     */
    public boolean getX509BasicConstraintBug() {
        // Reads the same process-wide flag, so it may reflect a value set through a different
        // context.
        return TLSSystem.getX509BasicConstraintBug();
    }

    /**
     * returns the list of cipher suites that can be enabled for this context.
     */
    public String[] getSupportedCipherSuites() {
        // Static, so the list does not depend on this context's keys or settings.
        return TLSSystem.getSupportedCipherSuites();
    }

    /**
     * sets the list of enabled cipher suites for this context.
     */
    public void setEnabledCipherSuites(String[] suites) {
        // The requested list goes to the system without being checked here.
        system.setEnabledCipherSuites(suites);
    }

    /**
     * returns the list of cipher suites that are enabled for this context.
     */
    public String[] getEnabledCipherSuites() {
        // Returns the system's authenticated enabled list, which can differ from the array passed
        // to setEnabledCipherSuites.
        return system.getAuthenticatedEnabledCipherSuites();
    }

    /**
     * Creates a client <code>TLSConnection</code> for this context.  This
     * phase does not initiate hand shaking.
     *
     * @param instream Input received from the peer.
     * @param outstream Output sent to the peer.
     * @param config Configuration to be passed.
     */
    public TLSConnection getClientConnection(InputStream instream,
            OutputStream outstream, Serializable config) {

        // The connection reads from instream and writes to outstream, and config is passed through
        // as an opaque Serializable.
        return system.createClient(instream, outstream, config);
    }

    /**
     * Creates a server <code>TLSConnection</code> for this context.  This
     * phase does not initiate hand shaking.
     *
     * @param instream Input received from the peer.
     * @param outstream Output sent to the peer.
     * @param config Configuration to be passed.
     */
    public TLSConnection getServerConnection(InputStream instream,
            OutputStream outstream, Serializable config) {

        // Does the same as getClientConnection but creates the server role; the handshake starts
        // later through the connection.
        return system.createServer(instream, outstream, config);
    }

    /**
     * computes the TLS pseudo-random function.
     *
     * @param key the 'secret' key to use
     * @param label a unique label to differentiate two uses of the same session key
     * @param seed the seed to use
     * @param size  number of bytes to generate
     *
     * @return a byte array of length "size"
     */
    public static byte[] PRF(byte[] key, byte[] label,
        byte[] seed, int size) throws NoSuchAlgorithmException {
        // A static method that depends on no context state; it delegates straight to the
        // cipher-suite layer's TLS PRF.
        return SecurityParameters.TLS_PRF(key, label, seed, size);
    }

    /**
     * Passes the write fragment length to the system unchanged; no range check is done here.
     */
    public void setWriteFragmentLength(int len) {
        system.setWriteFragmentLength(len);
    }
}
