/*
 * Pairs a key's AlgorithmIdentifier with the key bytes held in a BIT STRING, reading and writing
 * them in that order inside the SEQUENCE framing of ASN1Sequence. The empty constructor prepares
 * both members for decoding, and the other takes them ready for encoding.
 */
package com.zalmerix.security.pkix;

import com.zalmerix.security.asn1.ASN1BitString;
import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1Sequence;

import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;

/**
 * SubjectPublicKeyInfo ::= SEQUENCE {
 *      algorithm         AlgorithmIdentifier,
 *      subjectPublicKey  BIT STRING }
 */
public class SubjectPublicKeyInfo extends ASN1Sequence {

    private AlgorithmIdentifier algId;
    private ASN1BitString key;

    /**
     * Creates an empty key info, to be filled by decoding.
     */
    public SubjectPublicKeyInfo() {
        algId = new AlgorithmIdentifier();
        key = new ASN1BitString();
    }

    /**
     * Creates a key info.
     * @param algId the key's algorithm
     * @param key the encoded public key
     */
    public SubjectPublicKeyInfo(AlgorithmIdentifier algId, byte[] key) {
        this.algId = algId;
        // The raw key bytes become BIT STRING content. The caller's AlgorithmIdentifier is kept by
        // reference.
        this.key = new ASN1BitString(key);
    }

    protected void decodeContents(ASN1InputStream in)
        throws CertificateParsingException {
        algId.decode(in);
        key.decode(in);
    }

    protected void encodeContents(ASN1OutputStream out)
        throws CertificateEncodingException {
        algId.encode(out);
        key.encode(out);
    }
}
