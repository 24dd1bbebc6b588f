/*
 * Exercises the WebLogic console's info layer against MBeans created in an in-process
 * RemoteMBeanServerImpl for domain "d". The tests cover adapter lookup by class name, attribute
 * objects that read and write MBean properties, a path attribute that spans an application and its
 * component, URLs for security extension pages, and the method lists offered for EJB or web app
 * components. Several tests replace collaborators with java.lang.reflect.Proxy handlers that
 * answer only the methods the code under test needs and return null or false otherwise.
 */
package weblogic.management.console.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import javax.management.Attribute;

import org.junit.Test;

import weblogic.management.WebLogicMBean;
import weblogic.management.console.extensibility.internal.ExtensionUtils;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.descriptors.ejb20.EJBJarMBeanImpl;
import weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl;
import weblogic.management.descriptors.ejb20.SessionMBeanImpl;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.internal.RemoteMBeanServerImpl;

/** The console's adapters and attributes find and read MBeans. */
public class WlconAttributeTest {

  @Test
  public void adapterAndAttributeReadAServerMBean() throws Exception {
    RemoteMBeanServerImpl mbs = new RemoteMBeanServerImpl("d");
    // The fourth argument is the parent MBean; null creates the server without one.
    ServerMBean server = (ServerMBean) mbs.createAdminMBean("myserver", "Server", "d", null);
    // ThreadPoolSize is set as the string "15", yet doGet below returns Integer 15, so the value
    // is converted to the attribute's type along the way.
    mbs.setAttribute(server.getObjectName(), new Attribute("ThreadPoolSize", "15"));

    AdapterRegistry registry = AdapterRegistry.getInstance();
    // no adapter names ServerMBean; its WebLogicMBean super-interface is found
    assertEquals("WebLogicMBeanAdapter", registry.forClass(ServerMBean.class.getName()).getName());
    // For this interface, forSpecificClass gives the same adapter as forClass.
    assertEquals("WebLogicMBeanAdapter", registry.forSpecificClass(ServerMBean.class.getName()).getName());
    // A plain JMX DynamicMBean gets a different adapter from the WebLogic one.
    assertEquals("CommoMBeanAdapter", registry.forClass("javax.management.DynamicMBean").getName());
    try {
      // An unknown class name throws AdapterNotFoundException instead of returning null.
      registry.forClass("no.such.Thing");
      fail("an adapter for an unknown class");
    } catch (AdapterNotFoundException expected) {
    }

    // The factory picks the attribute implementation from the interface name; the fully qualified
    // name is needed because javax.management.Attribute is imported too.
    weblogic.management.console.info.Attribute a =
        weblogic.management.console.info.Attribute.Factory.getInstance(ServerMBean.class.getName(), "ThreadPoolSize");
    assertTrue(a instanceof MBeanAttribute);
    assertEquals(new Integer(15), a.doGet(server));
    assertFalse(a.isSettable());
    try {
      // ReflectingAttribute refuses the write with exactly this message when ServerMBean has no
      // setter for the property.
      new ReflectingAttribute(ServerMBean.class.getName(), "ThreadPoolSize").doSet(server, new Integer(3));
      fail("set without a setter");
    } catch (Exception expected) {
      assertEquals("No setter available.", expected.getMessage());
    }
    // a generic bean whose metadata can't be had: no type, so no bounds, and no default
    IntrospectAttribute unknown = new IntrospectAttribute("no.such.ThingMBean", "Count");
    assertNull(unknown.getMax());
    assertNull(unknown.getMin());
    assertNull(unknown.getDefault());
  }

  /** An application whose Deployed attribute the console sets. */
  public interface DeployableApp extends ApplicationMBean {
    boolean isDeployed();
    void setDeployed(boolean deployed);
  }

  @Test
  public void aFailedLoadIsNotRecordedAsDeployed() throws Exception {
    // A one-element array lets the anonymous handler, which can only capture final variables,
    // record that setDeployed was called.
    final boolean[] deployed = {false};
    Object app = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {DeployableApp.class},
        new java.lang.reflect.InvocationHandler() {
          public Object invoke(Object p, java.lang.reflect.Method m, Object[] a) {
            // Any load call fails, and setDeployed only raises the flag; boolean methods answer
            // false and the rest null.
            if (m.getName().equals("load")) throw new IllegalStateException("no archive");
            if (m.getName().equals("setDeployed")) deployed[0] = true;
            return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
          }
        });
    try {
      // Setting Deployed to true goes through load, and the exception from load propagates out of
      // doSet.
      new MBeanAttribute(DeployableApp.class.getName(), "Deployed").doSet(app, Boolean.TRUE);
      fail("a failed load passed");
    } catch (IllegalStateException expected) {
    }
    // setDeployed was never reached, so a failed load is not recorded.
    assertFalse(deployed[0]);
  }

  @Test
  public void pathUriJoinsApplicationPathAndComponentUri() throws Exception {
    RemoteMBeanServerImpl mbs = new RemoteMBeanServerImpl("d");
    ApplicationMBean app = (ApplicationMBean) mbs.createAdminMBean("shop", "Application", "d", null);
    app.setPath("/apps/shop");
    ComponentMBean web = (ComponentMBean) mbs.createAdminMBean("web", "WebAppComponent", "d", app);
    web.setURI("web.war");

    PathURIAttribute pathUri = new PathURIAttribute();
    // doGet joins the parent application's Path with the component's URI.
    assertEquals(new File("/apps/shop", "web.war"), pathUri.doGet(web));
    // Setting a full path splits it: the directory becomes the application's Path and the file
    // name the component's URI.
    pathUri.doSet(web, new File("/srv/new/shop.war"));
    // Compared through File.getPath so the separators match the platform.
    assertEquals(new File("/srv/new").getPath(), app.getPath());
    assertEquals("shop.war", web.getURI());
    // a bare file name keeps the application's path
    pathUri.doSet(web, new File("other.war"));
    assertEquals(new File("/srv/new", "other.war"), pathUri.doGet(web));

    ComponentMBean orphan = (ComponentMBean) mbs.createAdminMBean("lost", "WebAppComponent", "d", null);
    // A component without a parent application has no path to join, so doGet gives null.
    assertNull(pathUri.doGet(orphan));
    assertEquals("popup/configuration_ComponentMBean_URI.html", pathUri.getHelpPath());
  }

  /** A security extension (a console web application at /ext) with a page for one provider class. */
  public static class Ext implements weblogic.management.console.extensibility.SecurityExtension,
                                     weblogic.management.console.extensibility.Extension {
    /**
     * Only my.Provider gets a page; for any other class this returns null and no URL is built.
     */
    public String getExtensionForProvider(javax.management.ObjectName owner, String cls, javax.management.ObjectName i) {
      return cls.equals("my.Provider") ? "provider.jsp" : null;
    }
    public String getExtensionForUser(javax.management.ObjectName r, javax.management.ObjectName p, String u) { return null; }
    public String getExtensionForGroup(javax.management.ObjectName r, javax.management.ObjectName p, String g) { return null; }
    public String getExtensionForRole(javax.management.ObjectName r, javax.management.ObjectName p, String a, String b) { return null; }
    public String getExtensionForPolicy(javax.management.ObjectName r, javax.management.ObjectName p, String x) { return null; }
    /**
     * The proxy answers getContextPath with /ext and every other method with null; the context
     * path starts each URL built for this extension.
     */
    public javax.servlet.ServletContext getServletContext() {
      return (javax.servlet.ServletContext) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
          new Class[] {weblogic.servlet.internal.WebAppServletContext.class}, new java.lang.reflect.InvocationHandler() {
            public Object invoke(Object p, java.lang.reflect.Method m, Object[] a) {
              return m.getName().equals("getContextPath") ? "/ext" : null;
            }
          });
    }
  }

  @Test
  public void securityExtensionPages() throws Exception {
    javax.management.ObjectName realm = new javax.management.ObjectName("Security:Name=myrealm");
    // Before Ext is registered no extension answers, so the lookup gives null.
    assertNull(ExtensionUtils.getExtensionForProvider(realm, "my.Provider", null));
    Ext ext = new Ext();
    weblogic.management.console.extensibility.internal.ExtensionRegistry.register(ext);
    // The URL is context path, page, then realm ObjectName and class name as query parameters,
    // URL-encoded, so ":" becomes %3A and "=" becomes %3D.
    assertEquals("/ext/provider.jsp?realmObjectName=Security%3AName%3Dmyrealm&className=my.Provider",
                 ExtensionUtils.getExtensionForProvider(realm, "my.Provider", null));
    assertNull(ExtensionUtils.getExtensionForProvider(realm, "other.Provider", null));
    // Ext returns null for users, so no URL results even though an extension is registered.
    assertNull(ExtensionUtils.getExtensionForUser(realm, null, "joe"));
  }

  @Test
  public void methodsOfAnEjbOrAWebApp() throws Exception {
    RemoteMBeanServerImpl mbs = new RemoteMBeanServerImpl("d");
    WebLogicMBean web = mbs.createAdminMBean("web", "WebAppComponent", "d", null);
    // The web app component has nothing set on it, yet getValids still returns three methods,
    // doPut third.
    Valid[] v = new EJBOrWebAppMethodsAttribute("weblogic.management.configuration.WebAppComponentMBean").getValids(web);
    assertEquals(3, v.length);
    assertEquals("doPut", v[2].getValue());

    // an EJB whose remote interface is Extension: its one method, labelled by name, from the jar's class file;
    // its local interface declares only default and static methods, and none of them is listed
    Class remote = weblogic.management.console.extensibility.Extension.class;
    SessionMBeanImpl bean = new SessionMBeanImpl();
    bean.setRemote(remote.getName());
    bean.setLocal(weblogic.corba.idl.Object.class.getName());
    EnterpriseBeansMBeanImpl beans = new EnterpriseBeansMBeanImpl();
    beans.addSession(bean);
    EJBJarMBeanImpl jar = new EJBJarMBeanImpl();
    jar.setEnterpriseBeans(beans);
    EJBDescriptorMBean desc = new EJBDescriptorMBean();
    desc.setEJBJarMBean(jar);
    // The jar file name is the location Extension's class was loaded from, so the descriptor
    // points at the archive or directory holding that class file.
    desc.setJarFileName(new File(remote.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath());
    WebLogicMBean ejb = mbs.createAdminMBean("ejb", "EJBComponent", "d", null);
    // The descriptor reaches the EJB component by setting its OrCreateEJBDescriptor attribute
    // through the server.
    mbs.setAttribute(ejb.getObjectName(), new Attribute("OrCreateEJBDescriptor", desc));
    v = new EJBOrWebAppMethodsAttribute("weblogic.management.configuration.EJBComponentMBean").getValids(ejb);
    assertEquals(1, v.length);
    // With a null argument the label is the method's plain name.
    assertEquals("getServletContext", v[0].getLabel(null));
    // A Server MBean is neither an EJB nor a web app, and getValids gives null even with a made-up
    // interface name.
    assertNull(new EJBOrWebAppMethodsAttribute("x").getValids(mbs.createAdminMBean("s", "Server", "d", null)));
  }
}
