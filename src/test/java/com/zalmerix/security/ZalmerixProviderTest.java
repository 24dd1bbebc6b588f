/*
 * Registers the Zalmerix_SSL provider first in the platform's list, so
 * CertificateFactory.getInstance picks it, and checks its X.509 parsing of certificates that
 * openssl makes once for the whole class. The class-level folder and the static OpenSsl hold a
 * self-signed RSA certificate and a self-signed EC certificate in PEM, plus the RSA one in DER,
 * all shared by the tests. The provider is removed after the class, so later test classes get the
 * platform's own.
 */
package com.zalmerix.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.Zalmerix_SSL;
import com.zalmerix.security.cert.internal.x509.X509V3CertImpl;

import java.io.ByteArrayInputStream;
import java.security.Security;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collection;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The Zalmerix_SSL provider's CertificateFactory "X.509" parses openssl certificates. */
public class ZalmerixProviderTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static OpenSsl openssl;

    @BeforeClass
    public static void makeCertificates() throws Exception {
        // Position 1 is the highest preference, ahead of the platform's own X.509 factory.
        Security.insertProviderAt(new Zalmerix_SSL(), 1);
        openssl = new OpenSsl(tmp.getRoot());
        // -days 2 keeps the certificate current while the tests run, which checkValidity needs.
        openssl.run("req", "-x509", "-newkey", "rsa:2048", "-nodes", "-keyout", "k1.pem",
            "-subj", "/CN=localhost/O=tls1", "-days", "2", "-out", "c1.pem");
        openssl.run("req", "-x509", "-newkey", "ec", "-pkeyopt", "ec_paramgen_curve:P-256",
            "-nodes", "-keyout", "k2.pem", "-subj", "/CN=second", "-days", "2", "-out", "c2.pem");
        openssl.run("x509", "-in", "c1.pem", "-outform", "DER", "-out", "c1.der");
    }

    @AfterClass
    public static void unregister() {
        Security.removeProvider("Zalmerix_SSL");
    }

    @Test
    public void parsesPemAndDerThroughTheProvider() throws Exception {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        assertEquals("Zalmerix_SSL", cf.getProvider().getName());

        X509Certificate pem = (X509Certificate) cf.generateCertificate(
            new ByteArrayInputStream(openssl.read("c1.pem")));
        assertTrue(pem instanceof X509V3CertImpl);
        // getName gives the RFC 2253 form, which lists the name parts last to first, so
        // /CN=localhost/O=tls1 reads back as O=tls1,CN=localhost.
        assertEquals("O=tls1,CN=localhost", pem.getSubjectX500Principal().getName());
        // sha256WithRSAEncryption, whose parameters field is a DER NULL, the bytes 05 00.
        assertEquals("1.2.840.113549.1.1.11", pem.getSigAlgOID());
        assertArrayEquals(new byte[] {5, 0}, pem.getSigAlgParams());
        pem.verify(pem.getPublicKey());
        pem.checkValidity();

        byte[] der = openssl.read("c1.der");
        X509Certificate fromDer = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(der));
        // The DER parse must keep the exact input bytes and compare equal to the PEM parse of the
        // same certificate.
        assertArrayEquals(der, fromDer.getEncoded());
        assertEquals(pem, fromDer);

        // the signature and TBS part, checked with the platform's own verifier
        java.security.Signature s = java.security.Signature.getInstance("SHA256withRSA");
        s.initVerify(pem.getPublicKey());
        s.update(pem.getTBSCertificate());
        assertTrue(s.verify(pem.getSignature()));
    }

    @Test
    public void readsAChainOfPemAndDerCertificates() throws Exception {
        byte[] c1 = openssl.read("c1.pem"), c2 = openssl.read("c2.pem"), d1 = openssl.read("c1.der");
        // PEM, PEM and DER are joined so that one stream mixing both encodings has to be read
        // certificate by certificate to its end.
        byte[] all = new byte[c1.length + c2.length + d1.length];
        System.arraycopy(c1, 0, all, 0, c1.length);
        System.arraycopy(c2, 0, all, c1.length, c2.length);
        System.arraycopy(d1, 0, all, c1.length + c2.length, d1.length);
        Collection certs = CertificateFactory.getInstance("X509")
            .generateCertificates(new ByteArrayInputStream(all));
        assertEquals(3, certs.size());
        X509Certificate[] chain = (X509Certificate[]) certs.toArray(new X509Certificate[0]);
        assertEquals("CN=second", chain[1].getSubjectX500Principal().getName());
        // ecdsa-with-SHA256 carries no parameters at all, so getSigAlgParams is null, unlike the
        // NULL of the RSA case.
        assertEquals("1.2.840.10045.4.3.2", chain[1].getSigAlgOID());
        assertEquals(null, chain[1].getSigAlgParams());
        // The first and third entries are the same certificate, read once from PEM and once from
        // DER.
        assertEquals(chain[0], chain[2]);
    }

    @Test
    public void refusesTruncatedAndTrailingData() throws Exception {
        byte[] der = openssl.read("c1.der");
        try {
            // One byte short of a whole certificate must be refused.
            new X509V3CertImpl(Arrays.copyOf(der, der.length - 1));
            fail("truncated certificate accepted");
        } catch (CertificateException expected) {
        }
        try {
            // Two extra zero bytes after a complete certificate must also be refused.
            new X509V3CertImpl(Arrays.copyOf(der, der.length + 2));
            fail("data after the certificate accepted");
        } catch (CertificateException expected) {
        }
    }
}
