// Stand-in for the application server's SSL context wrapper: the server socket factory, here over the
// JDK's own SSL implementation (the identity, CAs and settings given to it are not read here).
package weblogic.security.utils;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;
import javax.security.cert.X509Certificate;

public class SSLContextWrapper {
    protected SSLContextWrapper() {
    }

    public static SSLContextWrapper getInstance()
        throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        return new SSLContextWrapper();
    }

    public void addIdentity(X509Certificate[] chain, PrivateKey key) {
    }

    public void addTrustedCA(X509Certificate[] cas) {
    }

    public void setProtocolVersion(int version) {
    }

    public void setTrustManager(SSLTrustValidator tm) {
    }

    public void setExportRefreshCount(int count) {
    }

    public SSLServerSocketFactory getSSLServerSocketFactory() {
        // The JDK default factory takes its keys from the javax.net.ssl.keyStore system
        // properties, so identities given to addIdentity never reach it, unlike WebLogic's
        // wrapper.
        return (SSLServerSocketFactory) SSLServerSocketFactory.getDefault();
    }

    /** RSA keys match when they share the modulus; other key types can't be read here. */
    public boolean doKeysMatch(PublicKey pub, PrivateKey priv) throws KeyManagementException {
        if (pub instanceof RSAPublicKey && priv instanceof RSAPrivateKey)
            return ((RSAPublicKey) pub).getModulus().equals(((RSAPrivateKey) priv).getModulus());
        throw new KeyManagementException("cannot compare " + pub.getAlgorithm() + " keys");
    }

    public void forceHandshakeOnAcceptedSocket(SSLSocket sock) throws IOException {
        sock.startHandshake();
    }
}
