package javax.net.ssl.impl;

import com.zalmerix.tls.interfaceimpl.TLSConnectionImpl;
import com.zalmerix.tls.interfaceimpl.TLSSessionImpl;
import com.zalmerix.tls.interfaceimpl.TLSSystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import weblogic.security.utils.SSLCertUtility;
import weblogic.security.utils.SSLIOContext;
import weblogic.security.utils.SSLIOContextTable;
import weblogic.security.utils.SSLSetup;

/**
 * SSL socket over its own TCP connection.
 *
 */

public final class SSLSocketImpl extends SSLSocket
{
	private TLSSystem system;
	private TLSConnectionImpl connection = null;
	/**
	 * Registered in SSLIOContextTable by resetConnection and removed again in close.
	 */
	private SSLIOContext sslIOCtx = null; // used in close()

	/**
	 * @return TLSConnectionImpl
	 */
	public TLSConnectionImpl getConnectionImpl()
	{
		// Null until resetConnection runs, for example on a socket built with the plain
		// constructor that has not yet been accepted.
		return connection;
	}

	/**
	 * Client code can see failure details via TLSConnectionImpl
	 */
	public String getFailureDetails()
	{
		return connection == null ? null : connection.getFailureDetails();
	}
	
	/**
	 * Client code can set failure details in TLSConnectionImpl
	 */
	public void setFailureDetails(String detail)
	{
		if (connection != null) connection.setFailureDetails(detail);
	}

	/**
	 * Plain Constructor.
	 */
	SSLSocketImpl(TLSSystem system)
	{
		// Leaves the socket unconnected and without a TLS connection. SSLServerSocketImpl.accept
		// connects it and then calls resetConnection.
		this.system = system;
	}

	/**
	 * Creates a TCP connection to the named host at the named port, requesting
	 * a secure connection.
	 */
	SSLSocketImpl(TLSSystem system, String host, int port) throws IOException,
	    UnknownHostException
	{

		super(host, port);
		this.system = system;
		// The connecting constructors always start in client mode. By this point the TCP
		// connection is open, so its streams and address are available.
		resetConnection(true);
	}

	/**
	 * Creates a TCP connection to the named IP address at the named port,
	 * requesting a secure connection.
	 */
	SSLSocketImpl(TLSSystem system, InetAddress address, int port)
	    throws IOException, UnknownHostException
	{

		super(address, port);
		this.system = system;
		resetConnection(true);
	}

	/**
	 * Creates a TCP connection to the named host at the named port, requesting
	 * a secure connection.
	 */
	SSLSocketImpl(TLSSystem system, String host, int port, InetAddress clientAddr,
				  int clientPort) throws IOException, UnknownHostException
	{

		super(host, port, clientAddr, clientPort);
		this.system = system;
		resetConnection(true);
	}

	/**
	 * Creates a TCP connection to the named IP address at the named port,
	 * requesting a secure connection.
	 */
	SSLSocketImpl(TLSSystem system, InetAddress address, int port,
				  InetAddress clientAddr, int clientPort) throws IOException,
	    UnknownHostException
	{

		super(address, port, clientAddr, clientPort);
		this.system = system;
		resetConnection(true);
	}

	/**
	 * Controls which particular cipher suites are enabled for use
	 * on this connection.
	 *
	 * @param suites Names of all the cipher suites to enable
	 */
	public void setEnabledCipherSuites(String[] suites)
	{
		connection.setEnabledCipherSuites(suites);
	}

	////////////////////////////////////////////////////
	// Handshake/connection management
	////////////////////////////////////////////////////

	/**
	 * Registers an event listener to receive notifications that an
	 * SSL handshake has completed on this connection.
	 */
	public void addHandshakeCompletedListener(
	    HandshakeCompletedListener l)
	{
		HandshakeListenerShunt shunt =
		    new HandshakeListenerShunt(l, this);
		connection.addHandshakeCompletedListener(
		    shunt);
	}

	/**
	 * Removes a previously registered handshake completion listener
	 */
	public void removeHandshakeCompletedListener(
	    HandshakeCompletedListener l)
	{
		HandshakeListenerShunt shunt =
		    new HandshakeListenerShunt(l, this);
		connection.removeHandshakeCompletedListener(
		    shunt);
	}

	/**
	 * Completes the SSL handshake on this connection.
	 */
	public void startHandshake() throws IOException
	{
		// Calls completeHandshake on the connection, not startHandshake as SSLLayeredSocket does.
		connection.completeHandshake();
	}

	////////////////////////////////////////////////////
	// state setup/management
	////////////////////////////////////////////////////

	/**
	 * Configure the socket to use client (or server) mode in the
	 * next handshake.
	 *
	 *	@param mode if true, the next handshake will happen
	 *		in client mode.
	 */
	public void setUseClientMode(boolean mode)
	{
		// These setters act on the current connection. A later resetConnection creates a new
		// connection, and these settings do not carry over to it.
		connection.setClient(mode);
	}

	/**
	 * Controls whether client authentication will be requested.
	 * This only makes sense when sockets are acting as servers.
	 *
	 * @param need iff client authentication should be required
	 *		in the next negotiation
	 */
	public void setNeedClientAuth(boolean need)
	{
		connection.setNeedClientAuth(need);
	}

	/**
	 * Controls whether new connections may cause creation of new SSL
	 * sessions.
	 */
	public void setEnableSessionCreation(boolean need)
	{
		connection.setEnableSessionCreation(need);
	}

	/**
	* Set up the ssl connection over this socket's streams.
	*/
	void resetConnection(boolean mode) throws IOException
	{
		// super gives the raw TCP streams. This class's own stream getters return the TLS streams,
		// so super must be used here.
		InputStream is = super.getInputStream();
		OutputStream os = super.getOutputStream();
		String id = new StringBuffer().append(getInetAddress().
		                                      getHostAddress()).
		            append(":").append(getPort()).toString();

		// the context is given the trusted certificates of the TLS system
		sslIOCtx = new SSLIOContext(is, os, this,
			SSLCertUtility.toJavaX509(system.getCertificateSupport().getTrustedCertificates()));

		// Each call adds a new context and overwrites sslIOCtx, so close removes only the most
		// recent context.
		SSLIOContextTable.addContext(sslIOCtx);

		// This only logs the IO model; the setup below is the same either way.
		if (SSLSetup.getIOModel() == 1)
		{
			SSLSetup.debug(3,
				"SSLSocket will be Muxing");
		}
		else
		{
			SSLSetup.debug(3,
				"SSLSocket will NOT be Muxing");
		}

		// No-delay is forced on the raw socket each time a connection is set up, including for
		// accepted sockets.
		super.setTcpNoDelay(true);
		// true builds the client side of the handshake and false the server side; accept passes
		// the server socket's setting.
		if (mode) // client mode
			connection = (TLSConnectionImpl)system.createClient(is, os,
			             new StringID(id));
		else    // server mode
			connection = (TLSConnectionImpl)system.createServer(is, os,
			             new StringID(id));
	}

	/**
	 * Closes the connection
	 */
	public void close() throws IOException
	{
		// connection is null on a socket that was never set up, and then only the TCP socket is
		// closed.
		try
		{
			if (connection != null)
			{
				connection.close();
			}
		}
		finally
		{
			// The TLS connection is closed while the TCP socket is still open. The IO context is
			// removed only after both are closed.
			try
			{
				super.close();
			}
			finally
			{
				if (sslIOCtx != null) 
				{
					SSLIOContextTable.removeContext(sslIOCtx);
				}
			}
		}
	}

	/**
	 * Returns the names of the cipher suites which could be enabled for use
	 * on this connection.
	 *
	 * @see #getEnabledCipherSuites()
	 * @see #setEnabledCipherSuites(String [])
	 *
	 * @return an array of cipher suite names
	 */
	public String[] getSupportedCipherSuites()
	{
		return TLSSystem.getSupportedCipherSuites();
	}

	/**
	 * Returns the names of the SSL cipher suites which are currently enabled
	 * for use on this connection.
	 *
	 * @return an array of cipher suite names
	 */
	public String[] getEnabledCipherSuites()
	{
		return connection.getEnabledCipherSuites();
	}

	/**
	 * Returns the current session
	 * @return session
	 */
	public SSLSession getSession()
	{
		return new SSLSessionImpl((TLSSessionImpl)connection.getSession());
	}

	/**
	 * Returns true if the socket is set to use client mode in the first
	 * handshake.
	 *
	 *	@return true if the socket should do the first handshake as a client.
	 */
	public boolean getUseClientMode()
	{
		return connection.isClient();
	}

	/**
	 * Returns true if client authentication will be requested.
	 * This only makes sense when sockets are acting as servers.
	 *
	 * @return true iff client authentication will be requested
	 *		in the next negotiation
	 */
	public boolean getNeedClientAuth()
	{
		return connection.getNeedClientAuth();
	}

	/**
	 * Returns true if new connections may cause creation of new SSL
	 * sessions.
	 */
	public boolean getEnableSessionCreation()
	{
		return connection.getEnableSessionCreation();
	}

	/**
	 * Returns the input stream of the SSL connection.
	 */
	public InputStream getInputStream() throws IOException
	{
		return connection.getInputStream();
	}

	/**
	 * Returns the output stream of the SSL connection.
	 */
	public OutputStream getOutputStream() throws IOException
	{
		return connection.getOutputStream();
	}

	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append(super.toString());
		buffer.append(connection.toString());
		return buffer.toString();
	}
}
