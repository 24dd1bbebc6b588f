/*
 * Holds the salt and iteration count used by password-based encryption as a two-element ASN.1
 * sequence. It checks that the salt is exactly eight bytes both when reading and when writing. The
 * default instance prepares an eight-byte octet string and an empty integer for decodeContents.
 * The other constructor wraps a caller's salt and count, which are read back through the getters,
 * for example by PBES1 to derive its key.
 */
package com.zalmerix.security.pkcs.pkcs5;

import com.zalmerix.locale.Resources;
import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1Integer;
import com.zalmerix.security.asn1.ASN1OctetString;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1Sequence;

import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;

/**
 * This class is used for Password Based Encryption.
 * The syntax is as follows:
 *
 * PBEParameter ::= SEQUENCE {
 *      salt OCTET STRING (8),
 *      iterationCount INTEGER }
 * ITERATION-COUNT ::= INTEGER
 */
public final class PBEParameter extends ASN1Sequence {

    //the octet string for the salt
    private ASN1OctetString salt;
    //the iteration count
    private ASN1Integer iterationCount;

    /**
     * Creates a default PBE Parameter
     */
    public PBEParameter() {
        // The 8 given to the octet string matches the fixed salt size that decodeContents and
        // encodeContents check.
        salt = new ASN1OctetString(8);
        iterationCount = new ASN1Integer();
    }

    /**
     * Creates a PBEParameter with specified parameters.
     * @param salt the salt
     * @param count the iteration count
     */
    public PBEParameter(byte[] salt, int count) {
        // No length check happens here, so a salt of the wrong size is accepted now and rejected
        // only when encoded.
        this.salt = new ASN1OctetString(salt);
        this.iterationCount = new ASN1Integer(count);
    }

    /**
     * Gets the iteration count
     * @return the iteration count
     */
    public int getIterationCount() {
        return iterationCount.toBigInteger().intValue();
    }

    /**
     * Gets the salt
     * @return the salt
     */
    public byte[] getSalt() {
        return salt.toByteArray();
    }

    /**
     * Decode the contents of this ASN.1 Element
     * @param in the input stream
     * @exception CertificateParsingException if an error occurs
     */
    public void decodeContents(ASN1InputStream in)
        throws CertificateParsingException {
        salt.decode(in);
        iterationCount.decode(in);

        // The salt length is checked after both fields are read, using the actual decoded length
        // rather than the size set in the constructor.
        if(salt.actualLength() != 8)
            throw new CertificateParsingException(Resources.getMessage("221"));
    }

    /**
     * Encode the Contents of this ASN.1 Element
     * @param out the output stream
     * @exception CertificateEncodingException if an error occurs
     */
    public void encodeContents(ASN1OutputStream out)
        throws CertificateEncodingException {
        // The same size rule guards encoding, so a 16-byte salt passed to the two-argument
        // constructor fails here instead of being written.
        if(salt.actualLength() != 8)
            throw new CertificateEncodingException(Resources.getMessage("221"));

        salt.encode(out);
        iterationCount.encode(out);
    }
}
