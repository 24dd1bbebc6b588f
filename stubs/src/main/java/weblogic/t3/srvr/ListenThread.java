// Stand-in for the application server's listen thread: binds the server socket its subclass makes
// and hands each accepted socket to registerSocket.
package weblogic.t3.srvr;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import weblogic.protocol.configuration.NetworkChannel;

abstract class ListenThread extends Thread {
    protected int port;
    protected int loginTimeout = Integer.getInteger("weblogic.login.timeoutMillis", 5000).intValue();
    private final NetworkChannel channel;
    private final Bound whenBound = new Bound();
    private volatile ServerSocket serverSocket;

    ListenThread(NetworkChannel nc, ThreadGroup tg, String name) {
        super(tg, name);
        this.channel = nc;
        setDaemon(true);
    }

    InetAddress getListenAddress() throws IOException {
        String addr = channel.getListenAddress();
        return addr == null ? null : InetAddress.getByName(addr);
    }

    Bound getWhenBound() {
        return whenBound;
    }

    abstract ServerSocket newServerSocket(int port) throws IOException;

    public abstract void registerSocket(NetworkChannel nc, Socket sock);

    public void run() {
        try {
            serverSocket = newServerSocket(port);
            while (!serverSocket.isClosed()) {
                Socket s = serverSocket.accept();
                registerSocket(channel, s);
            }
        } catch (IOException e) {
            if (serverSocket == null || !serverSocket.isClosed())
                System.err.println("<ListenThread> " + getName() + " stopped: " + e);
        }
    }

    public void close() throws IOException {
        if (serverSocket != null) serverSocket.close();
    }

    void rejectCatastrophe(Socket s, String msg, Throwable t) {
        System.err.println("<ListenThread> " + msg + ": " + t);
        try { s.close(); } catch (IOException ignore) { }
    }

    String socketInfo(Socket s) {
        return s.getInetAddress() + ":" + s.getPort();
    }

    /** Told once the server socket is bound and set up; nothing here waits for it. */
    static final class Bound {
        void done() {
        }
    }
}
