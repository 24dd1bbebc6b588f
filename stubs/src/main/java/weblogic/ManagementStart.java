// Part of the stand-in start weblogic.Server (the application server is not here): its subcommands for the
// management and console classes: start the admin server on a configuration, run an MBean validator, list what the
// console's attributes find, render the console's tags and the monitoring page into text, answer SNMP requests on
// the JTA statistics table. The pages get a small in-memory request and response, as the server's web container
// would give them.

package weblogic;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.management.Attribute;
import javax.management.InvalidAttributeValueException;
import javax.management.ObjectName;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.VarBindRequestEvent;

import weblogic.ejb20.dd.xml.EjbJarLoader_EJB20;
import weblogic.management.Admin;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.extensibility.Extension;
import weblogic.management.console.extensibility.SecurityExtension;
import weblogic.management.console.extensibility.internal.ExtensionRegistry;
import weblogic.management.console.extensibility.internal.ExtensionUtils;
import weblogic.management.console.info.AdapterRegistry;
import weblogic.management.console.info.EJBOrWebAppMethodsAttribute;
import weblogic.management.console.info.PathURIAttribute;
import weblogic.management.console.info.Valid;
import weblogic.management.console.utils.DynamicMBeanWrapper;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.internal.MBeanHelper;
import weblogic.management.internal.RemoteMBeanServerImpl;
import weblogic.management.snmp.agent.BEA_WEBLOGIC_MIB;
import weblogic.management.snmp.agent.JtaTransactionStatisticsRuntimeTableRequestHandler;
import weblogic.management.snmp.agent.ServerInfo;
import weblogic.servlet.internal.WebAppServletContext;
import weblogic.servlet.jsp.PageContextImpl;

final class ManagementStart {
  private ManagementStart() {
  }

  private static final String CONFIG = "<Domain Name='mydomain' ConfigurationVersion='8.1.2.0'>"
      + "<Server Name='myserver' ThreadPoolSize='15'/><Server Name='managed1' ThreadPoolSize='10'/>"
      + "<Security Name='mydomain'><weblogic.management.security.authentication.UserLockoutManager"
      + " Name='UserLockoutManager' LockoutThreshold='5' InvalidLoginAttemptsTotalCount='0'"
      + " InvalidLoginUsersHighCount='0' LockedUsersCurrentCount='0' LoginAttemptsWhileLockedTotalCount='0'"
      + " UnlockedUsersTotalCount='0' UserLockoutTotalCount='0'/></Security></Domain>\n";

  /** Starts the admin server (myserver of mydomain) on <root>/config.xml, writing a small one if there is none. */
  static Admin adminStart(String root) throws Exception {
    File config = new File(root, "config.xml");
    if (!config.exists()) {
      Writer w = new FileWriter(config);
      w.write(CONFIG);
      w.close();
      System.out.println("wrote " + config);
    }
    System.setProperty("weblogic.RootDirectory", root);
    if (System.getProperty("weblogic.Name") == null) System.setProperty("weblogic.Name", "myserver");
    if (System.getProperty("weblogic.Domain") == null) System.setProperty("weblogic.Domain", "mydomain");
    Admin admin = Admin.getInstance();
    admin.initialize();
    admin.start();
    admin.postStart();
    admin.finish();
    System.out.println("admin server " + admin.getServerName() + " of domain " + admin.getDomainName() + " started");
    for (java.util.Iterator it = admin.getMBeanHome().getMBeansByType("Server").iterator(); it.hasNext();) {
      ServerMBean s = (ServerMBean) it.next();
      System.out.println("  server " + s.getName() + ": thread pool " + s.getThreadPoolSize() + ", execute queues "
                         + s.getExecuteQueues().length);
    }
    return admin;
  }

  /** Runs the generated validator of an MBean type (e.g. WebServer) on one attribute value of an MBean of that type. */
  static void validate(String type, String attribute, String value) throws Exception {
    MBeanHelper helper = (MBeanHelper) Class.forName("weblogic.management.configuration." + type + "MBean_Helper").newInstance();
    WebLogicMBean mbean = new RemoteMBeanServerImpl("mydomain").createAdminMBean("my" + type, type, "mydomain", null);
    Object v = value.matches("-?\\d+") ? (Object) Integer.valueOf(value) : value;
    try {
      helper.validateAttribute(mbean, new Attribute(attribute.intern(), v));
      System.out.println(type + "." + attribute + " = " + value + ": accepted");
    } catch (InvalidAttributeValueException e) {
      System.out.println(type + "." + attribute + " = " + value + ": refused: " + e.getMessage());
    }
  }

  /** Renders the form and table tags of the console for a small server MBean, and a select of the options given. */
  static void consoleTags(String server, String threads, String[] options) throws Exception {
    RemoteMBeanServerImpl mbs = new RemoteMBeanServerImpl("mydomain");
    ServerMBean s = (ServerMBean) mbs.createAdminMBean(server, "Server", "mydomain", null);
    mbs.setAttribute(s.getObjectName(), new Attribute("ThreadPoolSize", threads));
    Map attrs = new HashMap();
    attrs.put("bean", s);
    StringWriter out = new StringWriter();
    PageContext pc = pageContext(request(attrs, new HashMap()), response(out));

    weblogic.management.console.tags.form.FormSeparatorTag sep = new weblogic.management.console.tags.form.FormSeparatorTag();
    sep.setText("Tuning");
    run(pc, sep, null);
    weblogic.management.console.tags.form.FormTextTag text = new weblogic.management.console.tags.form.FormTextTag();
    text.setText("Threads of " + server);
    text.setStyle("note");
    run(pc, text, null);
    weblogic.management.console.tags.form.IterativeSelectTag select = new weblogic.management.console.tags.form.IterativeSelectTag();
    select.setOptionValues(options);
    select.setElementName("rotation");
    select.setWidth("10");
    run(pc, select, null);
    weblogic.management.console.tags.form.ThreeColumnFormTag form = new weblogic.management.console.tags.form.ThreeColumnFormTag();
    form.setPageContext(pc);
    form.doStartTag();
    weblogic.management.console.tags.form.IncludeAttributesTag include = new weblogic.management.console.tags.form.IncludeAttributesTag();
    run(pc, include, form);
    form.doEndTag();
    weblogic.management.console.tags.table.TableTag table = new weblogic.management.console.tags.table.TableTag();
    table.setPageContext(pc);
    table.setBeanClass(ServerMBean.class.getName());
    table.setBeans(Collections.singletonList(s));
    table.doStartTag();
    String[] columns = {"Name", "ThreadPoolSize"};
    for (int i = 0; i < columns.length; i++) {
      weblogic.management.console.tags.table.ColumnTag c = new weblogic.management.console.tags.table.ColumnTag();
      c.setPageContext(pc);
      c.setParent(table);
      c.setName(columns[i]);
      c.setLabel(columns[i]);
      c.setAttribute(columns[i]);
      run(pc, c, table);
    }
    table.doEndTag();
    pc.getOut().flush();
    System.out.println(out);
  }

  private static void run(PageContext pc, Tag t, Tag parent) throws Exception {
    t.setPageContext(pc);
    t.setParent(parent);
    // Neither answer is read, so a body is never evaluated and doEndTag always follows; a JSP
    // container evaluates or skips the body as doStartTag asks and stops the page when doEndTag
    // answers SKIP_PAGE.
    t.doStartTag();
    t.doEndTag();
    t.release();
  }

  /** Starts the admin server on <root> and renders its monitoring tab. */
  static void monitoringPage(String root) throws Exception {
    Admin admin = adminStart(root);
    RemoteMBeanServer mbs = admin.getMBeanHome().getMBeanServer();
    WebLogicMBean rt = mbs.createAdminMBean(admin.getServerName(), "ServerRuntime", admin.getDomainName(), null);
    mbs.setAttribute(rt.getObjectName(), new Attribute("State", "RUNNING"));
    Map params = new HashMap();
    params.put("MBean", admin.getLocalServer().getObjectName().toString());
    StringWriter out = new StringWriter();
    weblogic.management.console.webapp._domain.__servermonitoringtab page =
        new weblogic.management.console.webapp._domain.__servermonitoringtab();
    // Over an empty map this config answers null to getServletName and to every getInitParameter,
    // where a container gives the servlet's name and its declared init parameters.
    page.init((ServletConfig) proxy(ServletConfig.class, new HashMap()));
    page.service(request(new HashMap(), params), response(out));
    System.out.println(out);
  }

  /**
   * Answers one SNMP request on the JTA statistics table of a server whose transaction statistics are the rows given,
   * each as name[,Attribute=value...] (e.g. tx1,SecondsActiveTotalCount=42).
   */
  static void snmpJta(String op, String oid, String[] rows) throws Exception {
    RemoteMBeanServerImpl mbs = new RemoteMBeanServerImpl("mydomain");
    for (int i = 0; i < rows.length; i++) {
      String[] cells = rows[i].split(",");
      WebLogicMBean m = mbs.createAdminMBean(cells[0], "JtaTransactionStatisticsRuntime", "mydomain", null);
      for (int j = 1; j < cells.length; j++) {
        String[] av = cells[j].split("=", 2);
        mbs.setAttribute(m.getObjectName(), new Attribute(av[0], av[1]));
      }
    }
    JtaTransactionStatisticsRuntimeTableRequestHandler h =
        new JtaTransactionStatisticsRuntimeTableRequestHandler(new BEA_WEBLOGIC_MIB(new ServerInfo("myserver", mbs)));
    byte pdu = op.equals("getnext") ? SnmpAPI.GETNEXT_REQ_MSG : op.equals("set") ? SnmpAPI.SET_REQ_MSG : SnmpAPI.GET_REQ_MSG;
    SnmpVarBind vb = new SnmpVarBind(new SnmpOID(oid), op.equals("set") ? new SnmpInt(0) : null);
    try {
      h.handle(pdu, vb, new VarBindRequestEvent(h, SnmpAPI.SNMP_VERSION_2C, null));
      System.out.println(op + " " + oid + " -> " + vb);
    } catch (AgentSnmpException e) {
      System.out.println(op + " " + oid + " -> error " + e.getMessage() + " (" + e.getErrorStatus() + ")");
    }
  }

  /**
   * Lists the methods of an EJB 2.0 jar's beans as the console's attribute finds them for the jar's component, and
   * with a provider type and a page, the dialog page a security extension offering that page for it gets.
   */
  static void consoleAttributes(File jar, String providerType, final String page) throws Exception {
    jar = jar.getAbsoluteFile();
    EjbJarLoader_EJB20 loader = new EjbJarLoader_EJB20();
    loader.process("jar:" + jar.toURI() + "!/META-INF/ejb-jar.xml");
    EJBDescriptorMBean desc = loader.getEJBDescriptor();
    desc.setJarFileName(jar.getPath());
    RemoteMBeanServerImpl mbs = new RemoteMBeanServerImpl("mydomain");
    ApplicationMBean app = (ApplicationMBean) mbs.createAdminMBean(jar.getName(), "Application", "mydomain", null);
    app.setPath(jar.getParent());
    EJBComponentMBean ejb = (EJBComponentMBean) mbs.createAdminMBean(jar.getName(), "EJBComponent", "mydomain", app);
    ejb.setURI(jar.getName());
    mbs.setAttribute(ejb.getObjectName(), new Attribute("OrCreateEJBDescriptor", desc));
    System.out.println(ejb.getName() + ": adapter " + AdapterRegistry.getInstance().forObject(ejb).getName()
                       + ", file " + new PathURIAttribute().doGet(ejb));
    Valid[] methods = new EJBOrWebAppMethodsAttribute(EJBComponentMBean.class.getName()).getValids(ejb);
    for (int i = 0; i < methods.length; i++) System.out.println("  " + methods[i].getValue());
    if (providerType == null) return;
    final Map contextAttributes = new HashMap();
    ExtensionRegistry.register(Proxy.newProxyInstance(Extension.class.getClassLoader(),
        new Class[] {SecurityExtension.class, Extension.class}, new InvocationHandler() {
          public Object invoke(Object p, Method m, Object[] a) {
            if (m.getName().equals("getServletContext")) return proxy(WebAppServletContext.class, contextAttributes);
            return m.getName().equals("getExtensionForProvider") ? page : null;
          }
        }));
    DynamicMBeanWrapper realm = new DynamicMBeanWrapper(new ObjectName("Security:Name=myrealm"));
    System.out.println(providerType + ": dialog page " + ExtensionUtils.getDialogPathFor(realm, providerType));
  }

  private static PageContext pageContext(HttpServletRequest request, HttpServletResponse response) {
    if (JspFactory.getDefaultFactory() == null) JspFactory.setDefaultFactory(new PageContextImpl.Factory());
    return JspFactory.getDefaultFactory().getPageContext(null, request, response, null, false, 8192, true);
  }

  private static HttpServletRequest request(Map attributes, Map params) {
    Map a = new HashMap(attributes);
    // The parameter map travels as a request attribute, so getAttributeNames lists it too, unlike
    // a container's request, whose parameters are not attributes.
    a.put("weblogic.servlet.parameters", params);
    return (HttpServletRequest) proxy(HttpServletRequest.class, a);
  }

  private static HttpServletResponse response(StringWriter out) {
    Map a = new HashMap();
    a.put("weblogic.servlet.writer", new PrintWriter(out, true));
    return (HttpServletResponse) proxy(HttpServletResponse.class, a);
  }

  /** A request, response, session, servlet config or context over a map of attributes. */
  private static Object proxy(final Class type, final Map attributes) {
    return Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, new InvocationHandler() {
      public Object invoke(Object p, Method m, Object[] args) {
        String n = m.getName();
        Map params = (Map) attributes.get("weblogic.servlet.parameters");
        if (n.equals("getAttribute")) return attributes.get(args[0]);
        if (n.equals("setAttribute")) return attributes.put(args[0], args[1]);
        if (n.equals("removeAttribute")) return attributes.remove(args[0]);
        if (n.equals("getAttributeNames")) return Collections.enumeration(attributes.keySet());
        if (n.equals("getParameter")) return params == null ? null : params.get(args[0]);
        if (n.equals("getParameterNames")) return Collections.enumeration(params == null ? new HashMap().keySet() : params.keySet());
        if (n.equals("getParameterValues")) return params == null || params.get(args[0]) == null ? null : new String[] {(String) params.get(args[0])};
        if (n.equals("getWriter")) return attributes.get("weblogic.servlet.writer");
        // These are fixed answers for every request, unlike a container, which reports each
        // request's own encoding, context path and URI.
        if (n.equals("getCharacterEncoding")) return "UTF-8";
        if (n.equals("getContextPath")) return "/console";
        if (n.equals("getRequestURI")) return "/console/page.jsp";
        // The create flag is ignored and a session is always made on the first call, whereas a
        // container's getSession(false) gives null while no session exists.
        if (n.equals("getSession")) {
          if (!attributes.containsKey("weblogic.servlet.session")) {
            attributes.put("weblogic.servlet.session", proxy(HttpSession.class, new HashMap()));
          }
          return attributes.get("weblogic.servlet.session");
        }
        // Each call gives a new empty context, so attributes set on it are lost, unlike a
        // container, which gives one shared context per web application.
        if (n.equals("getServletContext")) return proxy(ServletContext.class, new HashMap());
        if (n.equals("toString")) return type.getName() + attributes.keySet();
        if (n.equals("hashCode")) return new Integer(System.identityHashCode(p));
        if (n.equals("equals")) return Boolean.valueOf(p == args[0]);
        // Any other method does nothing and answers false, 0 or null, unlike a web container:
        // getMethod, getOutputStream and getRequestDispatcher give null, and setContentType or
        // setStatus are ignored.
        Class r = m.getReturnType();
        if (r == boolean.class) return Boolean.FALSE;
        if (r == int.class) return new Integer(0);
        if (r == long.class) return new Long(0);
        return null;
      }
    });
  }
}
