/*
 * Builds a PKCS#10 request in Java around an RSA key that the openssl command line generates, has
 * openssl verify its signature and read its subject, then decodes the same bytes and checks that
 * they re-encode identically. The second case goes the other way: openssl writes an EC request
 * that carries an attribute, and the decoder must read it and write it back byte for byte. Each
 * test gets a fresh directory from the TemporaryFolder rule, passes its root to OpenSsl and refers
 * to its files by bare names.
 */
package com.zalmerix.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalmerix.security.asn1.ASN1Any;
import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.pkcs.pkcs10.CertificateRequest;
import com.zalmerix.security.pkcs.pkcs10.CertificateRequestInfo;
import com.zalmerix.security.pkix.AlgorithmIdentifier;
import com.zalmerix.security.pkix.Name;
import com.zalmerix.security.pkix.SubjectPublicKeyInfo;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** PKCS#10 certificate requests, encoded here and checked by openssl, and decoded back. */
public class CertificateRequestTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void encodesARequestThatOpensslVerifies() throws Exception {
        OpenSsl openssl = new OpenSsl(tmp.getRoot());
        openssl.run("genrsa", "-out", "rsa.pem", "2048");
        // The private key is turned into unencrypted PKCS#8 DER because that is the form
        // PKCS8EncodedKeySpec accepts; the public half is written as DER so the decoder here and
        // X509EncodedKeySpec later read the same bytes.
        openssl.run("pkcs8", "-topk8", "-nocrypt", "-in", "rsa.pem", "-outform", "DER", "-out", "p8.der");
        openssl.run("pkey", "-in", "rsa.pem", "-pubout", "-outform", "DER", "-out", "pub.der");
        PrivateKey priv = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(openssl.read("p8.der")));

        SubjectPublicKeyInfo spki = new SubjectPublicKeyInfo();
        spki.decode(new ASN1InputStream(openssl.read("pub.der")));
        CertificateRequestInfo info = new CertificateRequestInfo(new Name("CN=tls1.example, O=Zalmerix test"), spki);
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(priv);
        // The signature covers the encoding of the request info alone, not the outer request;
        // openssl re-encodes that part when it verifies, so any encoder difference makes
        // verification fail.
        s.update(KeyFormatsTest.encode(info));
        // This identifier must name the same algorithm as the SHA256withRSA Signature above, or
        // openssl would check the signature with a different algorithm.
        AlgorithmIdentifier sha256Rsa = new AlgorithmIdentifier("1.2.840.113549.1.1.11", new ASN1Any(new byte[] {5, 0}));
        byte[] csr = KeyFormatsTest.encode(new CertificateRequest(info, sha256Rsa, s.sign()));
        openssl.write("csr.der", csr);

        String out = openssl.run("req", "-inform", "DER", "-in", "csr.der", "-verify", "-noout", "-subject");
        assertTrue(out, out.contains("verify OK"));
        assertTrue(out, out.contains("CN = tls1.example"));

        CertificateRequest back = new CertificateRequest();
        back.decode(new ASN1InputStream(csr));
        // The expected subject has no space after the comma although the constructor was given
        // one, so the decoded Name prints its parts without it.
        assertEquals("CN=tls1.example,O=Zalmerix test", back.getCertificateRequestInfo().getSubject().toString());
        assertEquals("1.2.840.113549.1.1.11", back.getAlgorithmIdentifier().getOID());
        // Re-encoding the decoded key must give openssl's exact bytes, and the whole request must
        // round-trip unchanged.
        assertArrayEquals(openssl.read("pub.der"), KeyFormatsTest.encode(back.getCertificateRequestInfo().getPublicKeyInfo()));
        assertArrayEquals(csr, KeyFormatsTest.encode(back));
        // Verifying again with the decoded info and signature shows that decoding kept both
        // intact.
        s.initVerify(KeyFactory.getInstance("RSA").generatePublic(
            new java.security.spec.X509EncodedKeySpec(openssl.read("pub.der"))));
        s.update(KeyFormatsTest.encode(back.getCertificateRequestInfo()));
        assertTrue(s.verify(back.getSignature()));
    }

    @Test
    public void readsTheAttributesOpensslWrites() throws Exception {
        // openssl always writes the attributes element [0]; a challenge password makes it non-empty
        OpenSsl openssl = new OpenSsl(tmp.getRoot());
        // The [req] section names an attr section, and the challengePassword there is what fills
        // the attributes element.
        openssl.write("req.cnf", "[req]\ndistinguished_name=dn\nattributes=attr\n[dn]\n[attr]\nchallengePassword=secret12\n".getBytes("UTF-8"));
        openssl.run("req", "-new", "-newkey", "ec", "-pkeyopt", "ec_paramgen_curve:P-256", "-nodes", "-config", "req.cnf",
            "-keyout", "k.pem", "-subj", "/CN=attr", "-outform", "DER", "-out", "csr.der");
        CertificateRequest back = new CertificateRequest();
        back.decode(new ASN1InputStream(openssl.read("csr.der")));
        assertEquals("CN=attr", back.getCertificateRequestInfo().getSubject().toString());
        // Byte equality shows that the attributes element, which this code never sets itself, is
        // kept on decode and written back.
        assertArrayEquals(openssl.read("csr.der"), KeyFormatsTest.encode(back));
    }
}
