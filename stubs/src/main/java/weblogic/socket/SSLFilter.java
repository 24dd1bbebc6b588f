// Stand-in for the application server's muxer filter in front of an SSL socket.
package weblogic.socket;

import java.net.Socket;

public class SSLFilter {
    private final Socket socket;
    private boolean active;

    public SSLFilter(Socket socket) {
        this.socket = socket;
    }

    public Socket getSocket() {
        return socket;
    }

    public void setDelegate(Object delegate) {
    }

    public void activateNoRegister() {
        active = true;
    }

    public boolean isActive() {
        return active;
    }
}
