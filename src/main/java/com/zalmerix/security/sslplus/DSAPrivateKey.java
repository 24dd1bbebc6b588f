/*
 * Models a DSA private key as an ASN.1 sequence that holds the domain parameters p, q and g and
 * then the private value x. The constructors take the values from raw integers, from a DSAParams
 * object or from a DSAPrivateKeySpec. getKey turns them back into a JDK DSAPrivateKeySpec.
 * decodeContents and encodeContents handle the same two members in the same order, parameters
 * first, so the written bytes can be read back.
 */
package com.zalmerix.security.sslplus;

import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1Integer;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1Sequence;
import com.zalmerix.security.pkcs.pkcs1.DSSParams;

import java.math.BigInteger;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;
import java.security.interfaces.DSAParams;
import java.security.spec.DSAPrivateKeySpec;

/**
 * <pre>
 *     DSA private Key ASN1 Sequence Object.
 *     The encoding of a DSA private key shall follow the ASN.1 syntax as follows:
 *
 *     DSAPrivateKey ::= SEQUENCE {
 *          p INTEGER,
 *          q INTEGER,
 *          g INTEGER,
 *          privateValue INTEGER
 *     }
 * </pre>
 */
public class DSAPrivateKey extends ASN1Sequence {

    /**
     * Holds p, q and g, which are decoded and encoded as one unit ahead of x.
     */
    DSSParams params;
    /**
     * The private value, which always comes after the parameters in the sequence.
     */
    ASN1Integer x;

    /**
     * Creates an empty ASN1 sequence object.
     */
    public DSAPrivateKey() {

        // The empty constructor still creates both members, because decodeContents fills existing
        // objects and does not make new ones.
        params = new DSSParams();
        x = new ASN1Integer();
    }

    /**
     * Creates an ASN1 sequence object to with <code>x</code>
     *
     * @param p public prime number.
     * @param q small prime subgroup.
     * @param g integer with order <code>q mod p</code>.
     * @param x random number less than <code>q</code>
     */
    public DSAPrivateKey(BigInteger p, BigInteger q, BigInteger g, BigInteger x) {

        // The three domain parameters are grouped into one DSSParams, so they stay together when
        // the key is encoded.
        params = new DSSParams(p, q, g);
        this.x = new ASN1Integer(x);
    }

    /**
     * Creates an ASN1 sequence object to with <code>x</code> and
     * <code>dssParam</code>.
     *
     * @param dssParam DSA parameters.
     * @param x        private value.
     */
    public DSAPrivateKey(DSAParams dssParam, BigInteger x) {

        // Only the p, q and g carried by dssParam are copied into the new DSSParams.
        params = new DSSParams(dssParam);
        this.x = new ASN1Integer(x);
    }

    /**
     * Creates an ASN1 sequence object to with <code>DSAPrivateKeySpec</code>.
     *
     * @param dsaKeySpec DSAPrivateKeySpec
     * @see DSAPrivateKeySpec
     */
    public DSAPrivateKey(DSAPrivateKeySpec dsaKeySpec) {

        // The JDK spec carries x, p, q and g together, so all four are taken from it here.
        params = new DSSParams(dsaKeySpec.getP(), dsaKeySpec.getQ(),
                dsaKeySpec.getG());
        x = new ASN1Integer(dsaKeySpec.getX());
    }

    /**
     * Gets DSAPrivateKeySpec, used for generating private key.
     *
     * @return DSAPrivateKeySpec
     */
    public DSAPrivateKeySpec getKey() {

        // DSAPrivateKeySpec's constructor takes x first and then p, q and g, which is the reverse
        // of the order in this sequence's encoding.
        DSAPrivateKeySpec keySpec = new DSAPrivateKeySpec(x.toBigInteger(),
                params.getP(), params.getQ(), params.getG());
        return keySpec;
    }

    /**
     * Decodes the encoded DSA private key.
     *
     * @param in ASN1InputStream the input stream.
     * @throws CertificateParsingException thrown while parsing.
     */
    public void decodeContents(ASN1InputStream in)
            throws CertificateParsingException {

        // The read order has to match encodeContents (parameters, then x), or the integers would
        // land in the wrong fields.
        params.decode(in);
        x.decode(in);
    }

    /**
     * Encodes DSA private key.
     *
     * @param out ASN1OutputStream the stream to write the output to.
     * @throws CertificateEncodingException thrown while encoding.
     */
    public void encodeContents(ASN1OutputStream out)
            throws CertificateEncodingException {

        // Writing the parameters before x gives the p, q, g, privateValue layout shown in the
        // class comment.
        params.encode(out);
        x.encode(out);
    }
}
