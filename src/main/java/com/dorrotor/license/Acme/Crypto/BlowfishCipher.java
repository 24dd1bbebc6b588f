/*
 * Wraps two JDK Blowfish ciphers, one per direction, built once from a string key and reused for
 * every 8-byte block. The key string becomes UTF-8 bytes, longer keys are folded down to 56 bytes,
 * and any setup error surfaces as IllegalArgumentException. Failures on a single block surface as
 * IllegalStateException.
 */
package com.dorrotor.license.Acme.Crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Blowfish on single 8-byte blocks (ECB), over the JDK's Blowfish.
 */
public class BlowfishCipher {

    private static final int MAX_KEY = 56;   // the JDK refuses keys over 448 bits

    private final Cipher _enc;
    private final Cipher _dec;

    /**
     * The key is the string's bytes; bytes past the 56th are folded (XOR) into the first 56.
     */
    public BlowfishCipher(String key) {
        byte[] raw;
        try {
            raw = key.getBytes("UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            raw = key.getBytes();
        }
        byte[] k;
        if (raw.length > MAX_KEY) {
            k = new byte[MAX_KEY];
            for (int i = 0; i < raw.length; i++) {
                // Byte i is XORed into position i mod 56, so for a 60-byte key, bytes 56 to 59 are
                // XORed into bytes 0 to 3.
                k[i % MAX_KEY] ^= raw[i];
            }
        } else {
            k = raw;
        }
        try {
            SecretKeySpec spec = new SecretKeySpec(k, "Blowfish");
            _enc = Cipher.getInstance("Blowfish/ECB/NoPadding");
            _enc.init(Cipher.ENCRYPT_MODE, spec);
            _dec = Cipher.getInstance("Blowfish/ECB/NoPadding");
            _dec.init(Cipher.DECRYPT_MODE, spec);
        } catch (Exception e) {
            // A key the JDK rejects, or a missing Blowfish implementation, ends up here with the
            // provider's message.
            throw new IllegalArgumentException("Blowfish key: " + e.getMessage());
        }
    }

    public void encrypt(byte[] clearText, int clearOff, byte[] cipherText, int cipherOff) {
        block(_enc, clearText, clearOff, cipherText, cipherOff);
    }

    public void decrypt(byte[] cipherText, int cipherOff, byte[] clearText, int clearOff) {
        block(_dec, cipherText, cipherOff, clearText, clearOff);
    }

    private static void block(Cipher c, byte[] in, int inOff, byte[] out, int outOff) {
        try {
            // Exactly 8 bytes are processed starting at inOff, so both arrays must hold 8 bytes
            // from their offsets or the call fails with IllegalStateException.
            c.doFinal(in, inOff, 8, out, outOff);
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage());
        }
    }
}
