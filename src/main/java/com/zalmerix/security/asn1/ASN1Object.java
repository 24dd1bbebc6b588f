package com.zalmerix.security.asn1;

import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;

/**
 * Base of every ASN.1 element of this codec. An element is created empty
 * (or with a value), then filled in place by <code>decode</code> or
 * written out by <code>encode</code>, both in DER.
 */
public abstract class ASN1Object {

    /**
     * Decodes the next element of the stream into this object.
     * @param in the input stream
     * @exception CertificateParsingException if the element is not valid DER
     */
    public abstract void decode(ASN1InputStream in)
        throws CertificateParsingException;

    /**
     * Encodes this object to the stream.
     * @param out the output stream
     * @exception CertificateEncodingException if the object can't be encoded
     */
    public abstract void encode(ASN1OutputStream out)
        throws CertificateEncodingException;
}
