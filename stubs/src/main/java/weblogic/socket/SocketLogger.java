// Stand-in for the application server's socket message catalog.
package weblogic.socket;

public final class SocketLogger {
    private SocketLogger() {
    }

    public static void logNioNotSupportSSL() {
        System.err.println("<Socket> The NIO muxer does not support SSL sockets.");
    }
}
