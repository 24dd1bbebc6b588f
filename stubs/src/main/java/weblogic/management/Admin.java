// Stand-in for the application server type weblogic.management.Admin: the server's management bootstrap.
// getInstance() plays the host's factory: it creates the admin server's Admin (AdminServerAdmin), or its MSI form
// (LocalAdminServerAdmin) when -Dweblogic.management.localAdmin=true. The base class keeps the state the
// subclasses read and write (homes, names, the repository, the active domain).

package weblogic.management;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.MalformedObjectNameException;

import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.internal.xml.ConfigurationNode;
import weblogic.management.internal.xml.ConfigurationRepository;

public class Admin {
  protected static final DebugFlag DEBUG_ADMIN = new DebugFlag("weblogic.debug.DebugAdmin");
  protected static final DebugFlag DEBUG_COMMO_ADMIN = new DebugFlag("weblogic.debug.DebugCommoAdmin");

  protected static ServerMBean localServer;
  protected static boolean initialized;
  protected static boolean isLocalAdminServer;

  private static Admin instance;
  private static ConfigurationRepository repository;

  protected MBeanHome mbeanHome;
  protected MBeanHome adminMBeanHome;
  protected String domainName;
  private String serverName;
  private DomainMBean activeDomain;
  private ConfigurationNode securityNode;
  private final long startTime = System.currentTimeMillis();

  public Admin() {}

  public static synchronized Admin getInstance() {
    if (instance == null) {
      isLocalAdminServer = Boolean.getBoolean("weblogic.management.localAdmin");
      instance = isLocalAdminServer ? new LocalAdminServerAdmin() : new AdminServerAdmin();
    }
    return instance;
  }

  /** Forgets the current instance and its state, so the next getInstance() starts over. */
  public static synchronized void reset() {
    instance = null;
    localServer = null;
    initialized = false;
    isLocalAdminServer = false;
    repository = null;
    weblogic.management.configuration.WSReliableStoreInvariantChecker.MBEANS_ARE_READY = false;
  }

  /** Takes the server's and the domain's names from the boot settings. */
  public void initialize() throws ConfigurationException, MBeanCreationException, IOException {
    setServerName(weblogic.management.internal.BootStrap.getServerName());
    setDomainName(weblogic.management.internal.BootStrap.getDomainName());
  }

  /** Starts the server's log broadcaster (the runtime MBean TheLogBroadcaster) and the application manager. */
  public void start() throws ConfigurationException {
    try {
      if (mbeanHome != null) {
        mbeanHome.createAdminMBean("TheLogBroadcaster", "LogBroadcasterRuntime", domainName, null);
      }
      startApplicationManager();
    } catch (MBeanCreationException e) {
      throw new ConfigurationException(e);
    }
  }

  public void postStart() throws ConfigurationException {
  }

  public void finish() throws ConfigurationException {
  }

  /**
   * Empty in this stub, so start() creates only the log broadcaster MBean and starts no
   * application manager.
   */
  protected void startApplicationManager() throws MBeanCreationException {
  }

  public boolean isLocalAdminServer() {
    return isLocalAdminServer;
  }

  public boolean isAdminServer() {
    return this instanceof AdminServerAdmin && !isLocalAdminServer;
  }

  public ServerMBean getLocalServer() {
    return localServer;
  }

  public MBeanHome getMBeanHome() {
    return mbeanHome;
  }

  public MBeanHome getAdminMBeanHome() {
    return adminMBeanHome;
  }

  public String getDomainName() {
    return domainName;
  }

  public void setDomainName(String domainName) {
    this.domainName = domainName;
  }

  public String getServerName() {
    return serverName;
  }

  public void setServerName(String serverName) {
    this.serverName = serverName;
  }

  public DomainMBean getActiveDomain() {
    return activeDomain;
  }

  public void setActiveDomain(DomainMBean domain) {
    this.activeDomain = domain;
  }

  /** The active domain, or before one is set, the Domain MBean named after the domain. */
  public DomainMBean getDomain() {
    if (activeDomain != null || mbeanHome == null || domainName == null) return activeDomain;
    try {
      return (DomainMBean) mbeanHome.getMBean(new WebLogicObjectName(domainName, "Domain", domainName));
    } catch (InstanceNotFoundException e) {
      return null;
    } catch (MalformedObjectNameException e) {
      return null;
    }
  }

  public static ConfigurationRepository getRepository() {
    return repository;
  }

  public static void setRepository(ConfigurationRepository r) {
    repository = r;
  }

  public ConfigurationNode getSecurityNode() {
    return securityNode;
  }

  public void setSecurityNode(ConfigurationNode node) {
    this.securityNode = node;
  }

  public static void setConfigLoaded() {
    weblogic.management.configuration.WSReliableStoreInvariantChecker.MBEANS_ARE_READY = true;
  }

  public static void setCreatingDefaultConfig(boolean creating) {
  }

  public void registerConfigMBeans(Set mbeans) {
  }

  public void updateServerVersion() {
  }

  public void configureFromSystemProperties(ServerMBean server) {
  }

  public String getTimestamp1() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(startTime));
  }

  public String getTimestamp2() {
    return Long.toString(startTime);
  }

  public void reconnectToAdminServerHelper(String adminHost, Object admin) throws AdminServerReconnectException {
    // Always throws here: adminHost is never contacted and the admin argument is ignored, so no
    // reconnection can ever succeed in this stub.
    throw new AdminServerReconnectException("no admin server can be reached at " + adminHost);
  }

  public static class DebugFlag {
    private final String property;

    public DebugFlag(String property) {
      this.property = property;
    }

    public boolean isEnabled() {
      return Boolean.getBoolean(property);
    }
  }
}
