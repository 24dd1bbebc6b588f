/*
 * Stand-in for the application server's weblogic.security.utils.SSLIOContextTable: the registry
 * of the SSLIOContexts of open SSL sockets, looked up by raw input stream or by socket.
 */
package weblogic.security.utils;

import java.io.InputStream;
import java.net.Socket;
import java.util.Vector;

public final class SSLIOContextTable {

    private static final Vector contexts = new Vector();

    private SSLIOContextTable() {
    }

    public static void addContext(SSLIOContext ctx) {
        contexts.addElement(ctx);
    }

    public static void removeContext(SSLIOContext ctx) {
        contexts.removeElement(ctx);
    }

    /** The context whose raw input stream is the given one, or null. */
    public static SSLIOContext findContext(InputStream in) {
        synchronized (contexts) {
            for (int i = contexts.size() - 1; i >= 0; i--) {
                SSLIOContext ctx = (SSLIOContext) contexts.elementAt(i);
                if (ctx.getInputStream() == in) {
                    return ctx;
                }
            }
        }
        return null;
    }

    /** The context of the given socket, or null. */
    public static SSLIOContext findContext(Socket sock) {
        synchronized (contexts) {
            for (int i = contexts.size() - 1; i >= 0; i--) {
                SSLIOContext ctx = (SSLIOContext) contexts.elementAt(i);
                if (ctx.getSSLSocket() == sock) {
                    return ctx;
                }
            }
        }
        return null;
    }
}
