/*
 * Represents DSA domain parameters as a three-integer ASN.1 sequence of p, q and g that can be
 * decoded from a stream, encoded back, or built from Java DSA parameters. The no-argument
 * constructor gives empty integers for decodeContents to fill. The other two constructors wrap
 * given values for encoding. The getters unwrap each integer to a BigInteger, and getParams
 * rebuilds a standard DSAParameterSpec from them.
 */
package com.zalmerix.security.pkcs.pkcs1;

import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1Integer;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1Sequence;

import java.math.BigInteger;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;
import java.security.interfaces.DSAParams;
import java.security.spec.DSAParameterSpec;

/**
 * <code>DSSParams</code> is used to represent
 * DSA domain parameters.
 * Structure of a DSAParams object is:
 * Dss-Parms  ::=  SEQUENCE  {
 *  p       INTEGER,
 *  q       INTEGER,
 *  g       INTEGER
 * }
 */

public class DSSParams extends ASN1Sequence {
    
    /**
     * These are kept in the order p, q, g, and both decodeContents and encodeContents walk them in
     * that order.
     */
    ASN1Integer p, q, g;
    
    /** 
     * constructs an empty DSS Params object
     */
    public DSSParams(){
        p = new ASN1Integer();
        q = new ASN1Integer();
        g = new ASN1Integer();
    }

    /** 
     * constructs a DSS Params object
     * from the given <code>DSA</code> parameters
     */
    public DSSParams(DSAParams dsap){
        // The values are read through the DSAParams getters, so any object implementing that
        // interface, such as a DSAParameterSpec, can be passed.
        p = new ASN1Integer(dsap.getP());
        q = new ASN1Integer(dsap.getQ());
        g = new ASN1Integer(dsap.getG());
    }

    /** 
     * constructs a DSS Params object
     * from the given <code>BigInteger</code> parameters
     */
    public DSSParams(BigInteger p, BigInteger q, BigInteger g){
        this.p = new ASN1Integer(p);
        this.q = new ASN1Integer(q);
        this.g = new ASN1Integer(g);
    }

    /**
     * Reads exactly three integers in p, q, g order, with no version check or end-of-stream check.
     */
    protected void decodeContents(ASN1InputStream in)
    throws CertificateParsingException {
        p.decode(in);
        q.decode(in);
        g.decode(in);
    }
    
    protected void encodeContents(ASN1OutputStream out)
    throws CertificateEncodingException {
        p.encode(out);
        q.encode(out);
        g.encode(out);
    }
    
    /**
     * returns the value of the <code>p</code> parameter
     */
    public BigInteger getP(){
        return p.toBigInteger();
    }
    
    /**
     * returns the value of the <code>q</code> parameter
     */
    public BigInteger getQ(){
        return q.toBigInteger();
    }
    
    /**
     * returns the value of the <code>g</code> parameter
     */
    public BigInteger getG(){
        return g.toBigInteger();
    }
    
    /**
     * returns the DSS parameters as a <code>DSAParams</code> Object
     * @return A <code>DSAParams</code> object with the DSS parameters
     */
    public DSAParams getParams() {
        // DSAParameterSpec implements DSAParams, so the spec itself is returned as the interface;
        // its constructor takes p, q and g in that order.
        return new DSAParameterSpec(getP(),getQ(),getG());
    }
}
