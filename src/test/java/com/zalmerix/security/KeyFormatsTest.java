/*
 * Decodes RSA, DSA and EC private keys and DSA parameters from DER files that openssl writes. Each
 * one is checked against the platform KeyFactory's parse of the same key as PKCS#8 and then
 * re-encoded for a byte comparison. Each test makes fresh keys through OpenSsl in its own
 * temporary folder. encode is shared with EncryptedPrivateKeyTest to turn any ASN1Sequence into
 * DER.
 */
package com.zalmerix.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1Sequence;
import com.zalmerix.security.openssl.PEMDSAPrivateKey;
import com.zalmerix.security.pkcs.pkcs1.DSSParams;
import com.zalmerix.security.pkcs.pkcs1.RSAPrivateKey;
import com.zalmerix.security.pkcs.pkcs1.RSAPublicKey;
import com.zalmerix.security.sslplus.SEC1PrivateKey;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** PKCS#1 RSA, DSS params, OpenSSL and sslplus DSA, SEC1 EC keys made by openssl: DER in, key specs out, and back. */
public class KeyFormatsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A fresh ASN1OutputStream per call means the result holds only this sequence's bytes.
     */
    static byte[] encode(ASN1Sequence s) throws Exception {
        ASN1OutputStream out = new ASN1OutputStream();
        s.encode(out);
        return out.toByteArray();
    }

    /**
     * Gets a reference key that does not depend on the classes under test: openssl rewrites the
     * PEM as unencrypted PKCS#8 and the platform parses it. p8.der is overwritten on every call.
     */
    private java.security.PrivateKey pkcs8(OpenSsl openssl, String pem, String alg) throws Exception {
        openssl.run("pkcs8", "-topk8", "-nocrypt", "-in", pem, "-outform", "DER", "-out", "p8.der");
        return KeyFactory.getInstance(alg).generatePrivate(new PKCS8EncodedKeySpec(openssl.read("p8.der")));
    }

    @Test
    public void rsaPkcs1PrivateAndPublicKeys() throws Exception {
        OpenSsl openssl = new OpenSsl(tmp.getRoot());
        // -traditional keeps the PKCS#1 RSAPrivateKey structure rather than PKCS#8, which is the
        // form RSAPrivateKey decodes.
        openssl.run("genrsa", "-traditional", "-out", "rsa.pem", "1024");
        openssl.run("rsa", "-in", "rsa.pem", "-traditional", "-outform", "DER", "-out", "rsa.der");
        // -RSAPublicKey_out writes the bare PKCS#1 modulus-and-exponent sequence, not a
        // SubjectPublicKeyInfo.
        openssl.run("rsa", "-in", "rsa.pem", "-RSAPublicKey_out", "-outform", "DER", "-out", "pub.der");
        RSAPrivateCrtKey expected = (RSAPrivateCrtKey) pkcs8(openssl, "rsa.pem", "RSA");

        byte[] der = openssl.read("rsa.der");
        RSAPrivateKey key = new RSAPrivateKey();
        key.decode(new ASN1InputStream(der));
        // The key spec built from the decoded fields must give a key equal to the platform's own
        // parse.
        assertEquals(expected, KeyFactory.getInstance("RSA").generatePrivate(key.getKeySpec()));
        assertArrayEquals(der, encode(key));
        // Rebuilding from the eight getters must give identical DER, so no field is lost or
        // reordered between decode and the constructor.
        assertArrayEquals(der, encode(new RSAPrivateKey(key.getModulus(), key.getPublicExponent(),
            key.getPrivateExponent(), key.getPrimeP(), key.getPrimeQ(), key.getPrimeExponentP(),
            key.getPrimeExponentQ(), key.getCrtCoefficient())));

        byte[] pubDer = openssl.read("pub.der");
        RSAPublicKey pub = new RSAPublicKey();
        pub.decode(new ASN1InputStream(pubDer));
        assertEquals(expected.getModulus(), pub.getModulus());
        assertEquals(expected.getPublicExponent(), pub.getPublicExponent());
        assertArrayEquals(pubDer, encode(new RSAPublicKey(pub.getModulus(), pub.getPublicExponent())));
    }

    @Test
    public void dsaParamsOpensslAndSslplusKeys() throws Exception {
        OpenSsl openssl = new OpenSsl(tmp.getRoot());
        openssl.run("genpkey", "-genparam", "-algorithm", "DSA", "-pkeyopt", "dsa_paramgen_bits:1024",
            "-pkeyopt", "dsa_paramgen_q_bits:160", "-out", "param.pem");
        openssl.run("genpkey", "-paramfile", "param.pem", "-out", "dsa.pem");
        // openssl dsa writes the traditional DSA structure, which PEMDSAPrivateKey decodes.
        openssl.run("dsa", "-in", "dsa.pem", "-outform", "DER", "-out", "dsa.der");
        openssl.run("dsaparam", "-in", "param.pem", "-outform", "DER", "-out", "param.der");
        java.security.interfaces.DSAPrivateKey expected = (java.security.interfaces.DSAPrivateKey) pkcs8(openssl, "dsa.pem", "DSA");

        byte[] paramDer = openssl.read("param.der");
        DSSParams params = new DSSParams();
        params.decode(new ASN1InputStream(paramDer));
        assertEquals(expected.getParams().getP(), params.getParams().getP());
        assertEquals(expected.getParams().getG(), params.getG());
        // A DSSParams built from the platform's DSAParams must encode to exactly the bytes openssl
        // dsaparam wrote.
        assertArrayEquals(paramDer, encode(new DSSParams(expected.getParams())));

        byte[] der = openssl.read("dsa.der");
        PEMDSAPrivateKey pemKey = new PEMDSAPrivateKey();
        pemKey.decode(new ASN1InputStream(der));
        assertEquals(expected, KeyFactory.getInstance("DSA").generatePrivate(pemKey.getKeySpec()));
        assertArrayEquals(der, encode(pemKey));

        // sslplus form: SEQUENCE { SEQUENCE { p, q, g }, x }
        byte[] plus = encode(new com.zalmerix.security.sslplus.DSAPrivateKey(pemKey.getKeySpec()));
        // Both sslplus constructors, from a key spec and from params plus x, must produce the same
        // encoding.
        assertArrayEquals(plus, encode(new com.zalmerix.security.sslplus.DSAPrivateKey(expected.getParams(), expected.getX())));
        java.security.PrivateKey back = decodeSslplus(plus);
        assertEquals(expected, back);
        // Signing with the key decoded from the sslplus bytes and verifying with openssl's public
        // key shows that x and the parameters came through intact, not only that the objects
        // compare equal.
        Signature s = Signature.getInstance("SHA1withDSA");
        s.initSign(back);
        s.update(plus);
        byte[] sig = s.sign();
        openssl.run("pkey", "-in", "dsa.pem", "-pubout", "-outform", "DER", "-out", "dsapub.der");
        s.initVerify(KeyFactory.getInstance("DSA").generatePublic(new X509EncodedKeySpec(openssl.read("dsapub.der"))));
        s.update(plus);
        assertEquals(true, s.verify(sig));
    }

    /**
     * Decodes the sslplus form and turns its key spec into a platform DSA private key.
     */
    private static java.security.PrivateKey decodeSslplus(byte[] der) throws Exception {
        com.zalmerix.security.sslplus.DSAPrivateKey k = new com.zalmerix.security.sslplus.DSAPrivateKey();
        k.decode(new ASN1InputStream(der));
        return KeyFactory.getInstance("DSA").generatePrivate(k.getKey());
    }

    @Test
    public void sec1EcKeyWithItsOptionalFields() throws Exception {
        OpenSsl openssl = new OpenSsl(tmp.getRoot());
        // -noout keeps the EC PARAMETERS block out of ec.pem, so it holds only the key.
        openssl.run("ecparam", "-name", "prime256v1", "-genkey", "-noout", "-out", "ec.pem");
        openssl.run("ec", "-in", "ec.pem", "-outform", "DER", "-out", "ec.der");
        ECPrivateKey expected = (ECPrivateKey) pkcs8(openssl, "ec.pem", "EC");

        // openssl writes the optional [0] parameters and [1] public key: they are skipped
        byte[] der = openssl.read("ec.der");
        SEC1PrivateKey key = new SEC1PrivateKey();
        key.decode(new ASN1InputStream(der));
        // The raw key is an unsigned big-endian number; the signum 1 keeps a leading bit of 1 from
        // reading as negative.
        assertEquals(expected.getS(), new BigInteger(1, key.getRawKey()));

        byte[] own = encode(new SEC1PrivateKey(key.getRawKey()));
        // SEQUENCE { INTEGER 1, OCTET STRING key }: the fields openssl wrote before the optional ones
        assertEquals(0x30, own[0]);
        // With a 32-byte key the own encoding has INTEGER 1 (3 bytes) and the OCTET STRING (34
        // bytes): the content is 37 bytes and the whole is 39, so its length fits the single byte
        // at index 1.
        assertEquals(own.length - 2, own[1]);
        // Comparison starts at offset 2 because openssl's outer length also counts the optional
        // fields, while the bytes that follow match up to own's end.
        assertArrayEquals(java.util.Arrays.copyOfRange(der, 2, own.length),
            java.util.Arrays.copyOfRange(own, 2, own.length));
        // Decoding the own minimal form must give back the same raw key.
        SEC1PrivateKey back = new SEC1PrivateKey();
        back.decode(new ASN1InputStream(own));
        assertArrayEquals(key.getRawKey(), back.getRawKey());
    }
}
