/*
 * Turns a byte stream into certificates, one at a time or until the stream runs out.
 * readCertificate skips whitespace and looks at the first byte. 0x30, the DER SEQUENCE tag, goes
 * to readDER, which reads exactly one tag-length-value; any other byte is taken as the first
 * character of PEM text for readPEM. Each call leaves the stream just after the certificate it
 * read, so engineGenerateCertificates can keep calling it. The bytes then go to X509V3CertImpl,
 * while CRLs go straight to the platform's factory.
 */
package com.zalmerix.security.cert.internal.x509;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchProviderException;
import java.security.cert.CRL;
import java.security.cert.CRLException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateFactorySpi;
import java.security.cert.CertificateParsingException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;

/**
 * The "X.509" certificate factory of the Zalmerix_SSL provider. It reads
 * certificates in DER or in PEM ("-----BEGIN CERTIFICATE-----") and gives
 * <code>X509V3CertImpl</code>s. CRLs are left to the platform's factory.
 */
public class X509Factory extends CertificateFactorySpi {

    private static final String BEGIN = "-----BEGIN CERTIFICATE-----";
    private static final String END = "-----END CERTIFICATE-----";

    public X509Factory() {
    }

    public Certificate engineGenerateCertificate(InputStream in)
        throws CertificateException {
        try {
            byte[] der = readCertificate(in);
            // Reached for an empty stream, one holding only whitespace, or PEM text with no BEGIN
            // line.
            if (der == null)
                throw new CertificateParsingException("no certificate in the stream");
            return new X509V3CertImpl(der);
        } catch (IOException e) {
            throw new CertificateException(e.toString());
        }
    }

    public Collection engineGenerateCertificates(InputStream in)
        throws CertificateException {
        ArrayList certs = new ArrayList();
        try {
            byte[] der;
            // Stops at the first null, so an empty stream gives an empty list. A bad certificate
            // throws, and the ones already read are not returned.
            while ((der = readCertificate(in)) != null) {
                certs.add(new X509V3CertImpl(der));
            }
        } catch (IOException e) {
            throw new CertificateException(e.toString());
        }
        return certs;
    }

    public CRL engineGenerateCRL(InputStream in) throws CRLException {
        return platform().generateCRL(in);
    }

    public Collection engineGenerateCRLs(InputStream in) throws CRLException {
        return platform().generateCRLs(in);
    }

    /**
     * Looks up the SUN provider by name on every call. Lookup failures surface as CRLException
     * because the CRL methods can throw nothing else.
     */
    private static CertificateFactory platform() throws CRLException {
        try {
            return CertificateFactory.getInstance("X.509", "SUN");
        } catch (CertificateException e) {
            throw new CRLException(e.toString());
        } catch (NoSuchProviderException e) {
            throw new CRLException(e.toString());
        }
    }

    // Reads the next certificate, DER or PEM; null when the stream holds no more.
    private static byte[] readCertificate(InputStream in)
        throws IOException, CertificateException {
        int b;
        do {
            b = in.read();
        } while (b == ' ' || b == '\t' || b == '\r' || b == '\n');
        if (b < 0)
            return null;
        if (b == 0x30)
            return readDER(in);
        return readPEM(in, b);
    }

    private static byte[] readDER(InputStream in)
        throws IOException, CertificateException {
        ByteArrayOutputStream der = new ByteArrayOutputStream();
        der.write(0x30);
        int first = readByte(in);
        der.write(first);
        int len = first;
        // Long form: the low seven bits count the big-endian length bytes that follow. E.g. 0x82
        // 0x03 0x1A gives n = 2 and len = 0x031A = 794. In short form (below 0x80) the byte is the
        // length itself.
        if (first >= 0x80) {
            int n = first & 0x7f;
            // n = 0 would be the indefinite length, which DER doesn't allow, and more than four
            // bytes can't fit an int.
            if (n == 0 || n > 4)
                throw new CertificateParsingException("bad certificate length");
            len = 0;
            for (int i = 0; i < n; i++) {
                int l = readByte(in);
                der.write(l);
                len = (len << 8) | l;
            }
            // Four length bytes with the top bit set shift into a negative int.
            if (len < 0)
                throw new CertificateParsingException("bad certificate length");
        }
        byte[] contents = new byte[len];
        int off = 0;
        // read may return fewer bytes than asked, so this loops until the whole body is in. A -1
        // before then means the data is cut short.
        while (off < len) {
            int n = in.read(contents, off, len - off);
            if (n < 0)
                throw new CertificateParsingException("certificate data ends early");
            off += n;
        }
        // The result is the whole element, tag and length bytes included, since X509V3CertImpl
        // takes one complete certificate.
        der.write(contents, 0, len);
        return der.toByteArray();
    }

    private static int readByte(InputStream in)
        throws IOException, CertificateException {
        int b = in.read();
        if (b < 0)
            throw new CertificateParsingException("certificate data ends early");
        return b;
    }

    // Reads lines up to the END line; text before BEGIN is skipped.
    private static byte[] readPEM(InputStream in, int first)
        throws IOException, CertificateException {
        // Stays null until the BEGIN line is seen, which is how text before it is skipped.
        StringBuffer base64 = null;
        String line = readLine(in, first);
        while (line != null) {
            line = line.trim();
            if (base64 == null) {
                if (line.equals(BEGIN))
                    base64 = new StringBuffer();
            } else if (line.equals(END)) {
                try {
                    // The MIME decoder ignores characters outside the base64 alphabet, so stray
                    // characters in the body don't make it fail.
                    return Base64.getMimeDecoder().decode(base64.toString());
                } catch (IllegalArgumentException e) {
                    throw new CertificateParsingException("bad PEM data: " + e.getMessage());
                }
            } else {
                base64.append(line);
            }
            // The newline ended the previous line, so the next line starts with a fresh byte. A -1
            // there ends the loop.
            line = readLine(in, in.read());
        }
        if (base64 == null)
            return null;
        throw new CertificateParsingException("PEM certificate without its END line");
    }

    /**
     * b is the line's first byte, already read by the caller. The '\n' is consumed but not
     * returned. A '\r' before it stays in the line and is removed by trim in readPEM. Bytes map
     * one-to-one to chars, which is enough for ASCII PEM.
     */
    private static String readLine(InputStream in, int b) throws IOException {
        if (b < 0)
            return null;
        StringBuffer sb = new StringBuffer();
        while (b >= 0 && b != '\n') {
            sb.append((char) b);
            b = in.read();
        }
        return sb.toString();
    }
}
