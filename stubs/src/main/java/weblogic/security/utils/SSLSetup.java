// Stand-in for the application server's SSL setup: debug switches, SSL settings and the SSL licence level.
package weblogic.security.utils;

import java.io.IOException;
import java.io.InputStream;

import javax.net.ssl.SSLSocket;

public final class SSLSetup {
    private static int debugLevel = Integer.getInteger("weblogic.security.SSL.debugLevel", 0).intValue();
    private static boolean debugEaten = Boolean.getBoolean("weblogic.security.SSL.debugEaten");

    private SSLSetup() {
    }

    public static int getDebugLevel() {
        return debugLevel;
    }

    public static void setDebugLevel(int level) {
        debugLevel = level;
    }

    public static boolean getDebugEaten() {
        return debugEaten;
    }

    public static void debug(int level, String msg) {
        debug(level, (Throwable) null, msg);
    }

    public static void debug(int level, boolean always, String msg) {
        if (always || level <= debugLevel)
            System.err.println("<SSL " + level + "> " + msg);
    }

    public static void debug(int level, Throwable t, String msg) {
        if (level > debugLevel) return;
        System.err.println("<SSL " + level + "> " + msg);
        if (t != null) t.printStackTrace();
    }

    /**
     * The SSL licence level: 1 domestic, 2 export. The server's licence registry is not part of this
     * stand-in, so there is no SSL licence: the answer is always 0.
     */
    public static int getLicenseLevel() {
        return 0;
    }

    public static void initRejectionLogging() {
    }

    /** SSL 3.0 and TLS 1.0 both. */
    public static int getProtocolVersion() {
        return 2;
    }

    /** 0 plain blocking sockets, 1 muxer. */
    public static int getIOModel() {
        return 0;
    }

    public static boolean getOverrideSSLFragmentSizeEnabled() {
        return false;
    }

    public static int getOverrideSSLFragmentSize() {
        return 16384;
    }

    /**
     * Looks at a record header that failed to parse as SSL: 0 when it starts a plain HTTP request,
     * 1 a plain t3 request, 2 a plain GIOP request, -1 anything else.
     */
    public static int matchPlainText(int firstByte, int major, int minor, InputStream in) throws IOException {
        String head = new String(new char[] { (char) firstByte, (char) major, (char) minor });
        if (head.equals("GET") || head.equals("POS") || head.equals("HEA") || head.equals("PUT"))
            return 0;
        if (head.equals("t3 ") || head.equals("t3s"))
            return 1;
        if (head.equals("GIO"))
            return 2;
        return -1;
    }

    public static void logPlaintextProtocolClientError(SSLSocket sock, int status) {
        debug(1, true, "Plaintext data (status " + status + ") received from " + peer(sock) + " on an SSL port");
    }

    public static void logProtocolVersionError(SSLSocket sock) {
        debug(1, true, "Bad SSL protocol version received from " + peer(sock));
    }

    public static void logAlertReceivedFromPeer(SSLSocket sock, int alert) {
        debug(1, true, "Alert " + alert + " received from " + peer(sock));
    }

    private static String peer(SSLSocket sock) {
        return (sock == null || sock.getInetAddress() == null) ? "unknown peer" : sock.getInetAddress().getHostAddress();
    }
}
