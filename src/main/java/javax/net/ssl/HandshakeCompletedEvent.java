package javax.net.ssl;

import java.security.cert.Certificate;
import java.util.EventObject;

import javax.security.cert.X509Certificate;

/**
 * This event encapsulates information about completed SSL or TLS
 * protocol handshake negotiation on a given connection.
 */
public class HandshakeCompletedEvent extends EventObject
{

    /**
     * Kept next to the event source, which EventObject stores as the socket; every getter except
     * getSocket reads from this session.
     */
    private SSLSession session;

    /**
     * Constructs an event indicating completion of an SSL (or
     * TLS) protocol handshake on the specified connection.
     *
     * @param sock This connection
     * @param s The session
     *
     */
    public HandshakeCompletedEvent(SSLSocket sock, SSLSession s)
    {
        // The socket becomes the event source, which is what getSocket later casts back.
        super(sock);
        this.session = s;
    }

    /**
     * Returns the session that's been validated/negotiated.
     *
     * @return session object
     */
    public SSLSession getSession()
    {
        return session;
    }

    /**
     * Returns the session's cipher suite.
     * @return name of cipher suite
     */
    public String getCipherSuite()
    {
        return session.getCipherSuite();
    }

    /**
     * Returns the session's peer certificate chain.
     * @return certificate chain
     *
     * @throws SSLPeerUnverifiedException if the peer was not
     *		verified using this session.
     */
    public X509Certificate[] getPeerCertificateChain()
    throws SSLPeerUnverifiedException
    {
        return session.getPeerCertificateChain();
    }

    /**
     * Returns the session's chain of peer certificates.
     * @return certificates
     *
     * @throws SSLPeerUnverifiedException if the peer was not
     *		verified using this session.
     */
    public Certificate[] getPeerCertificates()
    throws SSLPeerUnverifiedException
    {
        return session.getPeerCertificates();
    }

    /**
     * Returns the socket in which this event occurred.
     *
     * @return socket being used with this session.
     */
    public SSLSocket getSocket()
    {
    	// The cast always holds because the constructor accepts only an SSLSocket as the source.
    	return (SSLSocket)getSource();
    }
}
