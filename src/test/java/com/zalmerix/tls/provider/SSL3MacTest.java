/*
 * Compares this package's SSL 3.0 record MAC, for MD5 and SHA-1, with the JDK's SslMac
 * implementations on the same key and record bytes, feeding this side in two updates and then
 * reusing it after doFinal.
 */
package com.zalmerix.tls.provider;

import static org.junit.Assert.assertArrayEquals;

import java.util.Random;

import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** The SSL 3.0 record MAC (pad1/pad2 construction) against the JDK's SslMac, over records split in parts. */
public class SSL3MacTest {

    @Test
    public void matchesJdkSslMac() throws Exception {
        byte[] secret = new byte[20];
        // A fixed seed gives the same 20-byte key on every run.
        new Random(2).nextBytes(secret);
        byte[] record = "sequence, type, length and data of a record".getBytes("US-ASCII");
        String[][] pairs = {{"SSL3MacMD5", "SslMacMD5"}, {"SSL3MacSHA", "SslMacSHA1"}};
        for (int i = 0; i < pairs.length; i++) {
            javax.crypto.Mac jdk = javax.crypto.Mac.getInstance(pairs[i][1]);
            jdk.init(new SecretKeySpec(secret, pairs[i][1]));
            byte[] expected = jdk.doFinal(record);
            Mac mac = Mac.getInstance(pairs[i][0]);
            mac.init(secret);
            // Splitting at 8 bytes checks that updates spread over several calls give the same MAC
            // as one update.
            mac.update(record, 0, 8);
            mac.update(record, 8, record.length - 8);
            assertArrayEquals(pairs[i][0], expected, mac.doFinal());
            // doFinal starts the next record's MAC afresh
            mac.update(record);
            assertArrayEquals(pairs[i][0], expected, mac.doFinal());
        }
    }
}
