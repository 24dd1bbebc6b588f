/*
 * Models a PKCS#10 certification request as an ASN.1 sequence of three parts: the request
 * information, the signature algorithm identifier and the signature bits. The default constructor
 * builds empty parts that decodeContents fills in order. The other constructor takes parts that
 * are already built, for encodeContents to write. The parsing rules for the inner information,
 * such as its version check and trailing-data check, live in CertificateRequestInfo, whose decode
 * runs first.
 */
package com.zalmerix.security.pkcs.pkcs10;

import com.zalmerix.security.asn1.ASN1BitString;
import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1Sequence;
import com.zalmerix.security.pkix.AlgorithmIdentifier;

import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;

/**
 * This is used to create a PKCS#10
 * Structure.
 */
public class CertificateRequest extends ASN1Sequence {

    //the certificate request info object
    private CertificateRequestInfo info;
    // The Algorithm Identifer
    private AlgorithmIdentifier algId;
    //the signature
    private ASN1BitString signature;




    /**
     * Construct a Default Certificate Request
     */
    public CertificateRequest() {
        // Each part is a fresh empty element ready to decode. No signature is computed anywhere in
        // this class, so to encode a signed request the caller must supply the signature bytes
        // through the other constructor.
        info = new CertificateRequestInfo();
        algId = new AlgorithmIdentifier();
        signature = new ASN1BitString();
    }

    /**
     * Construct a Certificate Request with the Specified
     * Parameters.
     * @param info the certificate request information
     * @param algId the signature algorithm
     * @param signature the signature
     */
    public CertificateRequest(CertificateRequestInfo info,
                              AlgorithmIdentifier algId,
                              byte[] signature) {
        // info and algId are stored by reference, so later changes the caller makes to those
        // objects show up in what is encoded.
        this.info = info;
        this.algId = algId;
        this.signature = new ASN1BitString(signature);
    }

    /**
     * Gets the Certificate Request Information
     * @return information
     */
    public CertificateRequestInfo getCertificateRequestInfo() {
        return info;
    }

    /**
     * Gets the Algorithm Identifier
     * @return the signature algorithm identifier
     */
    public AlgorithmIdentifier getAlgorithmIdentifier() {
        return algId;
    }

    /**
     * Gets the Signature
     * @return the signature
     */
    public byte[] getSignature() {
        return signature.toByteArray();
    }

    /**
     * Decode the contents of this ASN.1 Element
     * @param in the input stream
     * @exception CertificateParsingException if an error occurs
     */
    public void decodeContents(ASN1InputStream in)
        throws CertificateParsingException {
        // Order matters: the request information comes first, then the algorithm, then the bit
        // string, matching the sequence layout.
        info.decode(in);
        algId.decode(in);
        signature.decode(in);
    }

    /**
     * Encode the Contents of this ASN.1 Element
     * @param out the output stream
     * @exception CertificateEncodingException if an error occurs
     */
    public void encodeContents(ASN1OutputStream out)
        throws CertificateEncodingException {
        info.encode(out);
        algId.encode(out);
        signature.encode(out);
    }
}
