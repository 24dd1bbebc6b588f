// Stand-in for the application server's SSL I/O context: a socket's raw streams, trusted CAs and muxer state.
package weblogic.security.utils;

import java.io.InputStream;
import java.io.OutputStream;

import javax.net.ssl.SSLSocket;
import javax.security.cert.X509Certificate;

public class SSLIOContext {
    private final InputStream in;
    private final OutputStream out;
    private final SSLSocket sock;
    private final X509Certificate[] trustedCAs;
    private Object filter;
    private InputStream muxerIS;
    private boolean muxerActivated;

    public SSLIOContext(InputStream in, OutputStream out, SSLSocket sock, X509Certificate[] trustedCAs) {
        this.in = in;
        this.out = out;
        this.sock = sock;
        this.trustedCAs = trustedCAs;
    }

    public InputStream getInputStream() {
        return in;
    }

    public SSLSocket getSSLSocket() {
        return sock;
    }

    /** The muxer's filter for this socket (set by the muxer when it takes the socket over). */
    public Object getFilter() {
        return filter;
    }

    public void setFilter(Object filter) {
        this.filter = filter;
        this.muxerActivated = filter != null;
    }

    public boolean isMuxerActivated() {
        return muxerActivated;
    }

    /** Without a muxer there is no record buffered on its side. */
    public boolean hasSSLRecord() {
        return false;
    }

    public InputStream getMuxerIS() {
        return muxerIS;
    }
}
