package javax.net.ssl;

import javax.net.ServerSocketFactory;
import javax.net.ssl.impl.SSLServerSocketFactoryImpl;

/**
 * <code>SSLServerSocketFactory</code>s serve as factories for secure
 * server sockets.
 *
 * @see		ServerSocket
 * @see		SSLServerSocket
 */
public abstract class SSLServerSocketFactory extends ServerSocketFactory
{
	/**
	 * Shared default instance, created on first use by getDefault and never replaced afterwards.
	 */
	static private SSLServerSocketFactory theFactory;

    /**
     * Returns the default SSL server socket factory, creating it on
     * first use.
     *
     * @return the default <code>ServerSocketFactory</code>
     */
    public synchronized static ServerSocketFactory getDefault()
    {
        // Checked under the class lock, so concurrent first callers still share a single instance.
        if (theFactory == null) {
            theFactory = new SSLServerSocketFactoryImpl ();
        }

        return theFactory;
    }

    /**
     * Returns the list of cipher suites which are enabled by default.
     * Unless a different list is enabled, handshaking on an SSL connection
     * will use one of these cipher suites.
     *
     * @return array of the cipher suites enabled by default
     */
    public abstract String[] getDefaultCipherSuites();

    /**
     * Returns the names of the cipher suites which are supported.
     *
     * @return an array of cipher suite names
     */
    public abstract String[] getSupportedCipherSuites();
}
