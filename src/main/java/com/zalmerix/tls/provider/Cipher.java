/*
 * Maps the short cipher names the record layer uses to JCE transformations and gives block, stream
 * and no-op ciphers one interface. getInstance maps the name and keeps the key algorithm (the part
 * before the first slash) for init. init turns raw keys into JCE keys and passes an IV only to
 * block ciphers. For "NULL" no JCE cipher exists, so init does nothing, update copies and
 * getBlockSize returns 0.
 */
package com.zalmerix.tls.provider;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A cipher of the SSL classes over the JCE's: "DES" and "DESede" are CBC
 * without padding (the caller pads), "RC4" is the stream cipher and
 * "NULL" leaves the data as it is. Other names go to the JCE unchanged.
 */
public class Cipher {

    private final String transformation;
    private final String keyAlgorithm;
    private final javax.crypto.Cipher jce;

    private Cipher(String transformation, String keyAlgorithm,
                   javax.crypto.Cipher jce) {
        this.transformation = transformation;
        this.keyAlgorithm = keyAlgorithm;
        this.jce = jce;
    }

    /**
     * Gets a cipher.
     * @param algorithm "DES", "DESede", "RC4", "NULL" or a JCE transformation
     * @return a new cipher, to be initialised
     * @exception NoSuchAlgorithmException if there is no such cipher
     */
    public static Cipher getInstance(String algorithm)
        throws NoSuchAlgorithmException {
        // Names not mapped below go to the JCE unchanged; a NoSuchAlgorithmException from the JCE
        // passes straight out, and a padding error is reported the same way.
        String t = algorithm;
        if ("NULL".equalsIgnoreCase(algorithm))
            return new Cipher("NULL", "NULL", null);
        if ("DES".equalsIgnoreCase(algorithm))
            t = "DES/CBC/NoPadding";
        else if ("DESede".equalsIgnoreCase(algorithm) || "3DES".equalsIgnoreCase(algorithm))
            t = "DESede/CBC/NoPadding";
        else if ("RC4".equalsIgnoreCase(algorithm))
            t = "ARCFOUR";
        try {
            int slash = t.indexOf('/');
            // For example, "DESede/CBC/NoPadding" gives key algorithm "DESede", and "ARCFOUR" (no
            // slash) gives "ARCFOUR".
            String keyAlg = slash < 0 ? t : t.substring(0, slash);
            return new Cipher(t, keyAlg, javax.crypto.Cipher.getInstance(t));
        } catch (javax.crypto.NoSuchPaddingException e) {
            throw new NoSuchAlgorithmException(algorithm);
        }
    }

    /**
     * Initialises the cipher.
     * @param mode 1 to encrypt, 2 to decrypt
     * @param key the key
     * @param iv the IV of a block cipher (ignored by stream ciphers)
     * @exception IllegalArgumentException if the key or IV don't fit
     */
    public void init(int mode, Key key, byte[] iv) {
        if (jce == null)
            return;
        try {
            Key k = key;
            // A raw key that is not already a SecretKey, such as a GenericKey, is rewrapped as a
            // SecretKeySpec named after the key algorithm so that the provider accepts it.
            if (!(k instanceof javax.crypto.SecretKey) && "RAW".equals(k.getFormat()))
                k = new SecretKeySpec(k.getEncoded(), keyAlgorithm);
            // Stream ciphers report a block size of 0, so RC4 is initialised without an IV even
            // when one is given.
            if (iv != null && jce.getBlockSize() > 1)
                jce.init(mode, k, new IvParameterSpec(iv));
            else
                jce.init(mode, k);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e.toString());
        }
    }

    public byte[] update(byte[] b) {
        return update(b, 0, b.length);
    }

    public byte[] update(byte[] b, int off, int len) {
        if (jce == null) {
            // The NULL cipher still returns a new array holding just the slice, so the caller owns
            // the result as it would on the JCE path.
            byte[] r = new byte[len];
            System.arraycopy(b, off, r, 0, len);
            return r;
        }
        byte[] r = jce.update(b, off, len);
        // The JCE returns null when no output is ready yet; an empty array is returned instead so
        // callers can always read its length.
        return r == null ? new byte[0] : r;
    }

    /**
     * Gets the block size.
     * @return the block size in bytes; 0 or 1 for stream and NULL ciphers
     */
    public int getBlockSize() {
        return jce == null ? 0 : jce.getBlockSize();
    }

    /**
     * Gets the transformation in use (never null).
     * @return e.g. "DES/CBC/NoPadding" or "NULL"
     */
    public String getTransformation() {
        return transformation;
    }
}
