// Stand-in for the application server's admin MBean home: the MBean home of the admin server, over the
// same remote MBean server as the local home.
package weblogic.management.internal;

import weblogic.management.MBeanHome;
import weblogic.management.RemoteMBeanServer;

public class AdminMBeanHomeImpl extends MBeanHomeImpl {
    private final MBeanHome localHome;

    public AdminMBeanHomeImpl(RemoteMBeanServer mbs, MBeanHome localHome) {
        super(mbs, null, localHome.getDomainName());
        this.localHome = localHome;
    }

    /** The host refreshes its cached proxy of the local server's MBean here; this stand-in keeps no cache. */
    public void updateLocalServer() {
    }
}
