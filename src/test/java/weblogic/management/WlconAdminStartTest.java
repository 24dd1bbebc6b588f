/*
 * Starts the management layer in a temporary domain directory and checks what it builds from
 * config.xml. setUp points weblogic.RootDirectory, weblogic.Name and weblogic.Domain at the
 * temporary folder and clears the Admin singleton. tearDown unbinds the two JNDI names that
 * postStart binds, clears the properties and resets again, so no test sees another's state. A full
 * start calls initialize, start, postStart and finish in that order, with finishPostListen and
 * shutdown after them. Most tests first write config.xml, either through config or inline.
 */
package weblogic.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.management.DynamicMBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.jndi.Environment;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.WSReliableDeliveryPolicyMBean;
import weblogic.management.configuration.WebServiceLegalHelper;
import weblogic.management.internal.RemoteMBeanServerImpl;
import weblogic.management.logging.WebLogicLogNotification;

/** The admin server starts from a domain configuration file. */
public class WlconAdminStartTest {
  /**
   * JUnit makes a fresh empty folder for each test and deletes it afterwards, so each test writes
   * its own config.xml.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  private File root;

  @Before
  public void setUp() {
    root = tmp.getRoot();
    System.setProperty("weblogic.RootDirectory", root.getPath());
    System.setProperty("weblogic.Name", "myserver");
    System.setProperty("weblogic.Domain", "mydomain");
    Admin.reset();
  }

  @After
  public void tearDown() throws Exception {
    javax.naming.Context ctx = new Environment().getInitialContext();
    ctx.unbind("weblogic.management.server");
    ctx.unbind("weblogic.management.adminhome");
    System.clearProperty("weblogic.RootDirectory");
    System.clearProperty("weblogic.Name");
    System.clearProperty("weblogic.Domain");
    // Set only by the MSI test, but cleared after every test so a later Admin isn't started as a
    // local admin.
    System.clearProperty("weblogic.management.localAdmin");
    Admin.reset();
  }

  private void config(String serverAttributes) throws Exception {
    Writer w = new OutputStreamWriter(new FileOutputStream(new File(root, "config.xml")), "UTF-8");
    // myserver gets a thread pool of 25 and its own default queue of 15 threads, and managed1 a
    // pool of 10 and no queue; serverAttributes is spliced into myserver's start tag.
    w.write("<Domain Name='mydomain' ConfigurationVersion='8.1.2.0'>"
            + "<Server Name='myserver' ThreadPoolSize='25' " + serverAttributes + ">"
            + "<ExecuteQueue Name='weblogic.kernel.Default' ThreadCount='15'/></Server>"
            + "<Server Name='managed1' ThreadPoolSize='10'/>"
            + "<Security Name='mydomain' Realm='myrealm'/></Domain>");
    w.close();
  }

  /**
   * Reads an attribute by name through DynamicMBean; the object must implement it, or the cast
   * throws ClassCastException.
   */
  private static Object attr(Object mbean, String name) throws Exception {
    return ((DynamicMBean) mbean).getAttribute(name);
  }

  @Test
  public void adminServerStartsFromTheConfigFile() throws Exception {
    config("");
    Admin admin = Admin.getInstance();
    assertTrue(admin instanceof AdminServerAdmin);
    admin.initialize();
    admin.start();
    admin.postStart();
    admin.finish();

    ServerMBean local = admin.getLocalServer();
    assertEquals("myserver", local.getName());
    assertEquals(25, local.getThreadPoolSize());
    assertEquals("mydomain", admin.getDomain().getName());
    assertTrue(admin.isAdminServer());

    // managed1 had no default queue: one is made with the server's thread pool size; myserver keeps its own
    ServerMBean managed = (ServerMBean) admin.getMBeanHome().getMBean(new WebLogicObjectName("managed1", "Server", "mydomain"));
    assertEquals(1, managed.getExecuteQueues().length);
    // The made queue's ThreadCount is the Integer 10, which is managed1's ThreadPoolSize, and
    // DefaultedMBean marks it as made rather than configured.
    assertEquals(new Integer(10), attr(managed.getExecuteQueues()[0], "ThreadCount"));
    assertEquals(Boolean.TRUE, attr(managed.getExecuteQueues()[0], "DefaultedMBean"));
    // The configured queue keeps the file's value and reads back as the String 15, not an Integer.
    assertEquals("15", attr(local.getExecuteQueues()[0], "ThreadCount"));
    assertEquals(1, local.getExecuteQueues().length);

    // postStart bound the MBean server and the admin home
    Object home = new Environment().getInitialContext().lookup("weblogic.management.adminhome");
    assertSame(admin.getAdminMBeanHome(), home);

    // a log message of a finished boot backs up the configuration, once
    WebLogicMBean broadcaster = admin.getMBeanHome().getRuntimeMBean("TheLogBroadcaster", "LogBroadcasterRuntime");
    RemoteMBeanServerImpl.sendNotification(broadcaster, new WebLogicLogNotification(broadcaster, 1, 100, "other"));
    File booted = new File(root, "config.xml.booted");
    // The first notification writes no backup; only the second, below, does.
    assertFalse(booted.exists());
    RemoteMBeanServerImpl.sendNotification(broadcaster, new WebLogicLogNotification(broadcaster, 2, 330, "booted"));
    assertTrue(booted.exists());
    assertTrue(booted.delete());
    RemoteMBeanServerImpl.sendNotification(broadcaster, new WebLogicLogNotification(broadcaster, 3, 331, "again"));
    // Deleting the copy shows that the third notification does not write it anew.
    assertFalse(booted.exists());
  }

  @Test
  public void reliableStoresAreNotShared() throws Exception {
    Writer w = new OutputStreamWriter(new FileOutputStream(new File(root, "config.xml")), "UTF-8");
    // store1 is used by rdp1 and by jms1, which is targeted at myserver, the one server whose
    // ReliableDeliveryPolicy is rdp1; rdp2 uses store2 and rdp3 names no store.
    w.write("<Domain Name='mydomain'><Server Name='myserver' ReliableDeliveryPolicy='rdp1'/>"
            + "<Server Name='managed1'/><JMSStore Name='store1'/><JMSStore Name='store2'/>"
            + "<WSReliableDeliveryPolicy Name='rdp1' Store='store1'/><WSReliableDeliveryPolicy Name='rdp2' Store='store2'/>"
            + "<WSReliableDeliveryPolicy Name='rdp3'/>"
            + "<JMSServer Name='jms1' Store='store1' Targets='myserver'/></Domain>");
    w.close();
    Admin admin = Admin.getInstance();
    admin.initialize();
    MBeanHome home = admin.getMBeanHome();
    WSReliableDeliveryPolicyMBean rdp1 = (WSReliableDeliveryPolicyMBean) home.getMBean("rdp1", "WSReliableDeliveryPolicy");
    WSReliableDeliveryPolicyMBean rdp2 = (WSReliableDeliveryPolicyMBean) home.getMBean("rdp2", "WSReliableDeliveryPolicy");
    WebLogicObjectName store1 = new WebLogicObjectName("store1", "JMSStore", "mydomain");
    // another policy's store (case 1)
    assertFalse(WebServiceLegalHelper.isUnownedByOthers(rdp2, store1));
    // the store's JMS server runs on the one server that uses the policy
    assertTrue(WebServiceLegalHelper.isUnownedByOthers(rdp1, store1));
    ServerMBean managed1 = (ServerMBean) home.getMBean("managed1", "Server");
    ServerMBean myserver = (ServerMBean) home.getMBean("myserver", "Server");
    // the policy's store belongs to a JMS server on another server
    assertFalse(WebServiceLegalHelper.storeIsValid(managed1, (WebLogicObjectName) rdp1.getObjectName()));
    // jms1 runs on myserver itself, so rdp1's store is valid there.
    assertTrue(WebServiceLegalHelper.storeIsValid(myserver, (WebLogicObjectName) rdp1.getObjectName()));
    // a policy with no store clashes with no JMS server
    WSReliableDeliveryPolicyMBean rdp3 = (WSReliableDeliveryPolicyMBean) home.getMBean("rdp3", "WSReliableDeliveryPolicy");
    assertTrue(WebServiceLegalHelper.storeIsValid(managed1, (WebLogicObjectName) rdp3.getObjectName()));
    // a second server using the policy while the store's JMS server runs on the first (case 3)
    admin.getMBeanHome().getMBeanServer().setAttribute(managed1.getObjectName(),
        new javax.management.Attribute("ReliableDeliveryPolicy", "rdp1"));
    // The same call that passed above now fails, so the check reads which servers use the policy
    // at call time.
    assertFalse(WebServiceLegalHelper.isUnownedByOthers(rdp1, store1));
  }

  @Test
  public void discoveryAndTheSaveAtShutdown() throws Exception {
    Writer w = new OutputStreamWriter(new FileOutputStream(new File(root, "config.xml")), "UTF-8");
    w.write("<Domain Name='mydomain' AutoConfigurationSaveEnabled='true'><Server Name='myserver'/>"
            + "<Server Name='managed1'/></Domain>");
    w.close();
    AdminServerAdmin admin = (AdminServerAdmin) Admin.getInstance();
    admin.initialize();
    admin.start();
    admin.postStart();
    admin.finish();
    // no list of running managed servers: nothing is known to be disconnected
    admin.finishPostListen();
    assertEquals(null, admin.getDisconnectedManagedServers());
    // Lists managed1 as running, one name per line; the next finishPostListen reads the file and
    // reports managed1 as disconnected.
    w = new FileWriter(new File(root, "running-managed-servers.txt"));
    w.write("managed1\n");
    w.close();
    admin.finishPostListen();
    assertEquals("managed1", admin.getDisconnectedManagedServers()[0]);
    assertFalse(admin.discoverManagedServer("managed1"));
    // auto-save on: shutdown writes the configuration back
    admin.shutdown();
    String saved = new String(java.nio.file.Files.readAllBytes(new File(root, "config.xml").toPath()), "UTF-8");
    // The XML declaration, and the double-quoted attribute where the input used single quotes,
    // show the file was written anew at shutdown.
    assertTrue(saved, saved.startsWith("<?xml") && saved.contains("AutoConfigurationSaveEnabled=\"true\""));
  }

  @Test
  public void aMissingConfigMakesTheDefaultDomain() throws Exception {
    // No config.xml is written here, so initialize creates a default one for the named server and
    // domain.
    Admin admin = Admin.getInstance();
    admin.initialize();
    assertTrue(new File(root, "config.xml").isFile());
    assertEquals("myserver", admin.getLocalServer().getName());
    // The default domain's thread pool of 15 differs from the 25 that config writes.
    assertEquals(15, admin.getLocalServer().getThreadPoolSize());
    assertNotNull(admin.getActiveDomain());
  }

  @Test
  public void anUnknownServerIsRefused() throws Exception {
    config("");
    // Set after setUp, so initialize looks for a server the file lacks, and the message must name
    // it.
    System.setProperty("weblogic.Name", "nosuchserver");
    try {
      Admin.getInstance().initialize();
      fail("started a server the domain doesn't configure");
    } catch (ConfigurationException expected) {
      assertTrue(expected.getMessage(), expected.getMessage().contains("nosuchserver"));
    }
  }

  @Test
  public void msiStartNeedsManagedServerIndependence() throws Exception {
    // Asks for a local-admin start; with no config.xml yet it is refused, and unlike a normal
    // start no default file is created.
    System.setProperty("weblogic.management.localAdmin", "true");
    try {
      Admin.getInstance().initialize();
      fail("MSI start without a cached configuration");
    } catch (ConfigurationException expected) {
      assertFalse(new File(root, "config.xml").exists());
    }
    Admin.reset();
    config("");
    try {
      Admin.getInstance().initialize();
      fail("MSI start with MSI disabled");
    } catch (ConfigurationException expected) {
      assertFalse(Admin.initialized);
    }
    Admin.reset();
    // With ManagedServerIndependenceEnabled on myserver the start succeeds, and the server is not
    // an admin server.
    config("ManagedServerIndependenceEnabled='true'");
    Admin admin = Admin.getInstance();
    admin.initialize();
    assertTrue(Admin.initialized);
    assertFalse(admin.isAdminServer());
    // The reconnect is expected to throw AdminServerReconnectException when no admin server
    // answers at that address.
    try {
      ((LocalAdminServerAdmin) admin).reconnectToAdminServer("127.0.0.1:7001");
      fail("reconnected to an admin server that isn't there");
    } catch (AdminServerReconnectException expected) {
    }
  }
}
