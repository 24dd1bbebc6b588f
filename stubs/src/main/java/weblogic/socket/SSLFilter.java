// Stand-in for the application server's muxer filter in front of an SSL socket. Only the host's muxer makes one
// (SSLIOContext.getFilter gives none here), so its calls do nothing.
package weblogic.socket;

public class SSLFilter {
    public void setDelegate(Object delegate) {
    }

    public void activateNoRegister() {
    }
}
