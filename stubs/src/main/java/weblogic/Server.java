/*
 * Stand-in start class for the application server (the server can't be had). It plays the server's
 * part for the server classes of this code base: one subcommand per job, chosen by args[0].
 * Descriptor loaders: "ejb11", "ejb20", "application", "ra" and "weblogic-ra" run the loader
 * on a descriptor file, as the server's deployers do, and print the resulting tree.
 * Runtime: "mbean-home", "naming", "codebase", "ssl-listen", "security-utils", "jdbc" and
 * "jar-resources" drive the remote stubs over a reference that dispatches to a local object, the
 * SSL listener, the security utilities, the JDBC wrapper and the jar resource enumerator.
 * Management and console: "admin-start", "validate", "console-attributes",
 * "console-tags", "monitoring-page" and "snmp-jta" (see ManagementStart).
 */
package weblogic;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.security.MessageDigest;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import javax.naming.NamingException;
import org.omg.CORBA.ValueDefPackage.FullValueDescription;
import org.omg.SendingContext.CodeBase;
import org.omg.SendingContext.RunTime;
import weblogic.connector.deploy.dd.xml.DDLoader;
import weblogic.connector.deploy.dd.xml.RarLoader_Connector10;
import weblogic.connector.deploy.dd.xml.WeblogicRarLoader_Connector10;
import weblogic.connector.deploy.dd.xml.WeblogicRarLoader_Connector11;
import weblogic.connector.deploy.dd.xml.WeblogicRarLoader_Connector12;
import weblogic.corba.cos.codebase.CodeBaseImpl_812_WLStub;
import weblogic.corba.cos.codebase.RunTimeImpl_812_WLStub;
import weblogic.ejb20.dd.xml.EjbJarLoader_EJB11;
import weblogic.ejb20.dd.xml.EjbJarLoader_EJB20;
import weblogic.j2ee.dd.xml.J2EEDeploymentDescriptorLoader_J2EE13;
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
import weblogic.security.utils.Factory;
import weblogic.security.utils.InputStreamsCloner;
import weblogic.security.utils.JCEUtility;
import weblogic.security.utils.Pool;
import weblogic.security.utils.SSLCipherUtility;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.enumerations.ResourceEnumerator;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;

public final class Server {
    private Server() {
    }

    /**
     * Unlike the real weblogic.Server, whose main boots a server instance, args[0] here only picks
     * one of the subcommands below, and a missing or unknown one exits with status 2.
     */
    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            usage();
            System.exit(2);
        }
        try {
            switch (args[0]) {
                // descriptor loaders
                case "ejb11":
                    printTree(loadEjb11(file(args)), System.out);
                    break;
                case "ejb20":
                    printTree(loadEjb20(file(args)), System.out);
                    break;
                case "application":
                    printTree(loadApplication(file(args)), System.out);
                    break;
                case "ra":
                    printTree(loadRa(file(args)), System.out);
                    break;
                case "weblogic-ra":
                    printTree(loadWeblogicRa(file(args), args.length > 2 ? args[2] : null), System.out);
                    break;
                // runtime
                case "mbean-home":
                    mbeanHome(arg(args, 1, "mydomain"), arg(args, 2, "myserver"));
                    break;
                case "naming":
                    naming(arg(args, 1, "jdbc/demo"), arg(args, 2, "demo value"));
                    break;
                case "codebase":
                    codeBase(arg(args, 1, "http://127.0.0.1:7001/classes/"),
                        Arrays.copyOfRange(args, Math.min(2, args.length), args.length));
                    break;
                case "ssl-listen":
                    sslListen(Integer.parseInt(arg(args, 1, "7002")));
                    break;
                case "security-utils":
                    securityUtils(Arrays.copyOfRange(args, 1, args.length));
                    break;
                case "jdbc":
                    jdbc(arg(args, 1, "jdbc:h2:mem:wlrt"), arg(args, 2, "select 1"),
                        Arrays.copyOfRange(args, Math.min(3, args.length), args.length));
                    break;
                case "jar-resources":
                    jarResources(arg(args, 1, null), arg(args, 2, "*"), arg(args, 3, null));
                    break;
                // management and console
                case "admin-start":
                    ManagementStart.adminStart(arg(args, 1, "."));
                    break;
                case "validate":
                    ManagementStart.validate(arg(args, 1, "WebServer"), arg(args, 2, "KeepAliveSecs"), arg(args, 3, "200"));
                    break;
                case "console-tags":
                    ManagementStart.consoleTags(arg(args, 1, "myserver"), arg(args, 2, "15"),
                        args.length > 3 ? Arrays.copyOfRange(args, 3, args.length) : new String[] {"size", "date"});
                    break;
                case "monitoring-page":
                    ManagementStart.monitoringPage(arg(args, 1, "."));
                    break;
                case "console-attributes":
                    ManagementStart.consoleAttributes(file(args), arg(args, 2, null), arg(args, 3, null));
                    break;
                case "snmp-jta":
                    ManagementStart.snmpJta(arg(args, 1, "get"), arg(args, 2, ".1.3.6.1.4.1.140.625.313.1.21.3.116.120.49"),
                        Arrays.copyOfRange(args, Math.min(3, args.length), args.length));
                    break;
                default:
                    usage();
                    System.exit(2);
            }
        } catch (IOException e) {
            System.err.println("cannot read: " + e.getMessage());
            System.exit(1);
        } catch (XMLParsingException e) {
            System.err.println("not a well-formed or valid descriptor: " + e.getMessage());
            System.exit(1);
        } catch (XMLProcessingException e) {
            System.err.println("descriptor refused: " + e.getMessage());
            System.exit(1);
        }
    }

    private static void usage() {
        System.err.println("usage: weblogic.Server <command> ...");
        System.err.println("  ejb11 <ejb-jar.xml>                          load an EJB 1.1 descriptor (W1)");
        System.err.println("  ejb20 <ejb-jar.xml>                          load an EJB 2.0 descriptor (W2)");
        System.err.println("  application <application.xml>                load a J2EE 1.3 application.xml (W3)");
        System.err.println("  ra <ra.xml>                                  load a Connector 1.0 ra.xml (W4)");
        System.err.println("  weblogic-ra <weblogic-ra.xml> [6.0|7.0|8.1]  load a weblogic-ra.xml (W5); the version");
        System.err.println("                                               defaults to the DOCTYPE's, else 8.1");
        System.err.println("  mbean-home [domain [server]] | naming [name [value]] | codebase [url [class ...]]");
        System.err.println("  ssl-listen [port] | security-utils [algorithm|cipher suite|file ...]");
        System.err.println("  jdbc [url [statement [value ...]]] | jar-resources jar [match [ignore]]");
        System.err.println("                                               runtime stubs and utilities (W6-W12)");
        System.err.println("  admin-start [root dir] | validate [type [attribute [value]]]");
        System.err.println("  console-tags [server [thread pool size [option ...]]]");
        System.err.println("  console-attributes <ejb jar> [provider-type page] | monitoring-page [root dir]");
        System.err.println("  snmp-jta [get|getnext|set [oid [name[,Attribute=value...] ...]]]");
        System.err.println("                                               management and console (W13-W17)");
    }

    private static File file(String[] args) {
        if (args.length < 2) {
            usage();
            System.exit(2);
        }
        return new File(args[1]);
    }

    // ---- descriptor loaders ----

    /** The ejb11 EJBJarMBeanImpl tree of an EJB 1.1 ejb-jar.xml. */
    public static Object loadEjb11(File f) throws IOException, XMLParsingException, XMLProcessingException {
        EjbJarLoader_EJB11 loader = new EjbJarLoader_EJB11();
        loader.process(f);
        return loader.getEJBDescriptor().getEJBJarMBean();
    }

    /** The ejb20 EJBJarMBeanImpl tree of an EJB 2.0 ejb-jar.xml. */
    public static Object loadEjb20(File f) throws IOException, XMLParsingException, XMLProcessingException {
        EjbJarLoader_EJB20 loader = new EjbJarLoader_EJB20();
        loader.process(f);
        return loader.getEJBDescriptor().getEJBJarMBean();
    }

    /** The J2EEDeploymentDescriptor of an application.xml (J2EE 1.3). */
    public static Object loadApplication(File f) throws IOException, XMLParsingException, XMLProcessingException {
        J2EEDeploymentDescriptorLoader_J2EE13 loader = new J2EEDeploymentDescriptorLoader_J2EE13();
        loader.process(f);
        return loader.getDeploymentDescriptor();
    }

    /** The RAMBeanImpl of a Connector 1.0 ra.xml. */
    public static Object loadRa(File f) throws IOException, XMLParsingException, XMLProcessingException {
        RarLoader_Connector10 loader = new RarLoader_Connector10();
        loader.process(f);
        return loader.getDescriptorMBean().getRAMBean();
    }

    /**
     * The WeblogicRAMBeanImpl of a weblogic-ra.xml, loaded by the 6.0, 7.0 or 8.1 loader. With
     * no version given, the version of the DOCTYPE's public id is used (8.1 when there is none).
     */
    public static Object loadWeblogicRa(File f, String version)
        throws IOException, XMLParsingException, XMLProcessingException {
        if (version == null) {
            version = doctypeVersion(f);
        }
        DDLoader loader;
        if ("6.0".equals(version)) {
            WeblogicRarLoader_Connector10 l = new WeblogicRarLoader_Connector10();
            l.process(f);
            loader = l;
        } else if ("7.0".equals(version)) {
            WeblogicRarLoader_Connector11 l = new WeblogicRarLoader_Connector11();
            l.process(f);
            loader = l;
        } else if ("8.1".equals(version)) {
            WeblogicRarLoader_Connector12 l = new WeblogicRarLoader_Connector12();
            l.process(f);
            loader = l;
        } else {
            throw new IllegalArgumentException("weblogic-ra.xml version must be 6.0, 7.0 or 8.1: " + version);
        }
        return loader.getDescriptorMBean().getWeblogicRAMBean();
    }

    private static String doctypeVersion(File f) throws IOException {
        byte[] head = new byte[2048];
        int n;
        InputStream in = new FileInputStream(f);
        try {
            n = in.read(head);
        } finally {
            in.close();
        }
        String s = n > 0 ? new String(head, 0, n, "ISO-8859-1") : "";
        int doctype = s.indexOf("<!DOCTYPE");
        String decl = doctype < 0 ? "" : s.substring(doctype, Math.max(doctype, s.indexOf('>', doctype)));
        if (decl.indexOf(" 6.0.0 ") >= 0) {
            return "6.0";
        }
        if (decl.indexOf(" 7.0.0 ") >= 0) {
            return "7.0";
        }
        return "8.1";
    }

    // ---- tree output ----

    /**
     * Prints a descriptor tree: each object with its fields, indented by depth. Fields left unset
     * (null, empty, or a primitive still 0 / false) are not shown.
     */
    public static void printTree(Object root, PrintStream out) throws IllegalAccessException {
        if (root == null) {
            out.println("(no tree)");
            return;
        }
        out.println(root.getClass().getSimpleName());
        printFields(root, "  ", out);
    }

    private static void printFields(Object o, String indent, PrintStream out) throws IllegalAccessException {
        List fields = new ArrayList();
        for (Class c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Field[] declared = c.getDeclaredFields();
            for (int i = 0; i < declared.length; i++) {
                if (!Modifier.isStatic(declared[i].getModifiers())) {
                    fields.add(declared[i]);
                }
            }
        }
        for (Iterator it = fields.iterator(); it.hasNext();) {
            Field f = (Field) it.next();
            f.setAccessible(true);
            Object v = f.get(o);
            if (f.getType().isPrimitive() && (Boolean.FALSE.equals(v) || Integer.valueOf(0).equals(v))) {
                continue;
            }
            printValue(f.getName(), v, indent, out);
        }
    }

    private static void printValue(String name, Object v, String indent, PrintStream out)
        throws IllegalAccessException {
        if (v == null) {
            return;
        }
        if (v instanceof Collection) {
            v = ((Collection) v).toArray();
        }
        if (v.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(v); i++) {
                printValue(name + "[" + i + "]", Array.get(v, i), indent, out);
            }
        } else if (v instanceof String) {
            out.println(indent + name + " = \"" + v + "\"");
        } else if (v instanceof Number || v instanceof Boolean) {
            out.println(indent + name + " = " + v);
        } else {
            out.println(indent + name + ": " + v.getClass().getSimpleName());
            printFields(v, indent + "  ", out);
        }
    }

    // ---- runtime ----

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

    /**
     * Asks a code base at the URL, through the code base stub, where each class is implemented, what
     * it is and what it extends; a class is named by its RMI repository id, RMI:<class name>.
     */
    private static void codeBase(final String url, String[] classes) throws Exception {
        InvocationHandler local = new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] a) throws Throwable {
                String op = m.getName();
                if (op.equals("get_ir")) return null; // no interface repository here
                if (a[0] instanceof String[]) { // implementations, metas: the one-id operation for each id
                    Method one = CodeBase.class.getMethod(op.substring(0, op.length() - 1), String.class);
                    Object r = Array.newInstance(m.getReturnType().getComponentType(), ((String[]) a[0]).length);
                    for (int i = 0; i < Array.getLength(r); i++)
                        Array.set(r, i, invoke(p, one, new Object[] { ((String[]) a[0])[i] }));
                    return r;
                }
                Class c;
                try {
                    c = Class.forName(((String) a[0]).substring("RMI:".length()));
                } catch (ClassNotFoundException e) {
                    return null; // not a class of this code base
                }
                List bases = new ArrayList();
                for (Class s = c.getSuperclass(); s != null; s = s.getSuperclass())
                    bases.add("RMI:" + s.getName());
                if (op.equals("implementation")) return url;
                if (op.equals("bases")) return bases.toArray(new String[bases.size()]);
                // Only name, id, is_abstract and base_value are filled in. The description's other
                // fields, such as version, members and operations, stay unset, where a code base's
                // meta describes the whole value type.
                FullValueDescription d = new FullValueDescription();
                d.name = c.getSimpleName();
                d.id = (String) a[0];
                d.is_abstract = Modifier.isAbstract(c.getModifiers());
                d.base_value = bases.isEmpty() ? "" : (String) bases.get(0);
                return d;
            }
        };
        CodeBase cb = new CodeBaseImpl_812_WLStub(new StubInfo(new LocalRemoteRef(Proxy.newProxyInstance(
            CodeBase.class.getClassLoader(), new Class[] { CodeBase.class }, local)), new Class[] { CodeBase.class }));
        System.out.println("code base stub: " + cb);
        System.out.println("run-time stub: " + new RunTimeImpl_812_WLStub(new StubInfo(new LocalRemoteRef(cb),
            new Class[] { RunTime.class })));
        String[] ids = new String[classes.length];
        for (int i = 0; i < ids.length; i++)
            ids[i] = "RMI:" + classes[i];
        String[] impls = cb.implementations(ids);
        FullValueDescription[] metas = cb.metas(ids);
        for (int i = 0; i < ids.length; i++) {
            if (impls[i] == null) {
                System.out.println(ids[i] + ": unknown");
                continue;
            }
            System.out.println(ids[i] + ": " + (metas[i].is_abstract ? "abstract " : "") + metas[i].name + " at "
                + impls[i] + ", bases " + Arrays.asList(cb.bases(ids[i])));
        }
    }

    /**
     * For each name: the crypto JCEUtility chooses for an algorithm, or SSLCipherUtility's facts of a
     * cipher suite (a name with _WITH_). The files are read once through the stream cloners and each
     * digest algorithm named digests every file, with digests taken from a pool of two.
     */
    private static void securityUtils(String[] names) throws Exception {
        JCEUtility jce = JCEUtility.getInstance();
        SSLCipherUtility suites = SSLCipherUtility.getInstance();
        List files = new ArrayList();
        List digests = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            String n = names[i];
            if (new File(n).isFile()) {
                files.add(n);
            } else if (n.indexOf("_WITH_") >= 0) {
                try {
                    System.out.println(n + ": " + suites.convertToSSLCipherName(n) + ", key size " + suites.getCipherKeySize(n)
                        + (suites.getCipherIsExportable(n) ? ", exportable" : ", not exportable"));
                } catch (NullPointerException e) { // the getters' answer to a name outside their table
                    System.out.println(n + ": not in the cipher table");
                }
            } else {
                int use = jce.getCryptoToUse(n);
                System.out.println(n + ": " + (use == JCEUtility.USEHARDWIRED ? "hard-wired" : "JCE, provider "
                    + jce.getProviderToUse(n)));
                try {
                    MessageDigest.getInstance(n);
                    digests.add(n);
                } catch (java.security.NoSuchAlgorithmException e) {
                    // not a digest
                }
            }
        }
        InputStream[] ins = new InputStream[files.size()];
        for (int i = 0; i < ins.length; i++)
            ins[i] = new FileInputStream((String) files.get(i));
        InputStreamsCloner cloner = new InputStreamsCloner(ins);
        for (int d = 0; d < digests.size(); d++) {
            final String algorithm = (String) digests.get(d);
            Pool pool = new Pool(new Factory() {
                public Object newInstance() throws InvocationTargetException {
                    try {
                        return MessageDigest.getInstance(algorithm);
                    } catch (Exception e) {
                        throw new InvocationTargetException(e);
                    }
                }

                public void destroyInstance(Object o) {
                }
            }, 2);
            InputStream[] copies = cloner.cloneStreams();
            for (int i = 0; i < copies.length; i++) {
                MessageDigest md = (MessageDigest) pool.getInstance();
                byte[] buf = new byte[4096];
                for (int r; (r = copies[i].read(buf)) > 0;)
                    md.update(buf, 0, r);
                StringBuffer hex = new StringBuffer();
                byte[] digest = md.digest();
                for (int j = 0; j < digest.length; j++)
                    hex.append(Integer.toHexString((digest[j] & 0xff) | 0x100).substring(1));
                System.out.println(algorithm + " " + files.get(i) + ": " + hex);
                pool.returnInstance(md);
            }
        }
        for (int i = 0; i < ins.length; i++)
            ins[i].close();
    }

    /** Builds and starts the SSL listener on 127.0.0.1 as the server's start would. */
    private static void sslListen(int port) throws Exception {
        try {
            Thread t = T3Srvr.startSSLListener(new NetworkChannel("127.0.0.1", port, false));
            System.out.println("SSL listener started: " + t.getName());
        } catch (Exception e) {
            System.out.println("SSL listener refused: " + e.getMessage());
        }
    }

    /**
     * Runs a statement with its parameter values through the prepared-statement wrapper, which logs them, and
     * prints a query's rows or an update's count.
     */
    private static void jdbc(String url, String sql, String[] values) throws Exception {
        ConnectionEnv env = new ConnectionEnv(DriverManager.getConnection(url, "sa", ""), true, true, 100);
        Connection conn = new Connection(env);
        java.sql.PreparedStatement ps = conn.prepareStatement(sql);
        for (int i = 0; i < values.length; i++)
            ps.setString(i + 1, values[i]);
        if (ps.execute()) {
            ResultSet rs = ps.getResultSet();
            int columns = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                StringBuffer row = new StringBuffer();
                for (int c = 1; c <= columns; c++)
                    row.append(c > 1 ? " " : "").append(rs.getString(c));
                System.out.println(row);
            }
        } else {
            System.out.println("update count: " + ps.getUpdateCount());
        }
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
