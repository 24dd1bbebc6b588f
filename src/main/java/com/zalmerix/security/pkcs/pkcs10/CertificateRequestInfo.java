package com.zalmerix.security.pkcs.pkcs10;

import com.zalmerix.locale.Resources;
import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1Integer;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1Sequence;
import com.zalmerix.security.pkix.AlgorithmIdentifier;
import com.zalmerix.security.pkix.Name;
import com.zalmerix.security.pkix.SubjectPublicKeyInfo;

import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;

/**
 * This class is used to create a certificate
 * request information object.
 */
public class CertificateRequestInfo extends ASN1Sequence {

    //the version
    private ASN1Integer version = new ASN1Integer(ASN1Integer.ZERO);
    //the subject of the cert request
    private Name subject;
    //the subject's public key
    private SubjectPublicKeyInfo keyInfo;
    //the attributes, [0] IMPLICIT SET OF Attribute, kept as encoded (none by default)
    private byte[] attributes = {(byte) 0xA0, 0};


    /**
     * Creates a Default Certificate Request Information
     */
    public CertificateRequestInfo() {
        subject = new Name();
        keyInfo = new SubjectPublicKeyInfo();
    }

    /**
     * Constructs a Certificate Request Information with the
     * specified parameters.
     * @param subject the subject's Name
     * @param keyInfo the subject's public key info
     */
    public CertificateRequestInfo(Name subject,
                                  SubjectPublicKeyInfo keyInfo) {
        this.subject = subject;
        this.keyInfo = keyInfo;
    }

    /**
     * Creates a new CertificateRequestInfo
     * @param subject the name of the subject
     * @param algId the subject's public key algorithm identifer
     * @param publicKey the subject's public key
     */
    public CertificateRequestInfo(String subject,
                                  AlgorithmIdentifier algId,
                                  byte[] publicKey){
        this.subject = new Name(subject);
        this.keyInfo = new SubjectPublicKeyInfo(algId,publicKey);
    }

    /**
     * Gets the subject's Distinguished Name
     * @return the subject name
     */
    public Name getSubject() {
        return subject;
    }

    /**
     * Gets the subject's Public Key infomation
     * @return the key information
     */
    public SubjectPublicKeyInfo getPublicKeyInfo() {
        return keyInfo;
    }

    /**
     * Decode the contents of this ASN.1 Element
     * @param in the input stream
     * @exception CertificateParsingException if an error occurs
     */
    public void decodeContents(ASN1InputStream in)
        throws CertificateParsingException {
        version.decode(in);
        subject.decode(in);
        keyInfo.decode(in);
        attributes = in.peekTag() == 0xA0 ? in.readRawElement() : new byte[0];

        if(!version.toBigInteger().equals(ASN1Integer.ZERO))
            throw new CertificateParsingException(Resources.getMessage("219"));

        if(!in.eof())
            throw new CertificateParsingException(Resources.getMessage("220"));
    }

    /**
     * Encode the Contents of this ASN.1 Element
     * @param out the output stream
     * @exception CertificateEncodingException if an error occurs
     */
    public void encodeContents(ASN1OutputStream out)
        throws CertificateEncodingException {
        version.encode(out);
        subject.encode(out);
        keyInfo.encode(out);
        out.writeRaw(attributes);
    }
}
