/*
 * Adapts one TLSSessionImpl to the SSLSession API and its extension by forwarding nearly every
 * call to the wrapped session. Where types differ it converts the result, such as a time to a
 * long, the peer ID to a host string and the protocol version to text. Value binding adds listener
 * callbacks around the wrapped session's storage.
 */
package javax.net.ssl.impl;

import com.zalmerix.net.ssl.SSLSessionExtension;
import com.zalmerix.tls.interfaceimpl.TLSSessionImpl;

import java.security.cert.Certificate;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSessionBindingEvent;
import javax.net.ssl.SSLSessionBindingListener;
import javax.net.ssl.SSLSessionContext;
import javax.security.cert.X509Certificate;

import weblogic.security.utils.SSLCertUtility;

/**
 * <code>SSLSessionImpl</code> is the ssl session class
 * wrapping a <code>TLSSessionImpl</code>.
 */
public final class SSLSessionImpl implements SSLSessionExtension
{

	private TLSSessionImpl session;

	public SSLSessionImpl(TLSSessionImpl session)
	{
		this.session = session;
	}

	public void invalidate()
	{
		session.invalidate();
	}

	public void putValue(String vname, Object o)
	{
		// The listener hears valueBound before the value is stored, so if that callback throws,
		// the value never reaches the wrapped session.
		if (o instanceof SSLSessionBindingListener)
		{
			SSLSessionBindingEvent e = new SSLSessionBindingEvent(this,
			        vname);
			SSLSessionBindingListener l = (SSLSessionBindingListener)o;
			l.valueBound(e);
		}
		session.putValue(vname, o);
	}

	public void removeValue(String vname)
	{
		// The callback depends on the object the wrapped session hands back from removal, so a
		// name that held nothing, or a value that is not a listener, produces no notification.
		Object o = session.removeValue(vname);
		if (o instanceof SSLSessionBindingListener)
		{
			SSLSessionBindingEvent e = new SSLSessionBindingEvent(this,
			        vname);
			SSLSessionBindingListener l = (SSLSessionBindingListener)o;
			l.valueUnbound(e);
		}
	}

	public TLSSessionImpl getTLSSession()
	{
		return session;
	}

	public byte[] getId()
	{
		return session.getSessionID().getID();
	}

	public SSLSessionContext getSessionContext()
	{
		// Each call builds a new context over the wrapped session's database, so two calls return
		// distinct objects.
		return new SSLSessionContextImpl(session.getSessionDB());
	}

	public long getCreationTime()
	{
		return session.getCreationTime().getTime();
	}

	public long getLastAccessedTime()
	{
		return session.getLastConnectionCreationTime().getTime();
	}

	public Object getValue(String name)
	{
		return session.getValue(name);
	}

	public String[] getValueNames()
	{
		return session.getValueNames();
	}

	public X509Certificate[] getPeerCertificateChain() throws
	    SSLPeerUnverifiedException
	{
		// The chain the wrapped session reports is converted by SSLCertUtility into the
		// javax.security.cert type that this signature declares.
		return SSLCertUtility.toJavaX509(session.getPeerCertificates());
	}

	public Certificate[]
	getPeerCertificates() throws SSLPeerUnverifiedException
	{
		return session.getPeerCertificates();
	}

	public String getCipherSuite()
	{
		return session.getCipherSuite();
	}

	public String getPeerHost()
	{
		return session.getPeerID().toString();
	}

	// methods for com.zalmerix.net.ssl.SSLSessionExtension
	public byte[] getMasterSecret()
	{
		return session.getMasterSecret();
	}

	public String getProtocolVersion()
	{
		return session.getProtocolVersion().toString();
	}
}
