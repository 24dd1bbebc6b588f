/*
 * Checks password-based encryption of private keys with MD5 and DES-CBC in both directions against
 * the openssl tool, which OpenSsl runs in a folder that JUnit creates and deletes for each test.
 * The first test decodes a key that openssl encrypted, re-encodes it byte for byte, then encrypts
 * a key here and has openssl decrypt it. The other tests drive PBES1 directly for padding lengths,
 * a wrong password and malformed ciphertext.
 */
package com.zalmerix.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalmerix.locale.Resources;
import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.pkcs.pkcs5.PBEParameter;
import com.zalmerix.security.pkcs.pkcs5.PBES1;
import com.zalmerix.security.sslplus.EncryptedPrivateKey;

import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** PKCS#5 v1.5 (pbeWithMD5AndDES-CBC) encrypted private keys, both ways against openssl. */
public class EncryptedPrivateKeyTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void decryptsOpensslKeyAndOpensslDecryptsOurs() throws Exception {
        OpenSsl openssl = new OpenSsl(tmp.getRoot());
        // One generated key serves both directions; plain.der, its unencrypted PKCS#8 DER, is the
        // reference every decryption is compared with.
        openssl.run("genrsa", "-out", "rsa.pem", "1024");
        openssl.run("pkcs8", "-topk8", "-nocrypt", "-in", "rsa.pem", "-outform", "DER", "-out", "plain.der");
        // The legacy provider is loaded because openssl keeps the MD5/DES algorithm there; default
        // is named too, because naming any provider replaces the default set.
        openssl.run("pkcs8", "-topk8", "-v1", "PBE-MD5-DES", "-provider", "legacy", "-provider", "default",
            "-passout", "pass:tls1 secret", "-in", "rsa.pem", "-outform", "DER", "-out", "enc.der");
        byte[] plain = openssl.read("plain.der");

        EncryptedPrivateKey theirs = new EncryptedPrivateKey();
        theirs.decode(new ASN1InputStream(openssl.read("enc.der")));
        assertArrayEquals(plain, theirs.getPrivateKey("tls1 secret"));
        // Re-encoding must reproduce openssl's exact bytes, so salt, iteration count and
        // ciphertext have to survive decoding unchanged.
        assertArrayEquals(openssl.read("enc.der"), KeyFormatsTest.encode(theirs));

        // Seed 7 makes the salt repeatable from run to run; the 1000 iterations are checked in the
        // asn1parse output below.
        EncryptedPrivateKey ours = new EncryptedPrivateKey(plain, "other pass", new Random(7), 1000);
        openssl.write("ours.der", KeyFormatsTest.encode(ours));
        openssl.run("pkcs8", "-inform", "DER", "-in", "ours.der", "-passin", "pass:other pass",
            "-provider", "legacy", "-provider", "default", "-outform", "DER", "-out", "back.der");
        // back.der is rewritten as unencrypted PKCS#8 DER so that it can be compared byte for byte
        // with plain.
        openssl.run("pkcs8", "-topk8", "-nocrypt", "-in", "back.der", "-inform", "DER",
            "-outform", "DER", "-out", "back8.der");
        assertArrayEquals(plain, openssl.read("back8.der"));
        String info = openssl.run("asn1parse", "-inform", "DER", "-in", "ours.der");
        assertTrue(info, info.contains("pbeWithMD5AndDES-CBC"));
        // asn1parse prints INTEGER values in hex, so 03E8 is the iteration count of 1000 passed
        // above.
        assertTrue(info, info.contains(":03E8"));
    }

    @Test
    public void padsAWholeBlockAfterAMultipleOfEight() throws Exception {
        // 16 bytes is a multiple of the 8-byte DES block, so padding adds a whole block: 16 + 8 =
        // 24.
        byte[] msg = new byte[16];
        PBES1 enc = new PBES1("MD5/DES-CBC", msg, "pw", new Random(1), 5);
        assertEquals(24, enc.getEncryptedMessage().length);
        PBEParameter params = enc.getParameters();
        assertEquals(5, params.getIterationCount());
        // Decrypting needs the salt and count that the encryption chose, so they are taken back
        // from getParameters.
        assertArrayEquals(msg, new PBES1("MD5/DES-CBC", enc.getEncryptedMessage(), "pw", params).getPlainMessage());
        // 13 bytes get 3 bytes of padding to reach the next block boundary, 16.
        PBES1 odd = new PBES1("MD5/DES-CBC", new byte[13], "pw", new Random(1), 5);
        assertEquals(16, odd.getEncryptedMessage().length);
        assertArrayEquals(new byte[13], new PBES1("MD5/DES-CBC", odd.getEncryptedMessage(), "pw",
            odd.getParameters()).getPlainMessage());
    }

    @Test
    public void wrongPasswordGivesNull() {
        PBES1 enc = new PBES1("MD5/DES-CBC", new byte[13], "pw", new Random(1), 5);
        // A wrong password is reported as a null plain message, not as an exception.
        org.junit.Assert.assertNull(new PBES1("MD5/DES-CBC", enc.getEncryptedMessage(), "other pw",
            enc.getParameters()).getPlainMessage());
    }

    @Test
    public void refusesShortOrUnalignedData() {
        PBEParameter params = new PBEParameter(new byte[8], 1);
        try {
            // 4 bytes is shorter than one DES block; the expected message is the one under key
            // "222".
            new PBES1("MD5/DES-CBC", new byte[4], "pw", params);
            org.junit.Assert.fail();
        } catch (NullPointerException e) {
            assertEquals(Resources.getMessage("222"), e.getMessage());
        }
        try {
            // 12 bytes is longer than a block but not a multiple of 8, which gives the message
            // under key "223".
            new PBES1("MD5/DES-CBC", new byte[12], "pw", params);
            org.junit.Assert.fail();
        } catch (NullPointerException e) {
            assertEquals(Resources.getMessage("223"), e.getMessage());
        }
    }
}
