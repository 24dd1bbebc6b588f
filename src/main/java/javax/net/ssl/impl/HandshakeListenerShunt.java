/*
 * Adapts a TLS handshake-completed listener to a JSSE HandshakeCompletedListener: each completion
 * becomes a HandshakeCompletedEvent for the stored socket, carrying an SSLSessionImpl over the TLS
 * session. equals and hashCode let a new shunt built from the same listener and socket stand in
 * for an earlier one, for instance in a collection lookup.
 */
package javax.net.ssl.impl;

import com.zalmerix.tls.TLSConnection;
import com.zalmerix.tls.TLSSession;
import com.zalmerix.tls.event.TLSHandshakeCompletedListener;
import com.zalmerix.tls.interfaceimpl.TLSSessionImpl;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSocket;

/**
 * Passes a TLS connection's handshake completion on to a JSSE listener of a
 * socket, as a <code>HandshakeCompletedEvent</code>. Two shunts are equal
 * when they join the same listener and socket.
 */
final class HandshakeListenerShunt implements TLSHandshakeCompletedListener
{
	private HandshakeCompletedListener listener;
	private SSLSocket socket;

	HandshakeListenerShunt(HandshakeCompletedListener listener, SSLSocket socket)
	{
		this.listener = listener;
		this.socket = socket;
	}

	public void handshakeCompleted(TLSConnection connection, TLSSession session)
	{
		// The session must be a TLSSessionImpl, or the cast throws.
		listener.handshakeCompleted(new HandshakeCompletedEvent(socket,
		    new SSLSessionImpl((TLSSessionImpl)session)));
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof HandshakeListenerShunt))
			return false;
		HandshakeListenerShunt s = (HandshakeListenerShunt)o;
		// Listeners compare by equals but sockets by identity, matching hashCode below.
		return s.listener.equals(listener) && s.socket == socket;
	}

	public int hashCode()
	{
		// identityHashCode pairs with the == socket test so equal shunts hash alike.
		return listener.hashCode() ^ System.identityHashCode(socket);
	}
}
