// Stand-in for the application server's socket muxer: a blocking muxer that keeps the registered filters.
package weblogic.socket;

import java.util.ArrayList;
import java.util.List;

public class SocketMuxer {
    private static final SocketMuxer muxer = new SocketMuxer();
    private final List registered = new ArrayList();

    public static SocketMuxer getMuxer() {
        return muxer;
    }

    public boolean isNioMuxer() {
        return false;
    }

    public synchronized void register(SSLFilter filter) {
        registered.add(filter);
    }

    public void read(SSLFilter filter) {
    }
}
