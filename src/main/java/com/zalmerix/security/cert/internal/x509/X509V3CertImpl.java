/*
 * Holds one certificate in two forms. Here the outer SEQUENCE is split into the TBSCertificate
 * bytes, the signature algorithm and the signature. The same bytes are also handed to the
 * platform's X.509 factory, and its result, fields, answers every other getter and does
 * verification. Both parses must succeed, so a constructed instance has every field set. Byte
 * arrays are cloned on the way in and out, so no caller can change what the object holds.
 */
package com.zalmerix.security.cert.internal.x509;

import com.zalmerix.security.asn1.ASN1BitString;
import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.pkix.AlgorithmIdentifier;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * An X.509 (v1 to v3) certificate. Its outer structure
 * <pre>
 * Certificate ::= SEQUENCE {
 *      tbsCertificate       TBSCertificate,
 *      signatureAlgorithm   AlgorithmIdentifier,
 *      signatureValue       BIT STRING }
 * </pre>
 * is decoded here; the fields of the TBSCertificate are read through the
 * platform's X.509 parser ("SUN" provider, named so that this class
 * never comes back to its own factory).
 */
public class X509V3CertImpl extends X509Certificate {

    private static final long serialVersionUID = 1L;

    private final byte[] encoded;
    /**
     * The TBSCertificate element exactly as it appeared, tag and length included, which are the
     * bytes the signature covers.
     */
    private final byte[] tbsCertificate;
    private final AlgorithmIdentifier sigAlg;
    private final byte[] signature;
    /**
     * Platform-parsed view of the same encoded bytes. Every getter not about the outer structure
     * delegates to it.
     */
    private final X509Certificate fields;

    /**
     * Parses a certificate.
     * @param der the DER encoding of exactly one certificate
     * @exception CertificateException if it is not a valid certificate
     */
    public X509V3CertImpl(byte[] der) throws CertificateException {
        if (der == null)
            throw new CertificateParsingException("no certificate data");
        ASN1InputStream outer = new ASN1InputStream(der);
        // readElement strips the outer SEQUENCE. outer must then be empty, so bytes after the
        // certificate are refused.
        ASN1InputStream cert = new ASN1InputStream(outer.readElement(ASN1InputStream.SEQUENCE));
        if (!outer.eof())
            throw new CertificateParsingException("data after the certificate");
        // Read raw rather than decoded so the exact signed bytes are kept. Only the first byte is
        // checked here; the contents are left to the platform parser.
        tbsCertificate = cert.readRawElement();
        if (tbsCertificate[0] != ASN1InputStream.SEQUENCE)
            throw new CertificateParsingException("TBSCertificate is not a SEQUENCE");
        sigAlg = new AlgorithmIdentifier();
        // Anything after the algorithm's parameters makes this throw, since ASN1Sequence checks
        // for leftover bytes.
        sigAlg.decode(cert);
        ASN1BitString sig = new ASN1BitString();
        sig.decode(cert);
        if (!cert.eof())
            throw new CertificateParsingException("unexpected element in the certificate");
        signature = sig.toByteArray();
        // Cloned before the platform parse, so later changes to der by the caller affect neither
        // the stored bytes nor fields.
        encoded = (byte[]) der.clone();
        try {
            fields = (X509Certificate) CertificateFactory.getInstance("X.509", "SUN")
                .generateCertificate(new ByteArrayInputStream(encoded));
        } catch (NoSuchProviderException e) {
            throw new CertificateException(e.toString());
        }
    }

    public byte[] getEncoded() throws CertificateEncodingException {
        return (byte[]) encoded.clone();
    }

    public byte[] getTBSCertificate() throws CertificateEncodingException {
        return (byte[]) tbsCertificate.clone();
    }

    public byte[] getSignature() {
        return (byte[]) signature.clone();
    }

    public String getSigAlgOID() {
        return sigAlg.getOID();
    }

    public byte[] getSigAlgParams() {
        // Returns null both when the identifier had no parameters and when re-encoding fails.
        // Parameters that were present, even an ASN.1 NULL element, are re-encoded and returned.
        if (sigAlg.getParameters() == null)
            return null;
        try {
            ASN1OutputStream out = new ASN1OutputStream();
            sigAlg.getParameters().encode(out);
            return out.toByteArray();
        } catch (CertificateEncodingException e) {
            return null;
        }
    }

    public String getSigAlgName() {
        // Taken from the platform parse, because sigAlg holds only the OID and parameters.
        return fields.getSigAlgName();
    }

    public void checkValidity()
        throws CertificateExpiredException, CertificateNotYetValidException {
        fields.checkValidity();
    }

    public void checkValidity(Date date)
        throws CertificateExpiredException, CertificateNotYetValidException {
        fields.checkValidity(date);
    }

    public int getVersion() {
        return fields.getVersion();
    }

    public BigInteger getSerialNumber() {
        return fields.getSerialNumber();
    }

    public Principal getIssuerDN() {
        return fields.getIssuerDN();
    }

    public Principal getSubjectDN() {
        return fields.getSubjectDN();
    }

    public X500Principal getIssuerX500Principal() {
        return fields.getIssuerX500Principal();
    }

    public X500Principal getSubjectX500Principal() {
        return fields.getSubjectX500Principal();
    }

    public Date getNotBefore() {
        return fields.getNotBefore();
    }

    public Date getNotAfter() {
        return fields.getNotAfter();
    }

    public boolean[] getIssuerUniqueID() {
        return fields.getIssuerUniqueID();
    }

    public boolean[] getSubjectUniqueID() {
        return fields.getSubjectUniqueID();
    }

    public boolean[] getKeyUsage() {
        return fields.getKeyUsage();
    }

    public int getBasicConstraints() {
        return fields.getBasicConstraints();
    }

    public PublicKey getPublicKey() {
        return fields.getPublicKey();
    }

    public boolean hasUnsupportedCriticalExtension() {
        return fields.hasUnsupportedCriticalExtension();
    }

    public Set getCriticalExtensionOIDs() {
        return fields.getCriticalExtensionOIDs();
    }

    public Set getNonCriticalExtensionOIDs() {
        return fields.getNonCriticalExtensionOIDs();
    }

    public byte[] getExtensionValue(String oid) {
        return fields.getExtensionValue(oid);
    }

    public void verify(PublicKey key)
        throws CertificateException, NoSuchAlgorithmException,
               InvalidKeyException, NoSuchProviderException, SignatureException {
        // Verification runs on fields, over the same encoded bytes. The tbsCertificate and
        // signature kept here take no part in it.
        fields.verify(key);
    }

    public void verify(PublicKey key, String sigProvider)
        throws CertificateException, NoSuchAlgorithmException,
               InvalidKeyException, NoSuchProviderException, SignatureException {
        fields.verify(key, sigProvider);
    }

    public String toString() {
        return fields.toString();
    }
}
