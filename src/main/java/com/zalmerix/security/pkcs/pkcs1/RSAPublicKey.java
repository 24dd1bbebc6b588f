/*
 * Decodes and encodes an RSA public key as the two-integer PKCS#1 sequence of modulus and public
 * exponent. A default instance holds empty integers for decodeContents to fill. The two-argument
 * constructor wraps known values for encodeContents. The getters unwrap whichever values the
 * fields hold at the time.
 */
package com.zalmerix.security.pkcs.pkcs1;

import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1Integer;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1Sequence;

import java.math.BigInteger;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;

/**
 * This class is used to decode and encode RSA
 * Public Keys formated in PKCS#1 Format.
 * The Public Key Syntax is as follows:
 *
 *      RSAPublicKey ::= SEQUENCE {
 *          modulus INTEGER, -- n
 *          publicExponent INTEGER -- e
 *          }
 *
 */
public class RSAPublicKey extends ASN1Sequence {


    /**
     * The modulus comes before the public exponent, and this is the wire order used by both decode
     * and encode.
     */
    ASN1Integer n,e;

    /**
     * Constructs a Default RSA Public Key
     */
    public RSAPublicKey() {
        n = new ASN1Integer();
        e = new ASN1Integer();
    }

    /**
     * Constructs an RSA Public Key with the specified contents.
     * @param modulus the Modulus
     * @param exponent the Exponent
     */
    public RSAPublicKey(BigInteger modulus,
                        BigInteger exponent) {
        // The modulus is the first argument, so swapping the two arguments would encode the values
        // in each other's positions.
        n = new ASN1Integer(modulus);
        e = new ASN1Integer(exponent);
    }

    /**
     * Gets the Modulus (n)
     * @return modulus
     */
    public BigInteger getModulus() {
        return n.toBigInteger();
    }

    /**
     * Gets the Exponent (e)
     * @return exponent
     */
    public BigInteger getPublicExponent() {
        return e.toBigInteger();
    }

    /**
     * Decode the contents of this ASN.1 Element
     * @param in the input stream
     * @exception CertificateParsingException if an error occurs
     */
    public void decodeContents(ASN1InputStream in)
        throws CertificateParsingException {

        // Reads exactly two integers, with no version check or trailing-data check.
        n.decode(in);
        e.decode(in);
    }

    /**
     * Encode the Contents of this ASN.1 Element
     * @param out the output stream
     * @exception CertificateEncodingException if an error occurs
     */
    public void encodeContents(ASN1OutputStream out)
        throws CertificateEncodingException {

        // Uses the same order as decodeContents, so the output reads back into the same fields.
        n.encode(out);
        e.encode(out);
    }
}
