/*
 * Holds the octets of a BIT STRING without its leading byte that counts unused bits. decode checks
 * that count against DER rules and strips it, and encode puts a count of zero in front.
 */
package com.zalmerix.security.asn1;

import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;

/**
 * An ASN.1 BIT STRING of whole octets (keys and signatures).
 */
public class ASN1BitString extends ASN1Object {

    private byte[] value;

    /**
     * Creates an empty BIT STRING, to be filled by decoding.
     */
    public ASN1BitString() {
        value = new byte[0];
    }

    /**
     * Creates a BIT STRING.
     * @param value the octets
     */
    public ASN1BitString(byte[] value) {
        this.value = value;
    }

    /**
     * Gets the octets (without the count of unused bits).
     * @return the octets
     */
    public byte[] toByteArray() {
        return value;
    }

    public void decode(ASN1InputStream in) throws CertificateParsingException {
        byte[] c = in.readElement(ASN1InputStream.BIT_STRING);
        if (c.length == 0)
            throw new CertificateParsingException("ASN.1: empty BIT STRING");
        // The count must lie between 0 and 7, and it may be non-zero only when at least one octet
        // follows it.
        int unused = c[0];
        if (unused < 0 || unused > 7 || (unused > 0 && c.length == 1))
            throw new CertificateParsingException("ASN.1: bad count of unused bits");
        // DER requires the unused low bits of the last octet to be clear; with 3 unused bits the
        // mask is (1 << 3) - 1 = 7.
        if ((c[c.length - 1] & ((1 << unused) - 1)) != 0)
            throw new CertificateParsingException("ASN.1: unused bits not zero");
        value = new byte[c.length - 1];
        System.arraycopy(c, 1, value, 0, value.length);
    }

    public void encode(ASN1OutputStream out) throws CertificateEncodingException {
        // The new array starts zeroed, so byte 0, the unused-bit count, is always written as 0.
        byte[] c = new byte[value.length + 1];
        System.arraycopy(value, 0, c, 1, value.length);
        out.writeElement(ASN1InputStream.BIT_STRING, c);
    }
}
