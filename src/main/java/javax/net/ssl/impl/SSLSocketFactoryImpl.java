/*
 * A JSSE client socket factory whose sockets all share one TLSSystem, and with it its trust,
 * identities and cipher suite settings. The plain forms connect to the host or address themselves;
 * the form taking an existing socket layers TLS over that connection instead. Default suites are
 * the system's enabled authenticated ones, supported suites the class-wide list.
 */
package javax.net.ssl.impl;

import com.zalmerix.tls.interfaceimpl.TLSSystem;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

/**
 * Creates client SSL sockets whose connections share one TLS system.
 */
public final class SSLSocketFactoryImpl extends SSLSocketFactory
{
	private TLSSystem system;

	/** A factory over a new TLS system that trusts the default CA certificates. */
	public SSLSocketFactoryImpl()
	{
		// Each factory built this way gets its own system, so two default factories do not share
		// settings.
		system = new TLSSystem();
		system.getCertificateSupport().installDefaultTrustedCertificates();
	}

	/** A factory over a configured TLS system (its trust, identities and cipher suites). */
	public SSLSocketFactoryImpl(TLSSystem system)
	{
		this.system = system;
	}

	public Socket createSocket(String host, int port) throws IOException
	{
		return new SSLSocketImpl(system, host, port);
	}

	public Socket createSocket(InetAddress address, int port) throws IOException
	{
		return new SSLSocketImpl(system, address, port);
	}

	public Socket createSocket(String host, int port, InetAddress clientAddr, int clientPort) throws IOException
	{
		return new SSLSocketImpl(system, host, port, clientAddr, clientPort);
	}

	public Socket createSocket(InetAddress address, int port, InetAddress clientAddr, int clientPort)
	    throws IOException
	{
		return new SSLSocketImpl(system, address, port, clientAddr, clientPort);
	}

	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException
	{
		// The existing socket, the host and port it reaches, and autoClose are all passed on to
		// the layered socket.
		return new SSLLayeredSocket(socket, system, host, port, autoClose);
	}

	public String[] getDefaultCipherSuites()
	{
		return system.getAuthenticatedEnabledCipherSuites();
	}

	public String[] getSupportedCipherSuites()
	{
		return TLSSystem.getSupportedCipherSuites();
	}
}
