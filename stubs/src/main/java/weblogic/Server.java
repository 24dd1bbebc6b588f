// Stand-in for the application server's start class: the server program is not here, so each
// subcommand plays the part of the server that drives one group of its classes.
package weblogic;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.naming.NamingException;

import weblogic.jdbc.wrapper.Connection;
import weblogic.jdbc.wrapper.ConnectionEnv;
import weblogic.jndi.internal.NamingNode;
import weblogic.jndi.internal.RootNamingNode;
import weblogic.jndi.internal.RootNamingNode_812_WLStub;
import weblogic.management.MBeanHome;
import weblogic.management.WebLogicMBean;
import weblogic.management.internal.MBeanHomeImpl;
import weblogic.management.internal.MBeanHomeImpl_812_WLStub;
import weblogic.management.internal.RemoteMBeanServerImpl;
import weblogic.protocol.configuration.NetworkChannel;
import weblogic.rmi.internal.LocalRemoteRef;
import weblogic.rmi.internal.StubInfo;
import weblogic.utils.enumerations.ResourceEnumerator;

public final class Server {
    private Server() {
    }

    public static void main(String[] args) throws Exception {
        String cmd = args.length == 0 ? "" : args[0];
        switch (cmd) {
            case "mbean-home":
                mbeanHome(arg(args, 1, "mydomain"), arg(args, 2, "myserver"));
                break;
            case "naming":
                naming(arg(args, 1, "jdbc/demo"), arg(args, 2, "demo value"));
                break;
            case "ssl-listen":
                sslListen(Integer.parseInt(arg(args, 1, "7002")));
                break;
            case "jdbc":
                jdbc(arg(args, 1, "jdbc:h2:mem:wlrt"));
                break;
            case "jar-resources":
                jarResources(arg(args, 1, null), arg(args, 2, "*"), arg(args, 3, null));
                break;
            case "admin-start":
                ManagementStart.adminStart(arg(args, 1, "."));
                break;
            case "validate":
                ManagementStart.validate(arg(args, 1, "WebServer"), arg(args, 2, "KeepAliveSecs"), arg(args, 3, "200"));
                break;
            case "console-tags":
                ManagementStart.consoleTags();
                break;
            case "monitoring-page":
                ManagementStart.monitoringPage(arg(args, 1, "."));
                break;
            case "snmp-jta":
                ManagementStart.snmpJta(arg(args, 1, "get"), arg(args, 2, ".1.3.6.1.4.1.140.625.313.1.21.3.116.120.49"));
                break;
            default:
                System.err.println("usage: weblogic.Server mbean-home [domain [server]] | naming [name [value]]"
                    + " | ssl-listen [port] | jdbc [url] | jar-resources jar [match [ignore]]"
                    + " | admin-start [root dir] | validate [type [attribute [value]]] | console-tags"
                    + " | monitoring-page [root dir] | snmp-jta [get|getnext|set [oid]]");
                System.exit(2);
        }
    }

    private static String arg(String[] args, int i, String dflt) {
        return args.length > i ? args[i] : dflt;
    }

    /** Makes a Server MBean and finds it again, each call through an MBean home stub. */
    private static void mbeanHome(String domain, String server) throws Exception {
        MBeanHome local = new MBeanHomeImpl(new RemoteMBeanServerImpl(domain), server, domain);
        MBeanHome home = new MBeanHomeImpl_812_WLStub(
            new StubInfo(new LocalRemoteRef(local), new Class[] { MBeanHome.class }));
        System.out.println("stub: " + home);
        System.out.println("domain name: " + home.getDomainName());
        home.createAdminMBean(server, "Server", domain, null);
        WebLogicMBean m = home.getMBean(server, "Server");
        System.out.println("found: " + m.getObjectName());
    }

    /** Binds, looks up, renames and unbinds a name, each call through a naming node stub. */
    private static void naming(String name, String value) throws Exception {
        NamingNode node = new RootNamingNode_812_WLStub(
            new StubInfo(new LocalRemoteRef(new RootNamingNode()), new Class[] { NamingNode.class }));
        node.bind(name, value, null);
        System.out.println("lookup " + name + ": " + node.lookup(name, null));
        node.rename(name, name + ".old", null);
        System.out.println("lookup " + name + ".old: " + node.lookup(name + ".old", null));
        node.unbind(name + ".old", null, null);
        try {
            node.lookup(name + ".old", null);
        } catch (NamingException e) {
            System.out.println("after unbind: " + e);
        }
    }

    /** Builds and starts the SSL listener on 127.0.0.1 as the server's start would. */
    private static void sslListen(int port) throws Exception {
        Class t3;
        try {
            t3 = Class.forName("weblogic.t3.srvr.T3Srvr");
        } catch (ClassNotFoundException e) {
            System.out.println("the SSL listener is not in this build: it waits for the TLS stack (javax.net.ssl.impl)");
            return;
        }
        try {
            Thread t = (Thread) t3.getMethod("startSSLListener", new Class[] { NetworkChannel.class })
                .invoke(null, new Object[] { new NetworkChannel("127.0.0.1", port, false) });
            System.out.println("SSL listener started: " + t.getName());
        } catch (InvocationTargetException e) {
            System.out.println("SSL listener refused: " + e.getTargetException().getMessage());
        }
    }

    /** Runs statements through the prepared-statement wrapper and prints what it logged. */
    private static void jdbc(String url) throws Exception {
        ConnectionEnv env = new ConnectionEnv(DriverManager.getConnection(url, "sa", ""), true, true, 100);
        Connection conn = new Connection(env);
        java.sql.PreparedStatement ps = conn.prepareStatement("create table demo (id int, name varchar(100))");
        ps.execute();
        ps = conn.prepareStatement("insert into demo values (?, ?)");
        for (int i = 1; i <= 2; i++) {
            ps.setInt(1, i);
            ps.setString(2, "row " + i);
            ps.executeUpdate();
        }
        ResultSet rs = conn.prepareStatement("select id, name from demo order by id").executeQuery();
        while (rs.next())
            System.out.println(rs.getInt(1) + " " + rs.getString(2));
        conn.close();
    }

    /** Lists the jar's entries that match and are not ignored. */
    private static void jarResources(String jar, String match, String ignore) throws Exception {
        ResourceEnumerator e = ResourceEnumerator.makeInstance(new File(jar),
            ignore == null ? null : new String[] { ignore }, new String[] { match });
        try {
            for (String n; (n = e.getNextURI()) != null;)
                System.out.println(n);
        } finally {
            e.close();
        }
    }
}
