/*
 * Converts an OBJECT IDENTIFIER between dotted text and DER contents. The constructor checks the
 * arcs and encodes them, and decode rebuilds the text from the bytes. Both store text and
 * contents, so encode only writes the stored contents. Each arc is written in base 128, most
 * significant group first, with the high bit set on every byte but the last.
 */
package com.zalmerix.security.asn1;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;

/**
 * An ASN.1 OBJECT IDENTIFIER, given in dotted form ("1.2.840.113549.1.5.3").
 */
public class ASN1ObjectIdentifier extends ASN1Object {

    /**
     * Set together by the constructor or by decode; both stay null in an empty identifier.
     */
    private String oid;
    private byte[] contents;

    /**
     * Creates an empty identifier, to be filled by decoding.
     */
    public ASN1ObjectIdentifier() {
    }

    /**
     * Creates an identifier.
     * @param oid the dotted form
     * @exception CertificateParsingException if it is not a valid identifier
     */
    public ASN1ObjectIdentifier(String oid) throws CertificateParsingException {
        // A limit of -1 keeps empty pieces, so "1..2" or a trailing dot gives an empty arc, which
        // is refused below.
        String[] arcs = oid.split("\\.", -1);
        try {
            if (arcs.length < 2)
                throw new NumberFormatException();
            BigInteger[] v = new BigInteger[arcs.length];
            for (int i = 0; i < arcs.length; i++) {
                // BigInteger accepts a sign, so one is refused here. Every NumberFormatException,
                // from this check or from BigInteger, becomes a CertificateParsingException.
                if (arcs[i].length() == 0 || arcs[i].charAt(0) == '-' || arcs[i].charAt(0) == '+')
                    throw new NumberFormatException();
                v[i] = new BigInteger(arcs[i]);
            }
            // The first arc must be 0, 1 or 2, and after 0 or 1 the second must be below 40,
            // because both are packed into the single value 40 * first + second.
            if (v[0].compareTo(BigInteger.valueOf(2)) > 0
                || (v[0].intValue() < 2 && v[1].compareTo(BigInteger.valueOf(40)) >= 0))
                throw new NumberFormatException();
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            // Example: "1.2.840" gives 42 (0x2A) for the first two arcs, then 840 as 0x86 0x48.
            writeArc(b, v[0].multiply(BigInteger.valueOf(40)).add(v[1]));
            for (int i = 2; i < v.length; i++) {
                writeArc(b, v[i]);
            }
            this.contents = b.toByteArray();
            this.oid = oid;
        } catch (NumberFormatException e) {
            throw new CertificateParsingException("ASN.1: bad object identifier " + oid);
        }
    }

    private static void writeArc(ByteArrayOutputStream b, BigInteger arc) {
        // (bitLength + 6) / 7 is the number of 7-bit groups, rounded up. Zero has bitLength 0 but
        // still needs one group, so it is written as a single 0x00.
        int groups = Math.max(1, (arc.bitLength() + 6) / 7);
        for (int i = groups - 1; i >= 0; i--) {
            int seven = arc.shiftRight(7 * i).intValue() & 0x7f;
            b.write(i > 0 ? (seven | 0x80) : seven);
        }
    }

    /**
     * Gets the dotted form.
     * @return the identifier, or null before decoding
     */
    public String toString() {
        return oid;
    }

    public void decode(ASN1InputStream in) throws CertificateParsingException {
        byte[] c = in.readElement(ASN1InputStream.OBJECT_IDENTIFIER);
        // Empty contents, or a last byte with its continuation bit set, would leave an arc
        // unfinished.
        if (c.length == 0 || (c[c.length - 1] & 0x80) != 0)
            throw new CertificateParsingException("ASN.1: bad OBJECT IDENTIFIER");
        StringBuffer sb = new StringBuffer();
        BigInteger arc = BigInteger.ZERO;
        boolean first = true;
        boolean start = true;
        for (int i = 0; i < c.length; i++) {
            // A 0x80 at the start of an arc is a leading zero group, which DER forbids.
            if (start && (c[i] & 0xff) == 0x80)
                throw new CertificateParsingException("ASN.1: OBJECT IDENTIFIER not minimal");
            arc = arc.shiftLeft(7).or(BigInteger.valueOf(c[i] & 0x7f));
            start = (c[i] & 0x80) == 0;
            if (start) {
                if (first) {
                    // The first value packs two arcs. From 80 up, the first arc is 2 and the rest
                    // is the second; below 80, the first arc is the value / 40. So 42 gives 1.2,
                    // and 100 gives 2.20.
                    int top = arc.compareTo(BigInteger.valueOf(80)) >= 0 ? 2
                        : arc.intValue() / 40;
                    sb.append(top).append('.').append(arc.subtract(BigInteger.valueOf(40L * top)));
                    first = false;
                } else {
                    sb.append('.').append(arc);
                }
                arc = BigInteger.ZERO;
            }
        }
        // The decoded bytes are kept, so encode writes back exactly what was read.
        contents = c;
        oid = sb.toString();
    }

    public void encode(ASN1OutputStream out) throws CertificateEncodingException {
        if (contents == null)
            throw new CertificateEncodingException("ASN.1: no object identifier to encode");
        out.writeElement(ASN1InputStream.OBJECT_IDENTIFIER, contents);
    }
}
