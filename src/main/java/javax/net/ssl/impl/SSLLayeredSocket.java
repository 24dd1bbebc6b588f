package javax.net.ssl.impl;

import com.zalmerix.tls.interfaceimpl.TLSConnectionImpl;
import com.zalmerix.tls.interfaceimpl.TLSSessionImpl;
import com.zalmerix.tls.interfaceimpl.TLSSystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

/**
 * An SSL socket layered over an existing socket.
 */
public final class SSLLayeredSocket extends SSLSocket
{
	private TLSSystem system;
	private Socket socket;
	private boolean autoClose;

	/**
	 * Created in the constructor and never reassigned here; every TLS operation below goes through
	 * it.
	 */
	public TLSConnectionImpl connection = null;

	/*
	* Create a client-layered SSL connection over an existing socket.
	*
	* @param socket underlying connected socket
	* @param system TLS system creating the client connection
	* @param host peer host
	* @param port peer port
	* @param autoClose whether closing this socket closes the underlying one
	*/
	SSLLayeredSocket(Socket socket, TLSSystem system, String host, int port, boolean autoClose) throws IOException
	{
		this.socket = socket;
		this.autoClose = autoClose;
		// The TLS connection reads and writes the underlying socket's raw streams, so data sent
		// through this object is encrypted before it reaches that socket.
		InputStream is = socket.getInputStream();
		OutputStream os = socket.getOutputStream();
		String id = new StringBuffer().append(socket.getInetAddress().getHostAddress()).append(":").append(socket.getPort()).toString();
		// Always created in client mode; setUseClientMode changes the role later through the
		// connection.
		connection = (TLSConnectionImpl)system.createClient(is, os, new StringID(id));
	}

	////////////////////////////////////////////////////
	// Socket methods delegated to the underlying socket.
	////////////////////////////////////////////////////

	/**
	* Returns the address of the system on the other end of this socket
	*/
	public InetAddress getInetAddress()
	{
		// Address, port and socket options act on the underlying socket, not on the TLS layer.
		return socket.getInetAddress();
	}

	public InetAddress getLocalAddress()
	{
		return socket.getLocalAddress();
	}

	public int getPort()
	{
		return socket.getPort();
	}

	public int getLocalPort()
	{
		return socket.getLocalPort();
	}

	public void setTcpNoDelay(boolean on) throws SocketException
	{
		socket.setTcpNoDelay(on);
	}

	public boolean getTcpNoDelay() throws SocketException
	{
		return socket.getTcpNoDelay();
	}

	public void setSoLinger(boolean on, int value) throws SocketException
	{
		socket.setSoLinger(on, value);
	}

	public int getSoLinger() throws SocketException
	{
		return socket.getSoLinger();
	}

	/**
	 * The timeout is set on the underlying socket, so it also bounds the reads the TLS connection
	 * makes from that socket's stream.
	 */
	public synchronized void setSoTimeout(int value) throws SocketException
	{
		socket.setSoTimeout(value);
	}

	public synchronized int getSoTimeout() throws SocketException
	{
		return socket.getSoTimeout();
	}

	/**
	 * closes the SSLSocket.
	 */
	public void close() throws IOException
	{
		// The TLS connection is closed while the underlying socket is still open. The socket
		// itself is closed only when autoClose was set; otherwise the caller still owns it.
		try
		{
			connection.close();
		}
		finally
		{
			if (autoClose)
				socket.close();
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
		// Supported suites come from the TLS system as a whole, not from this connection.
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
	 * Returns the current session
	 */
	public SSLSession getSession()
	{
		// Each call builds a new wrapper, so two calls return distinct objects over the same TLS
		// session.
		return new SSLSessionImpl((TLSSessionImpl)connection.getSession());
	}

	/**
	 * Registers an event listener to receive notifications that an
	 * SSL handshake has completed on this connection.
	 */
	public void addHandshakeCompletedListener(
	    HandshakeCompletedListener l)
	{
		// The connection is given a shunt holding both the listener and this socket, not the bare
		// listener.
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
	 * Starts an SSL handshake on this connection.
	 */
	public void startHandshake() throws IOException
	{
		// This calls startHandshake on the connection; SSLSocketImpl calls completeHandshake
		// instead.
		connection.startHandshake();
	}

	////////////////////////////////////////////////////
	// state setup/management
	////////////////////////////////////////////////////

	/**
	 * Returns true if the socket is set to use client mode in the first
	 * handshake.
	 *
	 *	@return true if the socket should do the first handshake as a client.
	 *
	 */
	public boolean getUseClientMode()
	{
		// Client mode, client authentication and session creation are stored on the TLS
		// connection, and this class keeps no copy.
		return connection.isClient();
	}

	/**
	 * Configure the socket to use client (or server) mode in the
	 * next handshake.
	 *
	 *	@param mode if true, the next handshake will happen
	 *		in client mode.
	 *
	 */
	public void setUseClientMode(boolean mode)
	{
		connection.setClient(mode);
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
	 * Returns true if new connections may cause creation of new SSL
	 * sessions.
	 */
	public boolean getEnableSessionCreation()
	{
		return connection.getEnableSessionCreation();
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
	 * Returns the input stream of the SSL connection.
	 *
	 * @return the input stream
	 * @exception IOException if a problem occurs
	 */
	public InputStream getInputStream() throws IOException
	{
		// Application data must use these streams; the underlying socket's own streams carry the
		// raw TLS records.
		return connection.getInputStream();
	}

	/**
	 * Returns the output stream of the SSL connection.
	 *
	 * @return the output stream
	 * @exception IOException if a problem occurs
	 */
	public OutputStream getOutputStream() throws IOException
	{
		return connection.getOutputStream();
	}
}
