/*
 * Holds raw OCTET STRING contents. decode replaces the array with the element's contents, and
 * encode writes the array under the OCTET_STRING tag with no further checks.
 */
package com.zalmerix.security.asn1;

import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;

/**
 * An ASN.1 OCTET STRING.
 */
public class ASN1OctetString extends ASN1Object {

    private byte[] value;

    /**
     * Creates an empty OCTET STRING, to be filled by decoding.
     */
    public ASN1OctetString() {
        value = new byte[0];
    }

    /**
     * Creates an OCTET STRING of a fixed size, zero filled until decoded.
     * @param fixedLen the size the string is meant to have
     */
    public ASN1OctetString(int fixedLen) {
        // decode replaces this array, so after decoding actualLength gives the element's length,
        // whatever fixedLen was; until then the array is fixedLen zero bytes.
        value = new byte[fixedLen];
    }

    /**
     * Creates an OCTET STRING.
     * @param value the octets
     */
    public ASN1OctetString(byte[] value) {
        this.value = value;
    }

    /**
     * Gets the octets.
     * @return the octets
     */
    public byte[] toByteArray() {
        return value;
    }

    /**
     * Gets the number of octets held (as decoded or given).
     * @return the length
     */
    public int actualLength() {
        return value.length;
    }

    public void decode(ASN1InputStream in) throws CertificateParsingException {
        value = in.readElement(ASN1InputStream.OCTET_STRING);
    }

    public void encode(ASN1OutputStream out) throws CertificateEncodingException {
        out.writeElement(ASN1InputStream.OCTET_STRING, value);
    }
}
