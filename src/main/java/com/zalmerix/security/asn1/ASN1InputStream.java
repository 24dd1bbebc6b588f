/*
 * Parses DER from an in-memory array between pos and limit. Every read checks that the element
 * fits before limit, so a stream built over one element's contents never reads past them.
 * readHeader is the shared step: it takes one tag byte and a short-form or long-form length and
 * leaves pos at the contents. readElement or readRawElement then copies the contents or the whole
 * element and moves pos past it. Bad input raises CertificateParsingException.
 */
package com.zalmerix.security.asn1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateParsingException;

/**
 * Reads DER elements (tag, length, contents) from a buffer. A SEQUENCE
 * hands its contents to its <code>decodeContents</code> as a new stream,
 * so <code>eof</code> and <code>skip</code> work on the current contents.
 */
public class ASN1InputStream {

    /**
     * Universal tag bytes; SEQUENCE includes the constructed bit 0x20.
     */
    public static final int SEQUENCE = 0x30;
    public static final int INTEGER = 0x02;
    public static final int BIT_STRING = 0x03;
    public static final int OCTET_STRING = 0x04;
    public static final int NULL = 0x05;
    public static final int OBJECT_IDENTIFIER = 0x06;

    private final byte[] buf;
    /**
     * Next byte to read; limit is one past the last byte of the range and never moves.
     */
    private int pos;
    private final int limit;

    /**
     * Creates a stream over DER bytes.
     * @param der the encoded elements
     */
    public ASN1InputStream(byte[] der) {
        this(der, 0, der.length);
    }

    /**
     * Creates a stream over a part of a buffer.
     * @param buf the buffer
     * @param off the first byte
     * @param len the number of bytes
     */
    public ASN1InputStream(byte[] buf, int off, int len) {
        this.buf = buf;
        this.pos = off;
        // off and len are not checked against buf, so the range must lie within it.
        this.limit = off + len;
    }

    /**
     * Creates a stream over all bytes of an input stream.
     * @param in the input stream, read to its end
     * @exception IOException if reading fails
     */
    public ASN1InputStream(InputStream in) throws IOException {
        this(readAll(in));
    }

    /**
     * Copies the whole stream into memory first, because parsing works on an array.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            bout.write(b, 0, n);
        }
        return bout.toByteArray();
    }

    /**
     * Tells whether no further element is left in the current contents.
     * @return true at the end
     */
    public boolean eof() {
        return pos >= limit;
    }

    /**
     * Skips the elements left in the current contents
     * (trailing optional elements that are not kept).
     * @exception CertificateParsingException if they are not valid DER
     */
    public void skip() throws CertificateParsingException {
        while (!eof()) {
            readRawElement();
        }
    }

    /**
     * Gives the tag of the next element without reading it.
     * @return the tag, or -1 at the end
     */
    public int peekTag() {
        // The tag comes back as 0 to 255, so -1 can stand for the end.
        return eof() ? -1 : (buf[pos] & 0xff);
    }

    /**
     * Reads an element that must carry the given tag.
     * @param tag the expected tag
     * @return the contents of the element
     * @exception CertificateParsingException on another tag or a bad length
     */
    public byte[] readElement(int tag) throws CertificateParsingException {
        // On a wrong tag, pos goes back to the element's start, so a caller can try another type
        // on the same element, for example when an optional field is absent.
        int start = pos;
        int len = readHeader();
        int got = buf[start] & 0xff;
        if (got != tag) {
            pos = start;
            throw new CertificateParsingException("ASN.1: expected tag 0x"
                + Integer.toHexString(tag) + ", found 0x" + Integer.toHexString(got));
        }
        byte[] contents = new byte[len];
        System.arraycopy(buf, pos, contents, 0, len);
        pos += len;
        return contents;
    }

    /**
     * Reads the next element whole (tag, length and contents).
     * @return the DER bytes of the element
     * @exception CertificateParsingException on a bad length
     */
    public byte[] readRawElement() throws CertificateParsingException {
        int start = pos;
        int len = readHeader();
        // pos - start is the header length plus len, which is the whole element.
        pos += len;
        byte[] raw = new byte[pos - start];
        System.arraycopy(buf, start, raw, 0, raw.length);
        return raw;
    }

    // reads tag and length; leaves pos at the contents, which must all be there
    private int readHeader() throws CertificateParsingException {
        if (eof())
            throw new CertificateParsingException("ASN.1: no more elements");
        int tag = buf[pos++] & 0xff;
        // Tag numbers of 31 and above need extra tag bytes, which this reader does not parse.
        if ((tag & 0x1f) == 0x1f)
            throw new CertificateParsingException("ASN.1: high tag numbers are not supported");
        if (eof())
            throw new CertificateParsingException("ASN.1: length missing");
        int first = buf[pos++] & 0xff;
        int len;
        // Short form: a first length byte below 0x80 is the length itself, so 0x25 means 37 bytes.
        if (first < 0x80) {
            len = first;
        } else {
            // Long form: the low 7 bits say how many length bytes follow, so 0x82 0x01 0x2C means
            // 300 bytes.
            int n = first & 0x7f;
            if (n == 0)
                throw new CertificateParsingException("ASN.1: indefinite length is not DER");
            if (n > 4 || limit - pos < n)
                throw new CertificateParsingException("ASN.1: bad length");
            // A leading zero length byte, or a value under 0x80, has a shorter encoding, which DER
            // forbids.
            if (buf[pos] == 0)
                throw new CertificateParsingException("ASN.1: length not minimal");
            long l = 0;
            for (int i = 0; i < n; i++) {
                l = (l << 8) | (buf[pos++] & 0xff);
            }
            if (l < 0x80)
                throw new CertificateParsingException("ASN.1: length not minimal");
            // Four length bytes can reach 0xFFFFFFFF, so l is a long, and anything above
            // Integer.MAX_VALUE is refused before the cast.
            if (l > Integer.MAX_VALUE)
                throw new CertificateParsingException("ASN.1: bad length");
            len = (int) l;
        }
        // All contents must lie before limit; in a nested stream this keeps an inner element
        // inside its parent.
        if (len > limit - pos)
            throw new CertificateParsingException("ASN.1: element longer than its data");
        return len;
    }
}
