/*
 * Stand-in (compile time only) for javax.net.ssl.SSLServerSocket in the JSSE 1.0 API shape that
 * the project's server socket implements. At run time the JDK's own class is used.
 */
package javax.net.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * Unlike the JDK class, no no-argument constructor and no protocol or want-client-auth methods are
 * declared here.
 */
public abstract class SSLServerSocket extends ServerSocket {

    protected SSLServerSocket(int port) throws IOException {
        super(port);
    }

    protected SSLServerSocket(int port, int backlog) throws IOException {
        super(port, backlog);
    }

    protected SSLServerSocket(int port, int backlog, InetAddress address) throws IOException {
        super(port, backlog, address);
    }

    public abstract String[] getEnabledCipherSuites();

    public abstract void setEnabledCipherSuites(String[] suites);

    public abstract String[] getSupportedCipherSuites();

    public abstract void setNeedClientAuth(boolean flag);

    public abstract boolean getNeedClientAuth();

    public abstract void setUseClientMode(boolean flag);

    public abstract boolean getUseClientMode();

    public abstract void setEnableSessionCreation(boolean flag);

    public abstract boolean getEnableSessionCreation();
}
