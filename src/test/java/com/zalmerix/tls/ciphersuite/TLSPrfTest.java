/*
 * Checks this stack's TLS 1.0 PRF against a fixed known-answer output and against a first block
 * rebuilt with the JDK's HMAC-MD5 and HMAC-SHA1. The second test also shows that asking for fewer
 * bytes gives a prefix of a longer output, and how an odd-length secret is split between the two
 * hashes.
 */
package com.zalmerix.tls.ciphersuite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.zalmerix.tls.TLSContext;

import java.math.BigInteger;
import java.util.Arrays;

import org.junit.Test;

/** The TLS 1.0 PRF (P_MD5 XOR P_SHA-1) against a known-answer vector. */
public class TLSPrfTest {

    private static byte[] filled(int n, int b) {
        byte[] a = new byte[n];
        Arrays.fill(a, (byte) b);
        return a;
    }

    private static byte[] hex(String s) {
        // The 01 prefix keeps leading zero bytes and stops BigInteger adding a sign byte, and is
        // then cut off; for example "00ff" parses as 01 00 ff, giving 00 ff.
        byte[] b = new BigInteger("01" + s, 16).toByteArray();
        return Arrays.copyOfRange(b, 1, b.length);
    }

    /** secret 48 x 0xAB, label "PRF Testvector", seed 64 x 0xCD, 104 bytes. */
    @Test
    public void prfKnownAnswer() throws Exception {
        byte[] out = TLSContext.PRF(filled(48, 0xAB), "PRF Testvector".getBytes("US-ASCII"), filled(64, 0xCD), 104);
        assertArrayEquals(hex("d3d4d1e349b5d515044666d51de32bab258cb521b6b053463e354832fd976754"
            + "443bcf9a296519bc289abcbc1187e4ebd31e602353776c408aafb74cbc85eff6"
            + "9255f9788faa184cbb957a9819d84a5d7eb006eb459d3ae8de9810454b8b2d8f"
            + "1afbc655a8c9a013"), out);
    }

    /** An odd-length secret: the two halves share its middle byte; a shorter output is a prefix. */
    @Test
    public void oddSecretAndPrefix() throws Exception {
        // Five bytes split into two three-byte halves, 010203 for MD5 and 030405 for SHA-1, which
        // share the middle byte 03.
        byte[] secret = hex("0102030405");
        byte[] seed = "seed".getBytes("US-ASCII");
        byte[] label = "label".getBytes("US-ASCII");
        byte[] long50 = SecurityParameters.TLS_PRF(secret, label, seed, 50);
        byte[] short7 = SecurityParameters.TLS_PRF(secret, label, seed, 7);
        assertArrayEquals(Arrays.copyOf(long50, 7), short7);
        javax.crypto.Mac md5 = javax.crypto.Mac.getInstance("HmacMD5");
        javax.crypto.Mac sha = javax.crypto.Mac.getInstance("HmacSHA1");
        md5.init(new javax.crypto.spec.SecretKeySpec(hex("010203"), "HmacMD5"));
        sha.init(new javax.crypto.spec.SecretKeySpec(hex("030405"), "HmacSHA1"));
        byte[] ls = "labelseed".getBytes("US-ASCII");
        // First P_hash block: A(1) is the HMAC of label plus seed, and the block is the HMAC of
        // A(1) followed by label plus seed.
        byte[] m = md5.doFinal(concat(md5.doFinal(ls), ls));
        byte[] s = sha.doFinal(concat(sha.doFinal(ls), ls));
        assertEquals((byte) (m[0] ^ s[0]), long50[0]);
        // Index 15 is the last byte of the first 16-byte MD5 block and lies inside the first
        // 20-byte SHA-1 block, so both checked bytes come from the first block of each hash.
        assertEquals((byte) (m[15] ^ s[15]), long50[15]);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }
}
