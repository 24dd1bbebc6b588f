/*
 * A JSSE server socket factory: every server socket it creates shares the one TLSSystem given or
 * built at construction, so their connections see the same certificates, trust and cipher suite
 * settings. Default suites are the system's enabled authenticated ones; supported suites come from
 * the class-wide list.
 */
package javax.net.ssl.impl;

import com.zalmerix.tls.interfaceimpl.TLSSystem;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import javax.net.ssl.SSLServerSocketFactory;

/**
 * Creates SSL server sockets whose connections share one TLS system.
 */
public final class SSLServerSocketFactoryImpl extends SSLServerSocketFactory
{
	private TLSSystem system;

	/** A factory over a new TLS system that trusts the default CA certificates. */
	public SSLServerSocketFactoryImpl()
	{
		// Only trust is set up here; this constructor installs no server identity in the new
		// system.
		system = new TLSSystem();
		system.getCertificateSupport().installDefaultTrustedCertificates();
	}

	/** A factory over a configured TLS system (its identities and trust). */
	public SSLServerSocketFactoryImpl(TLSSystem system)
	{
		this.system = system;
	}

	public ServerSocket createServerSocket(int port) throws IOException
	{
		return new SSLServerSocketImpl(system, port);
	}

	public ServerSocket createServerSocket(int port, int backlog) throws IOException
	{
		return new SSLServerSocketImpl(system, port, backlog);
	}

	public ServerSocket createServerSocket(int port, int backlog, InetAddress address) throws IOException
	{
		return new SSLServerSocketImpl(system, port, backlog, address);
	}

	public String[] getDefaultCipherSuites()
	{
		// Defaults come from this factory's system, while the supported list is static and the
		// same for every factory.
		return system.getAuthenticatedEnabledCipherSuites();
	}

	public String[] getSupportedCipherSuites()
	{
		return TLSSystem.getSupportedCipherSuites();
	}
}
