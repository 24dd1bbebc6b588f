/*
 * Holds a DSA private key as the six-integer ASN.1 sequence that OpenSSL writes for DSA keys, and
 * turns it into a Java key specification. A default instance starts with empty integers, and
 * decodeContents fills them in stream order. encodeContents writes them back in exactly the same
 * order, so the two methods must stay in step. getKeySpec reads whatever the integers currently
 * hold, so it is meaningful only after decoding.
 */
package com.zalmerix.security.openssl;

import com.zalmerix.locale.Resources;
import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1Integer;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1Sequence;

import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;
import java.security.spec.DSAPrivateKeySpec;

/**
 * This class is used to decode and encode a DSA private key
 * in the format used by OpenSSL PEM files.
 */
public class PEMDSAPrivateKey extends ASN1Sequence {

    /**
     * The DSA Private Key Parts
     */
    ASN1Integer version,p,q,g,x,y;

    /**
     * Constructs a PEM DSA Private Key Container
     */
    public PEMDSAPrivateKey() {
        // Every component starts empty, and this is the only constructor, so a populated instance
        // always comes from decoding.
        version = new ASN1Integer();
        p = new ASN1Integer();
        q = new ASN1Integer();
        g = new ASN1Integer();
        x = new ASN1Integer();
        y = new ASN1Integer();
    }


    /**
     * Gets the DSA private key specification.
     * @return the key specification
     */
    public DSAPrivateKeySpec getKeySpec() {
        // Only x, p, q and g feed the spec, in the order the DSAPrivateKeySpec constructor
        // expects, with the private value first; y and version are dropped.
        return new DSAPrivateKeySpec(x.toBigInteger(),
                                     p.toBigInteger(),
                                     q.toBigInteger(),
                                     g.toBigInteger());
    }

    /**
     * Decode the contents of this ASN.1 Element
     * @param in the input stream
     * @exception CertificateParsingException if an error occurs
     */
    public void decodeContents(ASN1InputStream in)
        throws CertificateParsingException {

        version.decode(in);
        p.decode(in);
        q.decode(in);
        g.decode(in);
        // y comes before x in the encoded sequence, so it is decoded first even though the spec
        // never uses it.
        y.decode(in);
        x.decode(in);

        // The version is checked only after all six integers are read, so a nonzero version fails
        // after the whole sequence has been consumed.
        if(!version.toBigInteger().equals(ASN1Integer.ZERO))
            throw new CertificateParsingException(Resources.getMessage("217"));
    }

    /**
     * Encode the Contents of this ASN.1 Element
     * @param out the output stream
     * @exception CertificateEncodingException if an error occurs
     */
    public void encodeContents(ASN1OutputStream out)
        throws CertificateEncodingException {

        version.encode(out);
        p.encode(out);
        q.encode(out);
        g.encode(out);
        y.encode(out);
        x.encode(out);
    }
}
