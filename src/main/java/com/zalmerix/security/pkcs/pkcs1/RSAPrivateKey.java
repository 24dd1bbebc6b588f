/*
 * Decodes and encodes an RSA private key held as the nine-integer PKCS#1 sequence, and exposes
 * each value as a BigInteger and as a Java CRT key specification. One constructor gives empty
 * integers for decodeContents to fill from a stream; the other wraps known values so
 * encodeContents can write them. Both paths share the same fixed field order, with the version
 * first, and the version must be zero when reading. getKeySpec simply gathers the getters'
 * results, so it reflects whatever was last decoded or constructed.
 */
package com.zalmerix.security.pkcs.pkcs1;

import com.zalmerix.locale.Resources;
import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1Integer;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1Sequence;

import java.math.BigInteger;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;
import java.security.spec.RSAPrivateCrtKeySpec;

/**
 * This class is used to decode and encode RSA
 * Private Keys formated in PKCS#1 Format.
 * The Private Key Syntax in PKCS#1 is as follows:
 *
 * RSAPrivateKey ::= SEQUENCE {
 *          version Version,
 *          modulus INTEGER, -- n
 *          publicExponent INTEGER, -- e
 *          privateExponent INTEGER, -- d
 *          prime1 INTEGER, -- p
 *          prime2 INTEGER, -- q
 *          prime1Exponent INTEGER, -- d mod (p-1)
 *          prime2Exponent INTEGER, -- d mod (q-1)
 *          coefficient INTEGER -- (inverse of q)
 *          }
 *
 */
public class RSAPrivateKey extends ASN1Sequence {

    /**
     * The RSA Private Key Parts
     */
    ASN1Integer version = new ASN1Integer(ASN1Integer.ZERO),
                n,e,d,p,q,dp,dq,qinv;

    /**
     * Constructs a Default RSA Private Key Container
     */
    public RSAPrivateKey() {
        // The version keeps its zero initializer from the field declaration; only the eight key
        // values start empty here.
        n = new ASN1Integer();
        e = new ASN1Integer();
        d = new ASN1Integer();
        p = new ASN1Integer();
        q = new ASN1Integer();
        dp = new ASN1Integer();
        dq = new ASN1Integer();
        qinv = new ASN1Integer();
    }

    /**
     * Constructs an RSA Private Key Container with the specified
     * parameters.
     * @param n the Modulus.
     * @param e the Public Exponent
     * @param d the Private Exponent
     * @param p the First Prime Factor
     * @param q the Second Prime Factor
     * @param dp The First Exponent
     * @param dq The Second Exponent
     * @param qInv The Coefficient
     */
    public RSAPrivateKey(BigInteger n,BigInteger e,BigInteger d,
                         BigInteger p,BigInteger q,BigInteger dp,
                         BigInteger dq, BigInteger qInv) {

        // The version is not a parameter and stays at zero, the only value decodeContents accepts,
        // so a key encoded from this constructor passes that check when read back.
        this.n = new ASN1Integer(n);
        this.e = new ASN1Integer(e);
        this.d = new ASN1Integer(d);
        this.p = new ASN1Integer(p);
        this.q = new ASN1Integer(q);
        this.dp = new ASN1Integer(dp);
        this.dq = new ASN1Integer(dq);
        this.qinv = new ASN1Integer(qInv);
    }

    /**
     * Decode the contents of this ASN.1 Element
     * @param in the input stream
     * @exception CertificateParsingException if an error occurs
     */
    public void decodeContents(ASN1InputStream in)
        throws CertificateParsingException {

        // Fields are read in the order shown in the class comment. Every field is an INTEGER, so
        // reordering any line here or in encodeContents would silently swap key values instead of
        // failing.
        version.decode(in);
        n.decode(in);
        e.decode(in);
        d.decode(in);
        p.decode(in);
        q.decode(in);
        dp.decode(in);
        dq.decode(in);
        qinv.decode(in);

        // The version is checked after all nine integers are consumed, and any value other than
        // zero is rejected with a localized parsing error.
        if(!version.toBigInteger().equals(ASN1Integer.ZERO))
            throw new CertificateParsingException(Resources.getMessage("218"));
    }

    /**
     * Encode the Contents of this ASN.1 Element
     * @param out the output stream
     * @exception CertificateEncodingException if an error occurs
     */
    public void encodeContents(ASN1OutputStream out)
        throws CertificateEncodingException {

        // Writes the same nine integers in the same order that decodeContents reads them, so the
        // output decodes back into the same fields.
        version.encode(out);
        n.encode(out);
        e.encode(out);
        d.encode(out);
        p.encode(out);
        q.encode(out);
        dp.encode(out);
        dq.encode(out);
        qinv.encode(out);
    }

    /**
     * Gets the Modulus
     * @return Modulus
     */
    public BigInteger getModulus() {
        return n.toBigInteger();
    }

    /**
     * Gets the Public Exponent
     * @return Public Exponent
     */
    public BigInteger getPublicExponent() {
        return e.toBigInteger();
    }

    /**
     * Gets the Private Exponent
     * @return Private Exponent
     */
    public BigInteger getPrivateExponent() {
        return d.toBigInteger();
    }

    /**
     * Gets the First Prime Factor.
     * @return Prime
     */
    public BigInteger getPrimeP() {
        return p.toBigInteger();
    }

    /**
     * Gets the Second Prime Factor.
     * @return Prime
     */
    public BigInteger getPrimeQ() {
        return q.toBigInteger();
    }

    /**
     * Gets the Private Exponent of the First Prime Factor.
     * @return exponent
     */
    public BigInteger getPrimeExponentP() {
        return dp.toBigInteger();
    }

    /**
     * Gets the Private Exponent of the Second Prime Factor.
     * @return exponent
     */
    public BigInteger getPrimeExponentQ() {
        return dq.toBigInteger();
    }

    /**
     * Gets the CRT Coefficient Modulo p
     * @return coefficient
     */
    public BigInteger getCrtCoefficient() {
        return qinv.toBigInteger();
    }

    /**
     * Gets the RSA private key as a CRT key specification.
     * @return the key specification
     */
    public RSAPrivateCrtKeySpec getKeySpec() {
        // The arguments follow the RSAPrivateCrtKeySpec constructor order: modulus, public
        // exponent, private exponent, p, q, the two prime exponents, then the coefficient. Because
        // they come through the getters, the spec reflects whatever the fields currently hold.
        return new RSAPrivateCrtKeySpec(getModulus(),
                                        getPublicExponent(),
                                        getPrivateExponent(),
                                        getPrimeP(),
                                        getPrimeQ(),
                                        getPrimeExponentP(),
                                        getPrimeExponentQ(),
                                        getCrtCoefficient());
    }
}
