/*
 * Static byte-array helpers: lower-case hex encoding, hex decoding in either case, zero-terminated
 * strings, zeroing and bounded copying.
 */
package com.dorrotor.license.Acme.Crypto;

/**
 * Byte-block helpers used by the licence crypto: hex text to bytes and back, zeroing and copying.
 */
public class CryptoUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private CryptoUtils() {
    }

    /** Hex text (two digits a byte, either case) to bytes. */
    public static byte[] getBytesFromStringRep(String s) {
        // An odd-length string drops its last digit: five characters give two bytes read from the
        // first four.
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16);
            int lo = Character.digit(s.charAt(2 * i + 1), 16);
            // A non-hex character gives digit -1, which sets every bit when ORed, so "zz" decodes
            // to byte 0xff rather than failing.
            b[i] = (byte) ((hi << 4) | lo);
        }
        return b;
    }

    /** Bytes to hex in braces, the form getBytesFromStringRep reads once stripBraks has run. */
    public static String toStringBlock(byte[] b) {
        return "{" + hex(b) + "}";
    }

    static String hex(byte[] b) {
        StringBuffer sb = new StringBuffer(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            // Masking after the shift keeps a negative byte in range, so byte -1 gives "ff".
            sb.append(HEX[(b[i] >> 4) & 0xf]).append(HEX[b[i] & 0xf]);
        }
        return sb.toString();
    }

    /** The text up to the first zero byte. */
    public static String getStringFromBytesWithZeros(byte[] b) {
        int n = 0;
        while (n < b.length && b[n] != 0) {
            n++;
        }
        // Decoded with the platform default charset; an array with no zero byte is used in full.
        return new String(b, 0, n);
    }

    public static void zeroBlock(byte[] b) {
        for (int i = 0; i < b.length; i++) {
            b[i] = 0;
        }
    }

    /** Copies src into the start of dst, as much as fits. */
    public static void copyBlock(byte[] src, byte[] dst) {
        // A shorter dst receives only its length of src, and a longer dst keeps its tail
        // unchanged.
        System.arraycopy(src, 0, dst, 0, Math.min(src.length, dst.length));
    }

    /** Drops the first and the last character. */
    public static String stripBraks(String s) {
        // Needs at least two characters, or substring throws; "{ab}" gives "ab".
        return s.substring(1, s.length() - 1);
    }
}
