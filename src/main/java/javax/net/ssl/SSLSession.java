/*
 * Declares the session view a secure socket exposes: an identifier, its owning context, creation
 * and last-access times, invalidation, named application values, peer certificates in two forms,
 * the negotiated cipher suite and the peer host.
 */
package javax.net.ssl;

import java.security.cert.Certificate;

import javax.security.cert.X509Certificate;

public interface SSLSession
{
	public byte[] getId();

	public SSLSessionContext getSessionContext();

	public long getCreationTime();

	public long getLastAccessedTime();

	public void invalidate();

	public void putValue(String name, Object value);

	public Object getValue(String vname);

	public void removeValue(String vname);

	public String[] getValueNames();

	public X509Certificate[] getPeerCertificateChain() throws
	SSLPeerUnverifiedException;

	public Certificate [] getPeerCertificates() throws
	SSLPeerUnverifiedException;

	public String getCipherSuite();

	public String getPeerHost();
}
