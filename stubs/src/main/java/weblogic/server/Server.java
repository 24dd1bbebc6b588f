// Stand-in for the application server's running-server handle: the local server's configuration.
package weblogic.server;

import weblogic.management.Admin;
import weblogic.management.configuration.ServerMBean;

public final class Server {
    private Server() {
    }

    public static ServerMBean getConfig() {
        return Admin.getInstance().getLocalServer();
    }
}
