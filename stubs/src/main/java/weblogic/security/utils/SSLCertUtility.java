/*
 * Stand-in for the application server's weblogic.security.utils.SSLCertUtility: conversions
 * between java.security.cert, javax.security.cert and weblogic.security.X509 certificates. On JDK 9+ the JDK's
 * javax.security.cert.X509Certificate.getInstance no longer works, so the javax certificates are
 * adapters over java.security.cert.X509Certificate.
 */
package weblogic.security.utils;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateFactory;
import java.util.Date;

import javax.security.cert.CertificateEncodingException;
import javax.security.cert.CertificateException;
import javax.security.cert.CertificateExpiredException;
import javax.security.cert.CertificateNotYetValidException;

import weblogic.security.X509;

/**
 * Null arrays map to null, and certificates are converted one by one in order; java.security
 * certificates are cast, so an element that is not X.509 throws ClassCastException.
 */
public final class SSLCertUtility {

    private SSLCertUtility() {
    }

    public static X509[] toX509(javax.security.cert.X509Certificate[] certs) {
        if (certs == null) {
            return null;
        }
        X509[] out = new X509[certs.length];
        for (int i = 0; i < certs.length; i++) {
            out[i] = new X509(certs[i]);
        }
        return out;
    }

    public static javax.security.cert.X509Certificate[] toJavaX509(java.security.cert.Certificate[] certs) {
        if (certs == null) {
            return null;
        }
        javax.security.cert.X509Certificate[] out = new javax.security.cert.X509Certificate[certs.length];
        for (int i = 0; i < certs.length; i++) {
            out[i] = new Adapter((java.security.cert.X509Certificate) certs[i]);
        }
        return out;
    }

    public static java.security.cert.X509Certificate[] toJavaX5092(java.security.cert.Certificate[] certs) {
        if (certs == null) {
            return null;
        }
        java.security.cert.X509Certificate[] out = new java.security.cert.X509Certificate[certs.length];
        for (int i = 0; i < certs.length; i++) {
            out[i] = (java.security.cert.X509Certificate) certs[i];
        }
        return out;
    }

    public static java.security.cert.X509Certificate[] toJavaX5092(javax.security.cert.X509Certificate[] certs)
            throws java.security.cert.CertificateException {
        if (certs == null) {
            return null;
        }
        java.security.cert.X509Certificate[] out = new java.security.cert.X509Certificate[certs.length];
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        for (int i = 0; i < certs.length; i++) {
            // An Adapter is unwrapped to the certificate it wraps; any other javax certificate is
            // re-parsed from its DER encoding.
            if (certs[i] instanceof Adapter) {
                out[i] = ((Adapter) certs[i]).cert;
            } else {
                try {
                    out[i] = (java.security.cert.X509Certificate) cf.generateCertificate(
                            new java.io.ByteArrayInputStream(certs[i].getEncoded()));
                } catch (CertificateEncodingException e) {
                    throw new java.security.cert.CertificateException(e.getMessage());
                }
            }
        }
        return out;
    }

    /** A javax.security.cert view of a java.security.cert certificate. */
    static final class Adapter extends javax.security.cert.X509Certificate {
        final java.security.cert.X509Certificate cert;

        Adapter(java.security.cert.X509Certificate cert) {
            this.cert = cert;
        }

        public void checkValidity() throws CertificateExpiredException, CertificateNotYetValidException {
            checkValidity(new Date());
        }

        /**
         * Maps each java.security.cert failure to the javax.security.cert exception of the same
         * name, keeping only its message.
         */
        public void checkValidity(Date date) throws CertificateExpiredException, CertificateNotYetValidException {
            try {
                cert.checkValidity(date);
            } catch (java.security.cert.CertificateExpiredException e) {
                throw new CertificateExpiredException(e.getMessage());
            } catch (java.security.cert.CertificateNotYetValidException e) {
                throw new CertificateNotYetValidException(e.getMessage());
            }
        }

        public int getVersion() {
            // java.security.cert numbers versions 1 to 3 and javax.security.cert numbers them 0 to
            // 2, so a v3 certificate gives 2 here.
            return cert.getVersion() - 1;
        }

        public BigInteger getSerialNumber() {
            return cert.getSerialNumber();
        }

        public Principal getIssuerDN() {
            return cert.getIssuerDN();
        }

        public Principal getSubjectDN() {
            return cert.getSubjectDN();
        }

        public Date getNotBefore() {
            return cert.getNotBefore();
        }

        public Date getNotAfter() {
            return cert.getNotAfter();
        }

        public String getSigAlgName() {
            return cert.getSigAlgName();
        }

        public String getSigAlgOID() {
            return cert.getSigAlgOID();
        }

        public byte[] getSigAlgParams() {
            return cert.getSigAlgParams();
        }

        public byte[] getEncoded() throws CertificateEncodingException {
            try {
                return cert.getEncoded();
            } catch (java.security.cert.CertificateEncodingException e) {
                throw new CertificateEncodingException(e.getMessage());
            }
        }

        public void verify(PublicKey key) throws CertificateException, NoSuchAlgorithmException,
                InvalidKeyException, NoSuchProviderException, SignatureException {
            try {
                cert.verify(key);
            } catch (java.security.cert.CertificateException e) {
                throw new CertificateException(e.getMessage());
            }
        }

        public void verify(PublicKey key, String sigProvider) throws CertificateException,
                NoSuchAlgorithmException, InvalidKeyException, NoSuchProviderException, SignatureException {
            try {
                cert.verify(key, sigProvider);
            } catch (java.security.cert.CertificateException e) {
                throw new CertificateException(e.getMessage());
            }
        }

        public String toString() {
            return cert.toString();
        }

        public PublicKey getPublicKey() {
            return cert.getPublicKey();
        }
    }
}
