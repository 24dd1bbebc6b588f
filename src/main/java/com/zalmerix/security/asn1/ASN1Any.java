/*
 * Keeps one element's complete DER bytes without reading into them. decode copies the next element
 * whole, tag and length included, and encode writes those bytes back unchanged, so the element
 * round-trips byte for byte.
 */
package com.zalmerix.security.asn1;

import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;

/**
 * Any single element, kept as its DER bytes (e.g. algorithm parameters
 * of an algorithm this codec has no type for).
 */
public class ASN1Any extends ASN1Object {

    /**
     * Null until decoded or given; encode refuses to run while it is null.
     */
    private byte[] der;

    /**
     * Creates an empty element, to be filled by decoding.
     */
    public ASN1Any() {
    }

    /**
     * Creates an element from its encoding.
     * @param der the DER bytes of one element
     */
    public ASN1Any(byte[] der) {
        this.der = der;
    }

    /**
     * Gets the encoding.
     * @return the DER bytes
     */
    public byte[] toByteArray() {
        return der;
    }

    public void decode(ASN1InputStream in) throws CertificateParsingException {
        der = in.readRawElement();
    }

    public void encode(ASN1OutputStream out) throws CertificateEncodingException {
        if (der == null)
            throw new CertificateEncodingException("ASN.1: no element to encode");
        out.writeRaw(der);
    }
}
