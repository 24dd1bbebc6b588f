/*
 * Computes the per-record MAC for each protocol generation behind one interface, switching on
 * kind. getInstance picks the kind and creates the JCE Mac or MessageDigest it needs. init stores
 * a copy of the secret and calls reset, which pre-loads the digest with the secret (and, for SSL
 * 3.0, the inner pad), so update only appends record data. doFinal finishes and resets again, so
 * the same object serves record after record without a new init.
 */
package com.zalmerix.tls.provider;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.spec.SecretKeySpec;

/**
 * The record MACs of the SSL classes: "NullMac" (no MAC), "HmacMD5" and
 * "HmacSHA1" (TLS 1.0, over the JCE), "SSL3MacMD5" and "SSL3MacSHA" (the SSL
 * 3.0 MAC: hash(secret + pad2 + hash(secret + pad1 + data))) and "SSL2MacMD5"
 * (SSL 2.0: MD5(secret + data), the caller appends the sequence number).
 * <code>doFinal</code> resets the MAC for the next record.
 */
public class Mac {

    private static final int NULL = 0;
    private static final int HMAC = 1;
    private static final int SSL3 = 2;
    private static final int SSL2 = 3;

    private final String algorithm;
    private final int kind;
    private javax.crypto.Mac hmac;
    private java.security.MessageDigest md;
    private byte[] secret = new byte[0];
    private int padLength;

    private Mac(String algorithm, int kind) {
        this.algorithm = algorithm;
        this.kind = kind;
    }

    /**
     * Gets a MAC; it is to be initialised with its secret.
     * @exception NoSuchAlgorithmException for an unknown name
     */
    public static Mac getInstance(String algorithm) throws NoSuchAlgorithmException {
        if ("NullMac".equals(algorithm)) {
            return new Mac(algorithm, NULL);
        }
        if ("HmacMD5".equals(algorithm) || "HmacSHA1".equals(algorithm)) {
            Mac m = new Mac(algorithm, HMAC);
            m.hmac = javax.crypto.Mac.getInstance(algorithm);
            return m;
        }
        if ("SSL3MacMD5".equals(algorithm)) {
            Mac m = new Mac(algorithm, SSL3);
            m.md = java.security.MessageDigest.getInstance("MD5");
            // SSL 3.0 uses a 48-byte pad with MD5 and a 40-byte pad with SHA.
            m.padLength = 48;
            return m;
        }
        if ("SSL3MacSHA".equals(algorithm)) {
            Mac m = new Mac(algorithm, SSL3);
            m.md = java.security.MessageDigest.getInstance("SHA");
            m.padLength = 40;
            return m;
        }
        if ("SSL2MacMD5".equals(algorithm)) {
            Mac m = new Mac(algorithm, SSL2);
            m.md = java.security.MessageDigest.getInstance("MD5");
            return m;
        }
        throw new NoSuchAlgorithmException(algorithm);
    }

    /** Sets the MAC secret and starts a new MAC. */
    public void init(byte[] macSecret) {
        this.secret = (byte[]) macSecret.clone();
        if (kind == HMAC) {
            try {
                // SecretKeySpec rejects an empty key array, so an empty secret is passed as a
                // one-byte array.
                hmac.init(new SecretKeySpec(secret.length == 0 ? new byte[1] : secret, algorithm));
            } catch (GeneralSecurityException e) {
                throw new IllegalArgumentException(e.toString());
            }
        }
        reset();
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public void reset() {
        if (kind == HMAC) {
            hmac.reset();
        } else if (kind == SSL3) {
            md.reset();
            md.update(secret);
            // 0x36 is the inner pad byte. For SSL3MacMD5 with a 16-byte secret, the digest has
            // already taken 16 + 48 = 64 bytes before any record data.
            md.update(pad(0x36));
        } else if (kind == SSL2) {
            md.reset();
            md.update(secret);
        }
    }

    private byte[] pad(int value) {
        byte[] p = new byte[padLength];
        java.util.Arrays.fill(p, (byte) value);
        return p;
    }

    public void update(byte[] b) {
        update(b, 0, b.length);
    }

    public void update(byte[] b, int off, int len) {
        if (kind == HMAC) {
            hmac.update(b, off, len);
        } else if (kind != NULL) {
            md.update(b, off, len);
        }
    }

    /** Completes the MAC and resets it. */
    public byte[] doFinal() {
        byte[] result;
        if (kind == NULL) {
            result = new byte[0];
        } else if (kind == HMAC) {
            result = hmac.doFinal();
        } else if (kind == SSL3) {
            // digest() also resets md, so the outer hash starts clean: secret, then the 0x5c pad,
            // then the inner result.
            byte[] inner = md.digest();
            md.update(secret);
            md.update(pad(0x5c));
            md.update(inner);
            result = md.digest();
        } else {
            // SSL2MacMD5: the digest of the secret plus whatever was updated, including the
            // sequence number the caller appended.
            result = md.digest();
        }
        reset();
        return result;
    }

    public int getMacLength() {
        if (kind == NULL) {
            return 0;
        }
        // 16 bytes for the MD5-based kinds and 20 for the SHA ones; 0 for NullMac, which matches
        // the empty array doFinal returns.
        return kind == HMAC ? hmac.getMacLength() : md.getDigestLength();
    }
}
