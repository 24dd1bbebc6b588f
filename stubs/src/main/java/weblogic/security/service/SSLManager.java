// Stand-in for the application server's SSL manager service: the server's key, its certificate chain
// and the trusted CAs.
package weblogic.security.service;

import java.security.PrivateKey;

import javax.security.cert.X509Certificate;

import weblogic.security.utils.SSLContextWrapper;

public class SSLManager implements SecurityService {
    private final PrivateKey key;
    private final X509Certificate[] chain;
    private final X509Certificate[] trustedCAs;

    public SSLManager(PrivateKey key, X509Certificate[] chain, X509Certificate[] trustedCAs) {
        this.key = key;
        this.chain = chain;
        this.trustedCAs = trustedCAs;
    }

    public PrivateKey getServerPrivateKey(SSLContextWrapper ctx) {
        return key;
    }

    public X509Certificate[] getServerCertificate(SSLContextWrapper ctx) {
        return chain;
    }

    public X509Certificate[] getTrustedCAs(SSLContextWrapper ctx) {
        return trustedCAs;
    }
}
