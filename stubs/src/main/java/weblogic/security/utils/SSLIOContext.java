/*
 * Stand-in for the application server's weblogic.security.utils.SSLIOContext: the raw streams,
 * socket and trusted CAs of one SSL socket, as the host's socket muxer sees them. The muxer is not
 * here, so it is never activated.
 */
package weblogic.security.utils;

import java.io.InputStream;
import java.io.OutputStream;

import javax.net.ssl.SSLSocket;
import javax.security.cert.X509Certificate;

public final class SSLIOContext {

    private InputStream in;
    private SSLSocket sock;

    public SSLIOContext(InputStream in, OutputStream out, SSLSocket sock, X509Certificate[] trustedCAs) {
        this.in = in;
        this.sock = sock;
    }

    public InputStream getInputStream() {
        return in;
    }

    public SSLSocket getSSLSocket() {
        return sock;
    }

    public boolean isMuxerActivated() {
        return false;
    }

    public boolean hasSSLRecord() {
        return false;
    }

    /** The muxer's re-assembled input; null while the muxer is not active. */
    public InputStream getMuxerIS() {
        return null;
    }

    /** No muxer filter is set here. */
    public Object getFilter() {
        return null;
    }
}
