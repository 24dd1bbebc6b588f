/*
 * Appends elements in call order to one in-memory buffer and works out each DER length in short or
 * long form. writeRaw adds an element that is already encoded, with no checks.
 */
package com.zalmerix.security.asn1;

import java.io.ByteArrayOutputStream;

/**
 * Collects DER elements; <code>toByteArray</code> gives the encoding.
 */
public class ASN1OutputStream {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /**
     * Creates an empty output stream.
     */
    public ASN1OutputStream() {
    }

    /**
     * Writes an element with the given tag and contents,
     * its length in the shortest form.
     * @param tag the tag
     * @param contents the contents
     */
    public void writeElement(int tag, byte[] contents) {
        out.write(tag);
        int len = contents.length;
        if (len < 0x80) {
            out.write(len);
        } else {
            // n counts the length bytes needed, at most 4 for an int: 200 gives 0x81 0xC8, and 300
            // gives 0x82 0x01 0x2C.
            int n = 1;
            while (n < 4 && (len >>> (8 * n)) != 0) {
                n++;
            }
            out.write(0x80 | n);
            for (int i = n - 1; i >= 0; i--) {
                // ByteArrayOutputStream.write keeps only the low 8 bits, so each shift emits one
                // byte, high byte first.
                out.write(len >>> (8 * i));
            }
        }
        out.write(contents, 0, len);
    }

    /**
     * Writes an element that is already encoded.
     * @param der the DER bytes of the element
     */
    public void writeRaw(byte[] der) {
        out.write(der, 0, der.length);
    }

    /**
     * Gets the bytes written so far.
     * @return the encoding
     */
    public byte[] toByteArray() {
        return out.toByteArray();
    }
}
