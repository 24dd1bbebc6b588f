/*
 * Gathers the algorithm names that the suite classes share. They implement this interface so the
 * constants can be used unqualified. Cipher names are stored in CipherSuite and compared against
 * CIPHER_NULL, digest names drive getHashSize, and SecurityParameters.createState picks among the
 * MAC names.
 */
package com.zalmerix.tls.ciphersuite;

/**
 * Names of the algorithms the cipher suites use, as the provider classes take them.
 */
public interface CryptoNames {

    public static final String CIPHER_NULL = "NULL";
    public static final String CIPHER_DES = "DES";
    public static final String CIPHER_3DES = "DESede";
    public static final String CIPHER_RC4 = "RC4";
    public static final String CIPHER_RSA = "RSA/ECB/PKCS1Padding";

    public static final String DIGEST_MD5 = "MD5";
    public static final String DIGEST_SHA = "SHA";

    public static final String MAC_NULL = "NullMac";
    public static final String MAC_HMAC_MD5 = "HmacMD5";
    public static final String MAC_HMAC_SHA = "HmacSHA1";
    public static final String MAC_SSL3_MD5 = "SSL3MacMD5";
    public static final String MAC_SSL3_SHA = "SSL3MacSHA";
    public static final String MAC_SSL2_MD5 = "SSL2MacMD5";

    public static final String KEY_AGREEMENT_RSA = "RSA";
    public static final String KEY_AGREEMENT_DH = "DiffieHellman";
    public static final String KEY_AGREEMENT_ECDH = "ECDH";
}
