// Stand-in for the application server's registry of SSL I/O contexts, found by socket or raw input stream.
package weblogic.security.utils;

import java.io.InputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SSLIOContextTable {
    private static final List contexts = new ArrayList();

    private SSLIOContextTable() {
    }

    public static synchronized void addContext(SSLIOContext ctx) {
        contexts.add(ctx);
    }

    public static synchronized void removeContext(SSLIOContext ctx) {
        contexts.remove(ctx);
    }

    public static synchronized SSLIOContext findContext(InputStream in) {
        for (Iterator it = contexts.iterator(); it.hasNext();) {
            SSLIOContext ctx = (SSLIOContext) it.next();
            if (ctx.getInputStream() == in) return ctx;
        }
        return null;
    }

    public static synchronized SSLIOContext findContext(Socket sock) {
        for (Iterator it = contexts.iterator(); it.hasNext();) {
            SSLIOContext ctx = (SSLIOContext) it.next();
            if (ctx.getSSLSocket() == sock) return ctx;
        }
        return null;
    }
}
