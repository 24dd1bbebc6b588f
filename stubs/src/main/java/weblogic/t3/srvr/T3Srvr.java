// Stand-in for the part of the application server's start that builds the listen threads.
package weblogic.t3.srvr;

import java.io.IOException;

import weblogic.protocol.configuration.NetworkChannel;

public final class T3Srvr {
    private T3Srvr() {
    }

    /** Builds the SSL listener of the channel and starts it. */
    public static Thread startSSLListener(NetworkChannel nc) throws IOException {
        SSLListenThread t = new SSLListenThread(nc, Thread.currentThread().getThreadGroup());
        t.start();
        return t;
    }
}
