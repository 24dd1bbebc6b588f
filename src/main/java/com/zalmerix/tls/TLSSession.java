/*
 * Declares what a session gives the rest of the stack. This covers the keys it is stored under
 * (session ID and peer ID) and the negotiated suite, master secret and peer certificate chain.
 * isValid and invalidate govern its lifetime.
 */
package com.zalmerix.tls;

import com.zalmerix.tls.interfaceimpl.SessionID;

import java.io.Serializable;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * The state shared by the connections of one TLS session: its ID, cipher
 * suite, master secret and peer certificates.
 */
public interface TLSSession {

    public SessionID getSessionID();

    public Serializable getPeerID();

    public String getCipherSuite();

    public X509Certificate[] getPeerCertificates() throws SSLPeerUnverifiedException;

    public byte[] getMasterSecret();

    public boolean isValid();

    public void invalidate();
}
