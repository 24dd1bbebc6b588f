/*
 * Holds what a handshake settled for one session (master secret, cipher suite, protocol version,
 * peer certificate chain), along with application values and two timestamps. The handshake fills
 * it through the setters. cache() then registers it in the TLSSessionDB under its session ID bytes
 * and under the peer ID, so a later connection can find it by either key. invalidate() marks it
 * unusable and removes it from that database. The valid and cacheOn flags gate caching, and
 * touch() records each new connection that reuses the session.
 */
package com.zalmerix.tls.interfaceimpl;

import com.zalmerix.tls.TLSSession;
import com.zalmerix.tls.TLSSessionDB;

import java.io.Serializable;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Hashtable;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * A TLS session: the data a handshake agreed on, kept in a session cache for
 * resumption while it is valid and cached.
 */
public final class TLSSessionImpl implements TLSSession {

    private Serializable peerID;
    private TLSSessionDB sessionDB;
    private SessionID sessionID;
    private boolean cacheOn = true;
    private boolean valid = true;
    private X509Certificate[] peerCertificates;
    private byte[] masterSecret;
    private String cipherSuite;
    private ProtocolVersion protocolVersion;
    private Date creationTime = new Date();
    /**
     * Starts as the same Date object as creationTime; touch() assigns a new Date rather than
     * changing this one, so creationTime stays fixed.
     */
    private Date lastConnectionCreationTime = creationTime;
    /**
     * Hashtable throws NullPointerException for a null name or value, so putValue cannot store
     * null.
     */
    private Hashtable values = new Hashtable();

    public TLSSessionImpl(Serializable peerID, TLSSessionDB sessionDB, SessionID sessionID) {
        this.peerID = peerID;
        this.sessionDB = sessionDB;
        // A null ID is replaced with a new SessionID, so cache() can call isEmpty() on a session
        // built without one.
        this.sessionID = sessionID == null ? new SessionID() : sessionID;
    }

    public SessionID getSessionID() {
        return sessionID;
    }

    public void setSessionID(SessionID id) {
        this.sessionID = id;
    }

    public Serializable getPeerID() {
        return peerID;
    }

    public TLSSessionDB getSessionDB() {
        return sessionDB;
    }

    public boolean getCacheOn() {
        return cacheOn;
    }

    public void setCacheOn(boolean on) {
        this.cacheOn = on;
    }

    public boolean isValid() {
        return valid;
    }

    /** The session can no longer be resumed; it leaves the cache. */
    public void invalidate() {
        valid = false;
        if (sessionDB != null) {
            sessionDB.removeSession(this);
        }
    }

    /** Puts a completed, valid session in the cache under its ID and its peer's ID. */
    public void cache() {
        if (!valid || !cacheOn || sessionDB == null) {
            return;
        }
        // An empty ID is not used as a key; such a session can then be found only through its peer
        // ID, and only if that is non-null.
        if (!sessionID.isEmpty()) {
            sessionDB.put(sessionID.getID(), this);
        }
        if (peerID != null) {
            sessionDB.put(peerID, this);
        }
    }

    public X509Certificate[] getPeerCertificates() throws SSLPeerUnverifiedException {
        // No chain has been set, or a null one was, so the peer counts as unauthenticated.
        if (peerCertificates == null) {
            throw new SSLPeerUnverifiedException("peer not authenticated");
        }
        return peerCertificates;
    }

    public void setPeerCertChain(X509Certificate[] chain) {
        this.peerCertificates = chain;
    }

    public byte[] getMasterSecret() {
        return masterSecret;
    }

    public void setMasterSecret(byte[] secret) {
        this.masterSecret = secret;
    }

    public String getCipherSuite() {
        return cipherSuite;
    }

    public void setCipherSuite(String name) {
        this.cipherSuite = name;
    }

    public ProtocolVersion getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(ProtocolVersion pv) {
        this.protocolVersion = pv;
    }

    public Date getCreationTime() {
        return creationTime;
    }

    public Date getLastConnectionCreationTime() {
        return lastConnectionCreationTime;
    }

    /** A new connection starts on this session. */
    public void touch() {
        lastConnectionCreationTime = new Date();
    }

    public void putValue(String name, Object value) {
        values.put(name, value);
    }

    public Object getValue(String name) {
        return values.get(name);
    }

    public Object removeValue(String name) {
        return values.remove(name);
    }

    public String[] getValueNames() {
        String[] names = new String[values.size()];
        // The array has exactly the table's size, so toArray fills it in place; the names come in
        // the table's iteration order, which is unspecified.
        values.keySet().toArray(names);
        return names;
    }
}
