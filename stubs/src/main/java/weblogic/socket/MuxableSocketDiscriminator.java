// Stand-in for the application server's protocol discriminator that takes over an accepted socket.
package weblogic.socket;

import java.net.Socket;

import weblogic.protocol.configuration.NetworkChannel;

public class MuxableSocketDiscriminator {
    private final Socket socket;
    private final NetworkChannel channel;
    private SSLFilter reRegister;

    public MuxableSocketDiscriminator(Socket socket, NetworkChannel channel) {
        this.socket = socket;
        this.channel = channel;
    }

    public void setReRegisterMX(SSLFilter filter) {
        this.reRegister = filter;
    }
}
