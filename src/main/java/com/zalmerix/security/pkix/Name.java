/*
 * Keeps a distinguished name as its DER bytes and relies on X500Principal to check them when
 * decoding and to convert them to and from text. Encoding writes those bytes back unchanged, so a
 * decoded name re-encodes to exactly what was read.
 */
package com.zalmerix.security.pkix;

import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1Object;
import com.zalmerix.security.asn1.ASN1OutputStream;

import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;

import javax.security.auth.x500.X500Principal;

/**
 * An X.500 distinguished name (Name ::= SEQUENCE OF RelativeDistinguishedName).
 */
public class Name extends ASN1Object {

    private byte[] der;

    /**
     * Creates an empty name, to be filled by decoding.
     */
    public Name() {
    }

    /**
     * Creates a name from its string form.
     * @param dn the name, e.g. "CN=localhost, O=Example"
     * @exception IllegalArgumentException if the name can't be parsed
     */
    public Name(String dn) {
        der = new X500Principal(dn).getEncoded();
    }

    /**
     * Gets the name in its RFC 2253 form.
     * @return the name, or null before decoding
     */
    public String toString() {
        return der == null ? null : new X500Principal(der).getName();
    }

    public void decode(ASN1InputStream in) throws CertificateParsingException {
        if (in.peekTag() != ASN1InputStream.SEQUENCE)
            in.readElement(ASN1InputStream.SEQUENCE); // throws: wrong tag
        // A raw read keeps the tag and length, because both X500Principal and writeRaw need the
        // whole element.
        byte[] raw = in.readRawElement();
        try {
            new X500Principal(raw);
        } catch (IllegalArgumentException e) {
            throw new CertificateParsingException("ASN.1: bad Name: " + e.getMessage());
        }
        // Assigned only after the check, so a failed decode leaves the previous value in place.
        der = raw;
    }

    public void encode(ASN1OutputStream out) throws CertificateEncodingException {
        if (der == null)
            throw new CertificateEncodingException("ASN.1: no Name to encode");
        out.writeRaw(der);
    }
}
