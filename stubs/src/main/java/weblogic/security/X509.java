// Stand-in for the application server's legacy certificate type, made from a javax.security.cert certificate.
package weblogic.security;

public class X509 {
    private final javax.security.cert.X509Certificate cert;

    public X509(javax.security.cert.X509Certificate cert) {
        this.cert = cert;
    }

    public String getIssuer() {
        return cert.getIssuerDN().getName();
    }

    public String getSubject() {
        return cert.getSubjectDN().getName();
    }

    public void setIssuerCertificate(X509 issuer) {
    }

    public String toString() {
        return "X509[subject=" + getSubject() + ", issuer=" + getIssuer() + "]";
    }
}
