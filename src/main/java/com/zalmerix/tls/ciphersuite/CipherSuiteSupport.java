/*
 * Builds the table of known suites once, in the static initializer, and answers lookups by code or
 * by name. The lengths and algorithms of each suite are written here. Its export flag and key size
 * come from SSLCipherUtility, queried with the name before "TLS_" is prepended. add is private and
 * called only from the static block, so the tables never change after class initialization.
 */
package com.zalmerix.tls.ciphersuite;

import java.security.NoSuchAlgorithmException;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.security.utils.SSLCipherUtility;

/**
 * The cipher suites this stack knows, with the names, codes, key sizes and
 * export flags of the server's cipher table (SSLCipherUtility).
 */
public final class CipherSuiteSupport implements CryptoNames {

    /**
     * These three fields must be declared before the static block, because static initializers run
     * in textual order and add would otherwise meet null tables.
     */
    private static final Hashtable byTag = new Hashtable();
    private static final Hashtable byName = new Hashtable();
    /**
     * Lists every entry except code 0, in insertion order. That is ascending code order because
     * the static block adds them that way.
     */
    private static final Vector suites = new Vector();

    /** The suite of a connection before any is negotiated. */
    public static final CipherSuite NULL_WITH_NULL_NULL;

    static {
        // Argument order: code, bare name, key agreement code, cipher, key material bytes,
        // expanded key bytes, IV bytes, digest. E.g. 0x03 takes 5 bytes of key material, expands
        // them to a 16-byte RC4 key and uses no IV.
        NULL_WITH_NULL_NULL = add(0x00, "NULL_WITH_NULL_NULL", 0, CIPHER_NULL, 0, 0, 0, "NULL");
        add(0x01, "RSA_WITH_NULL_MD5", 6, CIPHER_NULL, 0, 0, 0, DIGEST_MD5);
        add(0x02, "RSA_WITH_NULL_SHA", 6, CIPHER_NULL, 0, 0, 0, DIGEST_SHA);
        add(0x03, "RSA_EXPORT_WITH_RC4_40_MD5", 7, CIPHER_RC4, 5, 16, 0, DIGEST_MD5);
        add(0x04, "RSA_WITH_RC4_128_MD5", 6, CIPHER_RC4, 16, 16, 0, DIGEST_MD5);
        add(0x05, "RSA_WITH_RC4_128_SHA", 6, CIPHER_RC4, 16, 16, 0, DIGEST_SHA);
        add(0x08, "RSA_EXPORT_WITH_DES40_CBC_SHA", 7, CIPHER_DES, 5, 8, 8, DIGEST_SHA);
        add(0x09, "RSA_WITH_DES_CBC_SHA", 6, CIPHER_DES, 8, 8, 8, DIGEST_SHA);
        add(0x0A, "RSA_WITH_3DES_EDE_CBC_SHA", 6, CIPHER_3DES, 24, 24, 8, DIGEST_SHA);
        add(0x11, "DHE_DSS_EXPORT_WITH_DES40_CBC_SHA", 4, CIPHER_DES, 5, 8, 8, DIGEST_SHA);
        add(0x12, "DHE_DSS_WITH_DES_CBC_SHA", 3, CIPHER_DES, 8, 8, 8, DIGEST_SHA);
        add(0x13, "DHE_DSS_WITH_3DES_EDE_CBC_SHA", 3, CIPHER_3DES, 24, 24, 8, DIGEST_SHA);
        add(0x17, "DH_anon_EXPORT_WITH_RC4_40_MD5", 2, CIPHER_RC4, 5, 16, 0, DIGEST_MD5);
        add(0x18, "DH_anon_WITH_RC4_128_MD5", 1, CIPHER_RC4, 16, 16, 0, DIGEST_MD5);
        add(0x19, "DH_anon_EXPORT_WITH_DES40_CBC_SHA", 2, CIPHER_DES, 5, 8, 8, DIGEST_SHA);
        add(0x1A, "DH_anon_WITH_DES_CBC_SHA", 1, CIPHER_DES, 8, 8, 8, DIGEST_SHA);
        add(0x1B, "DH_anon_WITH_3DES_EDE_CBC_SHA", 1, CIPHER_3DES, 24, 24, 8, DIGEST_SHA);
        add(0x48, "ECDH_ECDSA_WITH_RC4_128_SHA", 5, CIPHER_RC4, 16, 16, 0, DIGEST_SHA);
        add(0x49, "ECDH_ECDSA_WITH_DES_CBC_SHA", 5, CIPHER_DES, 8, 8, 8, DIGEST_SHA);
        add(0x4A, "ECDH_ECDSA_WITH_3DES_EDE_CBC_SHA", 5, CIPHER_3DES, 24, 24, 8, DIGEST_SHA);
        add(0x62, "RSA_EXPORT1024_WITH_DES_CBC_SHA", 8, CIPHER_DES, 8, 8, 8, DIGEST_SHA);
        add(0x63, "DHE_DSS_EXPORT1024_WITH_DES_CBC_SHA", 9, CIPHER_DES, 8, 8, 8, DIGEST_SHA);
        add(0x64, "RSA_EXPORT1024_WITH_RC4_56_SHA", 8, CIPHER_RC4, 7, 16, 0, DIGEST_SHA);
        add(0x65, "DHE_DSS_EXPORT1024_WITH_RC4_56_SHA", 9, CIPHER_RC4, 7, 16, 0, DIGEST_SHA);
        add(0x66, "DHE_DSS_WITH_RC4_128_SHA", 3, CIPHER_RC4, 16, 16, 0, DIGEST_SHA);
        add(0xFF84, "ECDH_ECDSA_EXPORT_WITH_RC4_40_SHA", 12, CIPHER_RC4, 5, 16, 0, DIGEST_SHA);
        add(0xFF85, "ECDH_ECDSA_EXPORT_WITH_RC4_56_SHA", 12, CIPHER_RC4, 7, 16, 0, DIGEST_SHA);
    }

    private CipherSuiteSupport() {
    }

    private static CipherSuite add(int tag, String name, int keyAgreement, String cipher, int keyMaterial,
                                   int expandedKey, int ivSize, String digest) {
        SSLCipherUtility table = SSLCipherUtility.getInstance();
        CipherSuite cs = new CipherSuite(tag, "TLS_" + name, keyAgreement, cipher, keyMaterial, expandedKey,
                ivSize, digest, table.getCipherIsExportable(name), table.getCipherKeySize(name));
        // byName is keyed by the bare name without "TLS_", which is why lookups by name strip the
        // prefix.
        byTag.put(new Integer(tag), cs);
        byName.put(name, cs);
        // Code 0 can be looked up but is never listed by getSupportedCipherSuites.
        if (tag != 0) {
            suites.addElement(cs);
        }
        return cs;
    }

    public static CipherSuite getCipherSuite(int tag) throws NoSuchAlgorithmException {
        CipherSuite cs = (CipherSuite) byTag.get(new Integer(tag));
        if (cs == null) {
            throw new NoSuchAlgorithmException("Unknown cipher suite 0x" + Integer.toHexString(tag));
        }
        return cs;
    }

    /**
     * @param name the suite's name with or without a "TLS_" or "SSL_" prefix
     */
    public static CipherSuite getCipherSuite(String name) throws NoSuchAlgorithmException {
        // Both prefixes reach the same entry. "SSL_RSA_WITH_RC4_128_MD5" and
        // "TLS_RSA_WITH_RC4_128_MD5" both look up "RSA_WITH_RC4_128_MD5". A null name falls
        // through to the exception.
        String n = name != null && (name.startsWith("TLS_") || name.startsWith("SSL_")) ? name.substring(4) : name;
        CipherSuite cs = n == null ? null : (CipherSuite) byName.get(n);
        if (cs == null) {
            throw new NoSuchAlgorithmException("Unknown cipher suite " + name);
        }
        return cs;
    }

    /** All suites but NULL_WITH_NULL_NULL, in the order of their codes. */
    public static CipherSuite[] getSupportedCipherSuites() {
        // A fresh array is built on each call, so callers can reorder it without touching the
        // table.
        CipherSuite[] a = new CipherSuite[suites.size()];
        suites.copyInto(a);
        return a;
    }
}
