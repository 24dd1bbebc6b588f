/*
 * Configuration that one TLS context shares among all its connections. createClient and
 * createServer pass this object into each new TLSConnectionImpl, which can then read the
 * certificate support, hello protocol, session database, enabled cipher suites and write fragment
 * length from it. The random number generator and the x509BasicConstraintBug flag are static, so
 * setting either affects every TLSSystem in the process. The list of suites that connections use
 * is not stored. limit() rebuilds it on each call to getAuthenticatedEnabledCipherSuites, so
 * changes to the enabled list or to the export and strength flags show up on the next call.
 */
package com.zalmerix.tls.interfaceimpl;

import com.zalmerix.tls.TLSConnection;
import com.zalmerix.tls.TLSSessionDB;
import com.zalmerix.tls.ciphersuite.CipherSuite;
import com.zalmerix.tls.ciphersuite.CipherSuiteSupport;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Vector;

/**
 * The configuration shared by the connections of a TLS context: certificates,
 * hello protocol, session cache, cipher suites and their export limits.
 */
public final class TLSSystem {

    private static SecureRandom random = new SecureRandom();
    private static boolean x509BasicConstraintBug = false;

    private CertificateSupport certificateSupport = new CertificateSupport();
    private String helloProtocol = "TLS1_SSL3";
    private TLSSessionDB sessionDB = new TLSSessionDB();
    private boolean exportedLimited = false;
    private boolean strongCipherSuiteLimited = false;
    private boolean serverGatedCryptoEnabled = false;
    /**
     * Null means no explicit choice; limit() then derives the default set from all supported
     * suites.
     */
    private String[] enabledCipherSuites = null;
    /**
     * 16384 bytes is 2^14, the largest plaintext fragment a TLS record may carry.
     */
    private int writeFragmentLength = 16384;

    public TLSSystem() {
    }

    public CertificateSupport getCertificateSupport() {
        return certificateSupport;
    }

    /**
     * @param proto a hello protocol name of ProtocolVersion
     * @exception IllegalArgumentException for an unknown name
     */
    public void setHelloProtocol(String proto) throws IllegalArgumentException {
        // The ProtocolVersion is built only to check the name; if it throws, the assignment below
        // is skipped and the previous protocol stays.
        new ProtocolVersion(proto);
        this.helloProtocol = proto;
    }

    public String getHelloProtocol() {
        return helloProtocol;
    }

    /** The local identities changed: the suites a server can serve are worked out again. */
    public void resetCipherSuiteSupport() {
    }

    public static void setRandomNumberGenerator(SecureRandom sr) {
        random = sr;
    }

    public static SecureRandom getRandomNumberGenerator() {
        return random;
    }

    public void setSessionDB(TLSSessionDB db) {
        this.sessionDB = db;
    }

    public TLSSessionDB getSessionDB() {
        return sessionDB;
    }

    public void setIsExportedLimited(boolean value) {
        exportedLimited = value;
    }

    public void setIsStrongCipherSuiteLimited(boolean value) {
        strongCipherSuiteLimited = value;
    }

    public void setServerGatedCryptoEnabled(boolean value) {
        serverGatedCryptoEnabled = value;
    }

    public boolean isServerGatedCryptoEnabled() {
        return serverGatedCryptoEnabled;
    }

    public static void setX509BasicConstraintBug(boolean value) {
        x509BasicConstraintBug = value;
    }

    public static boolean getX509BasicConstraintBug() {
        return x509BasicConstraintBug;
    }

    public static String[] getSupportedCipherSuites() {
        CipherSuite[] all = CipherSuiteSupport.getSupportedCipherSuites();
        String[] names = new String[all.length];
        for (int i = 0; i < all.length; i++) {
            names[i] = all[i].getDescription();
        }
        return names;
    }

    /**
     * @exception IllegalArgumentException if a name is not a supported suite
     */
    public void setEnabledCipherSuites(String[] suites) {
        // Checking before cloning means a bad name leaves the previous list untouched, and the
        // clone keeps later changes to the caller's array from reaching this object. The array
        // must be non-null, since checkSuites reads its length.
        checkSuites(suites);
        this.enabledCipherSuites = (String[]) suites.clone();
    }

    static void checkSuites(String[] suites) {
        for (int i = 0; i < suites.length; i++) {
            try {
                CipherSuiteSupport.getCipherSuite(suites[i]);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalArgumentException(e.getMessage());
            }
        }
    }

    /**
     * The suites connections use: those enabled (by default all suites that
     * authenticate the server and encrypt), less those the export and
     * strength limits rule out.
     */
    public String[] getAuthenticatedEnabledCipherSuites() {
        return limit(enabledCipherSuites);
    }

    String[] limit(String[] names) {
        Vector v = new Vector();
        CipherSuite[] suites;
        if (names == null) {
            CipherSuite[] all = CipherSuiteSupport.getSupportedCipherSuites();
            Vector d = new Vector();
            for (int i = 0; i < all.length; i++) {
                // Default set: a suite is kept only if it is not anonymous and has a key size
                // above 0, so suites that don't authenticate the server or don't encrypt are left
                // out.
                if (!all[i].isAnonymous() && all[i].getKeySize() > 0) {
                    d.addElement(all[i]);
                }
            }
            suites = new CipherSuite[d.size()];
            d.copyInto(suites);
        } else {
            // Explicit names are resolved as given, without the anonymous and key-size test of the
            // default branch; an unknown name becomes an IllegalArgumentException.
            suites = new CipherSuite[names.length];
            for (int i = 0; i < names.length; i++) {
                try {
                    suites[i] = CipherSuiteSupport.getCipherSuite(names[i]);
                } catch (NoSuchAlgorithmException e) {
                    throw new IllegalArgumentException(e.getMessage());
                }
            }
        }
        // Both limits then apply to either list, keeping its order. For example, with
        // strongCipherSuiteLimited set, a suite of key size 168 is dropped and one of 128 kept;
        // with exportedLimited set, every non-exportable suite is dropped whatever its size.
        for (int i = 0; i < suites.length; i++) {
            if (exportedLimited && !suites[i].isExportable()) {
                continue;
            }
            if (strongCipherSuiteLimited && suites[i].getKeySize() > 128) {
                continue;
            }
            v.addElement(suites[i].getDescription());
        }
        String[] r = new String[v.size()];
        v.copyInto(r);
        return r;
    }

    public TLSConnection createClient(InputStream in, OutputStream out, Serializable peerID) {
        // The last argument tells the connection whether it takes the client role: true here,
        // false in createServer.
        return new TLSConnectionImpl(this, in, out, peerID, true);
    }

    public TLSConnection createServer(InputStream in, OutputStream out, Serializable peerID) {
        return new TLSConnectionImpl(this, in, out, peerID, false);
    }

    public void setWriteFragmentLength(int len) {
        this.writeFragmentLength = len;
    }

    public int getWriteFragmentLength() {
        return writeFragmentLength;
    }
}
