/*
 * Declares what one end of a TLS connection offers: the data streams, the session, handshake
 * control and close. It also covers configuration (client or server role, client authentication,
 * cipher suites, session creation, waiting for close_notify) and handshake-completion listeners.
 * The last group exposes handshake secrets and randoms, a PRF, alert sending and a Finished flag
 * for code that works at the protocol level. The interface extends Serializable, so
 * implementations are expected to be serializable.
 */
package com.zalmerix.tls;

import com.zalmerix.tls.event.TLSHandshakeCompletedListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.security.NoSuchAlgorithmException;

/**
 * This interface represents a secure connection between a client
 * and a server.  Either a client or a server.
 *
 */
public interface TLSConnection extends Serializable {

    /**
     * Returns true if this class is configured to wait for close_notify
     * when shutting down the SSL connection.
     */
    public boolean isWaitForCloseNotify();

    /**
     * Configures this class to wait for close_notify when shutting down
     * the SSL connection.
     */
    public void setWaitForCloseNotify(boolean value);

    /**
     * indicates whether this connection is a client endpoint or a server endpoint.
     */
    public boolean isClient();

    /**
     * configures this TLSConnection as a client or server endpoint.
     */
    public void setClient(boolean value);

    /**
     * returns the <code>OutputStream</code> for supplying data that a protocol handler shall transmit.
     */
    public OutputStream getOutputStream();

    /**
     * returns the <code>InputStream</code> for reading data that a protocol handler has received.
     */
    public InputStream getInputStream();

    /**
     * returns the current <code>TLSSession</code> of this connection.
     */
    public TLSSession getSession();

    /**
     * initiates handshaking with the peer.
     */
    public void startHandshake() throws IOException;

    /**
     * completes handshaking with the peer.
     */
    public void completeHandshake() throws IOException;

    /**
     * indicates whether the handshaking is already completed.
     */
    public boolean isHandshakeComplete();

    /**
     * when the value is set to <code>true</code>, any handshaking
     * requiring a new session is allowed.
     */
    public void setEnableSessionCreation(boolean value);

    /**
     * returns the value of <code>EnableSessionCreation</code>.
     */
    public boolean getEnableSessionCreation();

    /**
     * registers a listener for the <code>TLSHandshakeCompletedEvent</code> event.
     */
    public void addHandshakeCompletedListener(TLSHandshakeCompletedListener listener);

    /**
     * de-registers a listener for the <code>TLSHandshakeCompletedEvent</code> event.
     */
    public void removeHandshakeCompletedListener(TLSHandshakeCompletedListener listener);

    /**
     * sets the flag to set whether client authentication is required.
     */
    public void setNeedClientAuth(boolean flag);

    /**
     * returns whether client authentication is required.
     */
    public boolean getNeedClientAuth();

    /**
     * sets a list of enabled cipher suites.
     */
    public void setEnabledCipherSuites(String[] suites);

    /**
     * returns the list of enabled cipher suites.
     */
    public String[] getEnabledCipherSuites();

    /**
     * Sets the object used for certificate processing callbacks.
     */
    public void setCertificateCallbackRef(Object cbacks);

    /**
     * shuts down a connection.
     */
    public void close() throws IOException;

    /**
     * Returns the master secret that the handshake established, for code that derives further keys
     * from it.
     */
    public byte[] getMasterSecret();

    /**
     * Returns the client's random value from the hello exchange, which is usually one input to key
     * derivation along with the master secret.
     */
    public byte[] getClientRandom();

    /**
     * Returns the server's random value, the counterpart to getClientRandom.
     */
    public byte[] getServerRandom();

    /**
     * Produces size bytes from seed. Unlike the static TLSContext.PRF, it takes no key or label,
     * so the implementation decides which key material is used.
     */
    public byte[] PRF(byte[] seed, int size) throws NoSuchAlgorithmException;

    /**
     * Written without public, but interface methods are public anyway. It sends a TLS alert with
     * the given level and alert type and can fail with IOException.
     */
    void ssl_SendAlert(int level, int alertType) throws IOException;

    /**
     * Reports whether this endpoint has already sent its Finished handshake message.
     */
    public boolean isFinishedSent();
}
