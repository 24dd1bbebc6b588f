/*
 * Frames a SEQUENCE around elements that a subclass reads and writes. decode strips the tag and
 * length and hands decodeContents a stream over the contents only. encode collects the contents
 * first, then writes them as one element, so subclasses never handle the outer tag.
 */
package com.zalmerix.security.asn1;

import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;

/**
 * An ASN.1 SEQUENCE. Subclasses read and write their elements in
 * <code>decodeContents</code> and <code>encodeContents</code>; this class
 * adds the SEQUENCE tag and length around them.
 */
public abstract class ASN1Sequence extends ASN1Object {

    /**
     * Decodes the elements of the sequence.
     * @param in a stream over the contents of the sequence
     * @exception CertificateParsingException if an error occurs
     */
    protected abstract void decodeContents(ASN1InputStream in)
        throws CertificateParsingException;

    /**
     * Encodes the elements of the sequence.
     * @param out the stream for the contents of the sequence
     * @exception CertificateEncodingException if an error occurs
     */
    protected abstract void encodeContents(ASN1OutputStream out)
        throws CertificateEncodingException;

    public void decode(ASN1InputStream in) throws CertificateParsingException {
        ASN1InputStream contents =
            new ASN1InputStream(in.readElement(ASN1InputStream.SEQUENCE));
        decodeContents(contents);
        // The contents stream lets the subclass stop where the SEQUENCE ends. Bytes left over
        // after decodeContents are an element the subclass didn't expect, so they are refused
        // rather than skipped.
        if (!contents.eof())
            throw new CertificateParsingException("ASN.1: unexpected element at the end of a SEQUENCE");
    }

    public void encode(ASN1OutputStream out) throws CertificateEncodingException {
        // Contents go to a separate buffer because the length is written before them and is known
        // only once they are encoded.
        ASN1OutputStream contents = new ASN1OutputStream();
        encodeContents(contents);
        out.writeElement(ASN1InputStream.SEQUENCE, contents.toByteArray());
    }
}
