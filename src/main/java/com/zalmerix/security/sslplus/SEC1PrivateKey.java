/*
 * Holds an elliptic-curve private key as an ASN.1 sequence made of a version integer and the raw
 * key bytes in an octet string. An object is either built from raw bytes or created empty and then
 * filled by decodeContents. getRawKey returns the key octets. Encoding writes only the version and
 * the key.
 */
package com.zalmerix.security.sslplus;

import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1Integer;
import com.zalmerix.security.asn1.ASN1OctetString;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1Sequence;

import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;

/**
 * [SEC 1, Appendix C.4] ASN 1 Object for holding SEC1 private keys.
 * <br>
 * <code>
 * ECPrivateKey ::= SEQUENCE {<br>
 *     version         INTEGER,<br>
 *     privateKey      OCTET STRING<br>
 * }</code>
 */

public class SEC1PrivateKey extends ASN1Sequence {

    /**
     * Objects built here always start at version 1; decodeContents replaces this value with
     * whatever the input holds.
     */
    ASN1Integer version = new ASN1Integer(1);
    ASN1OctetString privateKey;

    /**
     * Creates an empty object to be filled by decoding.
     */
    public SEC1PrivateKey() {

        // The empty octet string is filled later by decodeContents.
        privateKey = new ASN1OctetString();

    }

    /**
     * This constructor will create an ECPrivateKey object in
     * its ASN.1 encoding form.
     */
    public SEC1PrivateKey(byte[] privateKeyBytes) {
        privateKey = new ASN1OctetString(privateKeyBytes);

    }

    /**
     * Returns the raw bytes of the private key.
     */
    public byte[] getRawKey() {
        return privateKey.toByteArray();
    }

    /**
     * Load the different parts of the object from an ASN1 input.
     */
    protected void decodeContents(ASN1InputStream in)
	    	throws CertificateParsingException {
        // The version is read first, so it replaces the default of 1.
        version.decode(in);
        privateKey.decode(in);
        // After the key, skip is called on the stream and nothing it passes over is stored, so
        // encodeContents writes back only the version and the key.
        in.skip();
     }

    /**
     * Store the different parts of the object to an ASN1 output.
     */
    protected void encodeContents(ASN1OutputStream out)
	    	throws CertificateEncodingException {
        version.encode(out);
        // Only these two members are written, so any content skipped during decoding is not
        // reproduced.
        privateKey.encode(out);
 }

}
