// Stand-in for the application server's socket muxer: a blocking muxer; no filter reaches it here.
package weblogic.socket;

public class SocketMuxer {
    private static final SocketMuxer muxer = new SocketMuxer();

    public static SocketMuxer getMuxer() {
        return muxer;
    }

    public boolean isNioMuxer() {
        return false;
    }

    public synchronized void register(SSLFilter filter) {
    }

    public void read(SSLFilter filter) {
    }
}
