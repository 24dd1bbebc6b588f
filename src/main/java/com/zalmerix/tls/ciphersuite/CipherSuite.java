/*
 * Describes one cipher suite with no setters; SecurityParameters reads its lengths and algorithm
 * names from it. The constructor is package-private, and CipherSuiteSupport creates the instances.
 * Identity is the code alone: equals and hashCode use tag, so two instances with the same code are
 * equal whatever their other fields hold.
 */
package com.zalmerix.tls.ciphersuite;

import java.io.Serializable;

/**
 * A cipher suite: its code, name, key agreement and bulk cipher and MAC.
 *
 * Key agreement codes: 0 none (NULL_WITH_NULL_NULL), 6 RSA, 7 RSA export
 * (temporary 512-bit RSA key), 8 RSA export1024, 1 DH_anon, 2 DH_anon export,
 * 3 DHE_DSS, 4 DHE_DSS export, 9 DHE_DSS export1024, 5 ECDH_ECDSA,
 * 12 ECDH_ECDSA export.
 */
public final class CipherSuite implements CryptoNames, Serializable {

    private int tag;
    private String name;
    private int keyAgreement;
    private String cipher;
    private int keyMaterial;
    private int expandedKey;
    private int ivSize;
    private String digest;
    private boolean exportable;
    private int keySize;

    CipherSuite(int tag, String name, int keyAgreement, String cipher, int keyMaterial,
                int expandedKey, int ivSize, String digest, boolean exportable, int keySize) {
        this.tag = tag;
        this.name = name;
        this.keyAgreement = keyAgreement;
        this.cipher = cipher;
        this.keyMaterial = keyMaterial;
        this.expandedKey = expandedKey;
        this.ivSize = ivSize;
        this.digest = digest;
        this.exportable = exportable;
        this.keySize = keySize;
    }

    /** The two-byte code of the suite. */
    public int getTag() {
        return tag;
    }

    public int getKeyAgreementAlgorithm() {
        return keyAgreement;
    }

    /** The suite's name, e.g. TLS_RSA_WITH_3DES_EDE_CBC_SHA. */
    public String getDescription() {
        return name;
    }

    public String getCipherAlgorithm() {
        return cipher;
    }

    /** Bytes of key material taken from the key block for each write key. */
    public int getKeyMaterialLength() {
        return keyMaterial;
    }

    /** Length of the final write key (larger than the key material for export suites). */
    public int getExpandedKeyLength() {
        return expandedKey;
    }

    public boolean isExportKeyDerivation() {
        // Export derivation is detected by the two lengths differing. RC4_40 (5 vs 16) and RC4_56
        // (7 vs 16) qualify, but RSA_EXPORT1024_WITH_DES_CBC_SHA (8 vs 8) does not.
        return expandedKey != keyMaterial;
    }

    public int getIVSize() {
        return ivSize;
    }

    /** "MD5", "SHA" or "NULL". */
    public String getDigestAlgorithm() {
        return digest;
    }

    public int getHashSize() {
        // 16 and 20 are the MD5 and SHA-1 output sizes. Any other digest, such as "NULL", gives 0,
        // which SecurityParameters treats as no MAC secret and the null MAC.
        return DIGEST_MD5.equals(digest) ? 16 : DIGEST_SHA.equals(digest) ? 20 : 0;
    }

    public boolean isExportable() {
        return exportable;
    }

    public int getKeySize() {
        return keySize;
    }

    public boolean isAnonymous() {
        return keyAgreement == 1 || keyAgreement == 2;
    }

    /** Whether the server sends a ServerKeyExchange message. */
    public boolean hasServerKeyExchange() {
        // Anonymous and ephemeral DH suites and the RSA export suites answer true. Plain RSA and
        // ECDH_ECDSA do not.
        return keyAgreement == 1 || keyAgreement == 2 || keyAgreement == 3 || keyAgreement == 4
            || keyAgreement == 9 || keyAgreement == 10 || keyAgreement == 11
            || keyAgreement == 7 || keyAgreement == 8;
    }

    public boolean equals(Object o) {
        return o instanceof CipherSuite && ((CipherSuite) o).tag == tag;
    }

    public int hashCode() {
        return tag;
    }

    public String toString() {
        return name;
    }
}
