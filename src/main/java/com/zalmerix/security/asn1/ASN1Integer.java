/*
 * Holds an INTEGER as a BigInteger. decode rejects empty and non-minimal encodings, and encode
 * writes BigInteger's own two's complement bytes, which are already minimal.
 */
package com.zalmerix.security.asn1;

import java.math.BigInteger;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;

/**
 * An ASN.1 INTEGER (two's complement, shortest form).
 */
public class ASN1Integer extends ASN1Object {

    public static final BigInteger ZERO = BigInteger.ZERO;

    private BigInteger value;

    /**
     * Creates an INTEGER of value zero, to be filled by decoding.
     */
    public ASN1Integer() {
        value = ZERO;
    }

    /**
     * Creates an INTEGER.
     * @param value the value
     */
    public ASN1Integer(BigInteger value) {
        this.value = value;
    }

    /**
     * Creates an INTEGER.
     * @param value the value
     */
    public ASN1Integer(int value) {
        this.value = BigInteger.valueOf(value);
    }

    /**
     * Gets the value.
     * @return the value
     */
    public BigInteger toBigInteger() {
        return value;
    }

    public void decode(ASN1InputStream in) throws CertificateParsingException {
        byte[] c = in.readElement(ASN1InputStream.INTEGER);
        if (c.length == 0)
            throw new CertificateParsingException("ASN.1: empty INTEGER");
        // A leading 0x00 is redundant when the next byte's top bit is clear, and a leading 0xFF is
        // redundant when it is set. So 00 7F is refused, while 00 80 (128) is kept.
        if (c.length > 1 && ((c[0] == 0 && c[1] >= 0) || (c[0] == -1 && c[1] < 0)))
            throw new CertificateParsingException("ASN.1: INTEGER not minimal");
        // BigInteger reads the bytes as big-endian two's complement, so FF 7F is -129.
        value = new BigInteger(c);
    }

    public void encode(ASN1OutputStream out) throws CertificateEncodingException {
        out.writeElement(ASN1InputStream.INTEGER, value.toByteArray());
    }
}
