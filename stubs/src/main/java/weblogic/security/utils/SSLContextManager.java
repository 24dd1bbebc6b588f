// Stand-in for the application server's holder of the default SSL context.
package weblogic.security.utils;

public final class SSLContextManager {
    private static final SSLContextManager instance = new SSLContextManager();

    public static SSLContextManager getInstance() {
        return instance;
    }

    public synchronized void setDefaultSSLContext(SSLContextWrapper ctx) {
    }
}
