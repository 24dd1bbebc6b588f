/*
 * Callback that TLSConnectionImpl calls on every registered listener once a handshake finishes,
 * passing the connection and the negotiated session.
 */
package com.zalmerix.tls.event;

import com.zalmerix.tls.TLSConnection;
import com.zalmerix.tls.TLSSession;

import java.util.EventListener;

/**
 * Notified when a handshake of a <code>TLSConnection</code> has completed.
 */
public interface TLSHandshakeCompletedListener extends EventListener {

    public void handshakeCompleted(TLSConnection connection, TLSSession session);
}
