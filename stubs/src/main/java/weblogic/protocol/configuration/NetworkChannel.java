// Stand-in for the application server's network channel: listen address, SSL port and admin-only flag.
package weblogic.protocol.configuration;

public class NetworkChannel {
    private final String listenAddress;
    private final int sslListenPort;
    private final boolean adminOnly;

    public NetworkChannel(String listenAddress, int sslListenPort, boolean adminOnly) {
        this.listenAddress = listenAddress;
        this.sslListenPort = sslListenPort;
        this.adminOnly = adminOnly;
    }

    public String getListenAddress() {
        return listenAddress;
    }

    public int getSSLListenPort() {
        return sslListenPort;
    }

    public boolean isAdminOnly() {
        return adminOnly;
    }
}
