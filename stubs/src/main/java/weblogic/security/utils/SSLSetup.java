/*
 * Stand-in for the application server's weblogic.security.utils.SSLSetup (SSL settings, debug
 * output and rejection logging of the host). Only the members called by the project are here.
 * The licence level comes from the host's licence, which does not exist here: it always answers
 * that there is no SSL licence.
 */
package weblogic.security.utils;

import java.io.IOException;
import java.io.InputStream;

import javax.net.ssl.impl.SSLSocketImpl;

public final class SSLSetup {

    /** IO model 0: plain blocking sockets (the host's muxer is not here). */
    public static final int IO_MODEL_BLOCKING = 0;

    private static int debugLevel = Integer.getInteger("weblogic.security.SSL.debugLevel", 0).intValue();
    private static boolean debugEaten = Boolean.getBoolean("weblogic.security.SSL.debugEaten");
    private static int fragmentSize = Integer.getInteger("weblogic.security.SSL.fragmentSize", 0).intValue();
    private static int protocolVersion = Integer.getInteger("weblogic.security.SSL.protocolVersion", 0).intValue();
    private static boolean rejectionLogging = false;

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
        if (level <= debugLevel) {
            System.err.println("<SSL" + level + "> " + msg);
        }
    }

    public static void debug(int level, boolean always, String msg) {
        if (always && debugLevel > 0 || level <= debugLevel) {
            System.err.println("<SSL" + level + "> " + msg);
        }
    }

    public static void debug(int level, Throwable t, String msg) {
        if (level <= debugLevel) {
            System.err.println("<SSL" + level + "> " + msg);
            if (t != null) {
                t.printStackTrace();
            }
        }
    }

    /** The host's SSL licence: 1 domestic, 2 export. No licence exists here, so always 0. */
    public static int getLicenseLevel() {
        return 0;
    }

    public static void initRejectionLogging() {
        rejectionLogging = true;
    }

    public static int getProtocolVersion() {
        return protocolVersion;
    }

    public static int getIOModel() {
        return IO_MODEL_BLOCKING;
    }

    public static boolean getOverrideSSLFragmentSizeEnabled() {
        return fragmentSize > 0;
    }

    public static int getOverrideSSLFragmentSize() {
        return fragmentSize;
    }

    /**
     * Looks at the first bytes of a record that is not SSL: 0 an HTTP request, 1 an HTTP reply,
     * 2 another plain-text line, -1 not plain text. The three header bytes are already read.
     */
    public static int matchPlainText(int b0, int b1, int b2, InputStream in) throws IOException {
        String head = new String(new char[] {(char) b0, (char) b1, (char) b2});
        if (head.equals("GET") || head.equals("POS") || head.equals("HEA") || head.equals("PUT")) {
            return 0;
        }
        if (head.equals("HTT")) {
            return 1;
        }
        if (isText(b0) && isText(b1) && isText(b2)) {
            return 2;
        }
        return -1;
    }

    private static boolean isText(int b) {
        return b >= 0x20 && b < 0x7f;
    }

    public static void logPlaintextProtocolClientError(SSLSocketImpl sock, int status) {
        log("Plain-text data (" + status + ") received on an SSL connection" + peer(sock));
    }

    public static void logProtocolVersionError(SSLSocketImpl sock) {
        log("Unknown SSL protocol version received" + peer(sock));
    }

    public static void logAlertReceivedFromPeer(SSLSocketImpl sock, int alertType) {
        log("Alert " + alertType + " received from peer" + peer(sock));
    }

    private static String peer(SSLSocketImpl sock) {
        return sock == null || sock.getInetAddress() == null ? "" : " from " + sock.getInetAddress().getHostAddress();
    }

    private static void log(String msg) {
        if (rejectionLogging || debugLevel > 0) {
            System.err.println("<SSL> " + msg);
        }
    }
}
