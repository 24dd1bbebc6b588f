/*
 * Thin wrapper over a JCE MessageDigest that exposes only update and digest. The name goes to the
 * JCE unchanged, so any digest it offers works, not just MD5 and SHA.
 */
package com.zalmerix.tls.provider;

import java.security.NoSuchAlgorithmException;

/**
 * A message digest of the SSL classes ("MD5", "SHA"), over the JCE's.
 */
public class MessageDigest {

    private final java.security.MessageDigest md;

    private MessageDigest(java.security.MessageDigest md) {
        this.md = md;
    }

    /**
     * Gets a digest.
     * @param algorithm the digest's name
     * @return a new digest
     * @exception NoSuchAlgorithmException if there is no such digest
     */
    public static MessageDigest getInstance(String algorithm)
        throws NoSuchAlgorithmException {
        return new MessageDigest(java.security.MessageDigest.getInstance(algorithm));
    }

    public void update(byte[] b) {
        md.update(b);
    }

    public void update(byte[] b, int off, int len) {
        md.update(b, off, len);
    }

    /**
     * Completes the digest; the digest is then reset.
     * @return the digest value
     */
    public byte[] digest() {
        return md.digest();
    }
}
