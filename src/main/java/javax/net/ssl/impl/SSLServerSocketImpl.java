package javax.net.ssl.impl;

import com.zalmerix.tls.interfaceimpl.TLSSystem;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLServerSocket;

/**
 * Server socket whose accepted connections talk SSL.
 */
public final class SSLServerSocketImpl extends SSLServerSocket
{
	TLSSystem system;
	/**
	 * Defaults copied onto every accepted socket: server mode, new sessions allowed, client
	 * authentication not required.
	 */
	boolean useClientMode = false;
	boolean enableSessionCreation = true;
	boolean needClientAuth = false;

	/**
	 * Constructs a server socket.
	 *
	 * @param port The port on which the socket is to listen
	 */
	SSLServerSocketImpl(TLSSystem system, int port) throws IOException
	{
		super(port);
		this.system = system;
	}

	/**
	 * Constructs a server socket.
	 *
	 * @param port The port on which the socket is to listen
	 * @param backlog Length of pending connection backlog
	 */
	SSLServerSocketImpl(TLSSystem system, int port, int backlog) throws IOException
	{
		super(port, backlog);
		this.system = system;
	}

	/**
	 * Constructs a server socket.
	 *
	 * @param port The port on which the socket is to listen
	 * @param backlog Length of pending connection backlog
	 * @param binding Host interface on which to listen
	 */
	SSLServerSocketImpl(TLSSystem system,int port, int backlog,
	                    InetAddress binding) throws IOException
	{
		super(port, backlog, binding);
		this.system = system;
	}


	/**
	 * Controls which particular cipher suites are enabled for use
	 * on connections accepted by this socket.
	 *
	 * @param suites Names of all the cipher suites to enable
	 */
	public void setEnabledCipherSuites(String[] suites)
	{
		// Unlike the other settings, cipher suites are stored in the TLS system, not in a field of
		// this object.
		system.setEnabledCipherSuites(suites);
	}

	/**
	 * Controls whether accepted connections are in the client mode
	 * (as it relates to the SSL protocol).
	 *
	 */
	public void setUseClientMode(boolean mode)
	{
		// Only recorded here. It takes effect on connections accepted afterwards, not on sockets
		// already returned.
		useClientMode = mode;
	}

	/**
	 * Requests that accepted connections <em>require</em>
	 * client authentication.
	 */
	public void setNeedClientAuth(boolean need)
	{
		needClientAuth = need;
	}

	/**
	 * Controls whether accepted connections cause new SSL
	 * sessions to be established.
	 *
	 */
	public void setEnableSessionCreation(boolean flag)
	{
		enableSessionCreation = flag;
	}

	/**
	 * Listens for a connection to be made to this socket and accepts
	 * it. The method blocks until a connection is made.
	 *
	 * The returned SSL socket is set up with this server socket's
	 * settings; the SSL handshake has not yet taken place.
	 */
	public Socket accept() throws IOException
	{
		// Built unconnected so that implAccept can attach the incoming connection to it.
		SSLSocketImpl sock = new SSLSocketImpl(system);

		// The TLS connection can be created only after implAccept, because resetConnection reads
		// the accepted socket's streams and peer address.
		implAccept(sock);

		// Reset the connection's state
		sock.resetConnection(useClientMode);
		// These flags must be applied after resetConnection, since it replaces the connection that
		// stores them.
		sock.setEnableSessionCreation(enableSessionCreation);
		sock.setNeedClientAuth(needClientAuth);

		return sock;
	}

	/**
	 * Returns the names of the ciphersuites supported on
	 * this server.
	 *
	 */
	public String[] getSupportedCipherSuites()
	{
		return TLSSystem.getSupportedCipherSuites();
	}

	/**
	 * Returns the names of the SSL ciphersuites enabled for use
	 * by connections accepted by this server.
	 *
	 * @return an array of cipher suite names
	 * @see #getSupportedCipherSuites
	 */
	public String[] getEnabledCipherSuites()
	{
		// Read from the TLS system through getAuthenticatedEnabledCipherSuites, not from a field
		// here.
		return system.getAuthenticatedEnabledCipherSuites();
	}

	/**
	 * Returns true if accepted connections will use the client mode
	 * (as it relates to the SSL protocol).
	 *
	 * @return true if the next connections will use SSL client mode
	 * @see #setUseClientMode(boolean)
	 */
	public boolean getUseClientMode()
	{
		return useClientMode;
	}

	/**
	 * Returns true if accepted connections must use client authentication.
	 *
	 * @return true if client authentication must be used
	 *	on the next accepted connection
	 * @see #setNeedClientAuth(boolean)
	 */
	public boolean getNeedClientAuth()
	{
		return needClientAuth;
	}

	/**
	 * Returns true if new connections may cause creation of new SSL
	 * sessions.
	 *
	 * @return true iff new SSL sessions may be established by the
	 *	next accepted connection.
	 * @see #setEnableSessionCreation(boolean)
	 */
	public boolean getEnableSessionCreation()
	{
		return enableSessionCreation;
	}
}
