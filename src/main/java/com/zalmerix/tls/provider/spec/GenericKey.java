/*
 * Key holding raw bytes and an algorithm name; Cipher.init rewraps it as a SecretKeySpec because
 * its format is RAW.
 */
package com.zalmerix.tls.provider.spec;

import java.security.Key;

/**
 * A key given by its raw bytes and the name of its algorithm
 * (e.g. "DES", "DESede", "RC4", "HmacMD5").
 */
public class GenericKey implements Key {

    private final byte[] key;
    private final String algorithm;

    /**
     * Creates a key.
     * @param key the raw key bytes
     * @param algorithm the algorithm name
     */
    public GenericKey(byte[] key, String algorithm) {
        // Both the constructor and getEncoded copy the array, so neither the caller's array nor a
        // returned one can change the stored key.
        this.key = (byte[]) key.clone();
        this.algorithm = algorithm;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public String getFormat() {
        return "RAW";
    }

    public byte[] getEncoded() {
        return (byte[]) key.clone();
    }
}
