// Stand-in for the application server's protocol discriminator that takes over an accepted socket.
package weblogic.socket;

import java.net.Socket;

import weblogic.protocol.configuration.NetworkChannel;

public class MuxableSocketDiscriminator {
    public MuxableSocketDiscriminator(Socket socket, NetworkChannel channel) {
    }

    public void setReRegisterMX(SSLFilter filter) {
    }
}
