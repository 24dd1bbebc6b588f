/*
 * Reads and writes an algorithm OID with optional parameters inside the SEQUENCE framing of
 * ASN1Sequence. Whether parameters exist is decided by whether any bytes remain after the OID, and
 * their type is chosen by the OID's value.
 */
package com.zalmerix.security.pkix;

import com.zalmerix.security.asn1.ASN1Any;
import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1Object;
import com.zalmerix.security.asn1.ASN1ObjectIdentifier;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1Sequence;
import com.zalmerix.security.pkcs.pkcs5.PBEParameter;

import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;

/**
 * AlgorithmIdentifier ::= SEQUENCE {
 *      algorithm   OBJECT IDENTIFIER,
 *      parameters  ANY DEFINED BY algorithm OPTIONAL }
 *
 * Parameters of pbeWithMD5AndDES-CBC decode to a <code>PBEParameter</code>;
 * those of other algorithms are kept as an <code>ASN1Any</code>.
 */
public class AlgorithmIdentifier extends ASN1Sequence {

    /** pbeWithMD5AndDES-CBC (PKCS#5) */
    static final String PBE_MD5_DES_CBC = "1.2.840.113549.1.5.3";

    private ASN1ObjectIdentifier algorithm;
    /**
     * Null means no parameters element at all. A parameters element holding ASN.1 NULL is
     * different: it is present and decodes as an ASN1Any.
     */
    private ASN1Object parameters;

    /**
     * Creates an empty algorithm identifier, to be filled by decoding.
     */
    public AlgorithmIdentifier() {
        algorithm = new ASN1ObjectIdentifier();
    }

    /**
     * Creates an algorithm identifier.
     * @param oid the algorithm's object identifier, dotted
     * @param parameters the parameters, or null for none
     * @exception CertificateParsingException if the identifier is not valid
     */
    public AlgorithmIdentifier(String oid, ASN1Object parameters)
        throws CertificateParsingException {
        algorithm = new ASN1ObjectIdentifier(oid);
        this.parameters = parameters;
    }

    /**
     * Gets the algorithm's object identifier.
     * @return the dotted identifier
     */
    public String getOID() {
        return algorithm.toString();
    }

    /**
     * Gets the parameters.
     * @return the parameters, or null when absent
     */
    public ASN1Object getParameters() {
        return parameters;
    }

    protected void decodeContents(ASN1InputStream in)
        throws CertificateParsingException {
        algorithm.decode(in);
        // Nothing follows the OID, so parameters are absent. Resetting to null matters when an
        // instance is decoded a second time.
        if (in.eof()) {
            parameters = null;
            return;
        }
        if (PBE_MD5_DES_CBC.equals(algorithm.toString()))
            parameters = new PBEParameter();
        else
            parameters = new ASN1Any();
        // Only one element is read here, and anything after it makes ASN1Sequence.decode throw.
        parameters.decode(in);
    }

    protected void encodeContents(ASN1OutputStream out)
        throws CertificateEncodingException {
        algorithm.encode(out);
        // Absent parameters are omitted rather than written as NULL, so decoding and then encoding
        // keeps the original form.
        if (parameters != null)
            parameters.encode(out);
    }
}
