// Stand-in for the application server's holder of the default SSL context.
package weblogic.security.utils;

public final class SSLContextManager {
    private static final SSLContextManager instance = new SSLContextManager();
    private SSLContextWrapper defaultContext;

    public static SSLContextManager getInstance() {
        return instance;
    }

    public synchronized void setDefaultSSLContext(SSLContextWrapper ctx) {
        defaultContext = ctx;
    }

    public synchronized SSLContextWrapper getDefaultSSLContext() {
        return defaultContext;
    }
}
