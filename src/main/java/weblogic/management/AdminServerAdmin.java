/*
 * Runs the management layer on the administration server. `initialize` loads or generates the XML
 * configuration repository and registers the repository and Domain MBeans. It then parses the
 * domain into configuration MBeans, resolves the local `ServerMBean` into the shared static
 * `Admin.localServer` and gives each server a default execute queue. Later phases assume
 * `initialize` has set `mbeanHome`, `adminMBeanHome` and the repository: they add admin execute
 * queues, bind the MBean server and admin home in JNDI, register a one-shot configuration backup
 * listener and schedule periodic domain saves. Managed-server discovery is delegated to
 * `ManagedServerLocator`.
 */
package weblogic.management;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.Set;

import javax.management.Attribute;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.JMException;
import javax.management.JMRuntimeException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.Notification;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.kernel.Kernel;
import weblogic.logging.Loggable;
import weblogic.management.commo.Commo;
import weblogic.management.commo.SecurityParserHandler;
import weblogic.management.configuration.AdminServerMBean;
import weblogic.management.configuration.ConfigurationError;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.ExecuteQueueMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.internal.AdminMBeanHomeImpl;
import weblogic.management.internal.BootStrap;
import weblogic.management.internal.BootStrapConstants;
import weblogic.management.internal.ConfigLogger;
import weblogic.management.internal.DefaultDomainGenerator;
import weblogic.management.internal.DomainHandle;
import weblogic.management.internal.DomainRuntime;
import weblogic.management.internal.MBeanHomeImpl;
import weblogic.management.internal.ManagementLogger;
import weblogic.management.internal.RemoteMBeanServerImpl;
import weblogic.management.internal.SaveDomainTrigger;
import weblogic.management.internal.WLSParserHandler;
import weblogic.management.internal.xml.ConfigurationRepository;
import weblogic.management.internal.xml.ConfigurationRepositoryImpl;
import weblogic.management.logging.DomainLogHandler;
import weblogic.management.logging.WebLogicLogNotification;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.management.xml.ManagedServer;
import weblogic.security.internal.CompatabilityService;
import weblogic.t3.srvr.T3ServerServices;
import weblogic.time.common.ScheduledTriggerDef;
import weblogic.time.common.TimeRepeat;
import weblogic.time.common.TimeServicesDef;
import weblogic.time.common.TimeTriggerException;
import weblogic.utils.Debug;
import weblogic.version;

public class AdminServerAdmin extends Admin implements BootStrapConstants {

  /**
   * Name passed to `repository.findMBean` to locate the security section of the configuration;
   * `parseSecurity` parses below that node.
   */
  private static final String SECURITY_NODE_NAME = "Security";
  /**
   * Default periodic save interval of 300000 ms, used when `weblogic.management.saveDomainMillis`
   * is absent or not an integer.
   */
  private static final int SAVE_DOMAIN_INTERVAL_MILLIS_DEFAULT = 5 * 60 * 1000; // 5 minutes
  /**
   * Created in `initializePeriodicPersistence` during `finish`; it stays null before then, which
   * is why `shutdown` checks it.
   */
  private SaveDomainTrigger saveTrigger = null;
  /**
   * Set only when auto-save is enabled and obtaining the scheduled trigger succeeds; otherwise it
   * stays null.
   */
  private ScheduledTriggerDef schedDef;
  private AdminServer adminServer;
  private AdminServerMBean adminServerMBean;


  AdminServerAdmin() {
    super();
  }

  /**
   * Returns true as soon as one queue is named "weblogic.kernel.Default" or "default", ignoring
   * case, so a queue named "DEFAULT" counts; a null queue array yields false.
   */
  private static boolean isDefaultExecuteQueuePresent(ServerMBean s) {
    ExecuteQueueMBean[] eqs = s.getExecuteQueues();
    if (eqs == null) return false;
    for (int i = 0; i < eqs.length; i++) {
      String name = eqs[i].getName();
      if (name.equalsIgnoreCase("weblogic.kernel.Default") ||
          name.equalsIgnoreCase("default")) {
        return true;
      }
    }
    return false;
  }

  /**
   * Looks up the admin server MBean on first call and caches it in `adminServerMBean`. A failed
   * lookup becomes an `AssertionError` because the MBean is expected to exist. It needs
   * `mbeanHome`, which `initialize` sets.
   */
  public AdminServerMBean getAdminServer() {
    if ( adminServerMBean == null ) {
      try {
        WebLogicObjectName adminServerName = new WebLogicObjectName("Admin Server", "AdminServer", "weblogic");
        adminServerMBean = (AdminServerMBean) mbeanHome.getMBean(adminServerName);
      } catch ( InstanceNotFoundException infe) {
        throw new AssertionError("Admin server not found");
      } catch ( MalformedObjectNameException mone ) {
        throw new AssertionError("Admin server not found");
      }
    }
    return adminServerMBean;
  }

  /**
   * On intialize, the AdminServer, figures out from which local file to
   * bootstrap configuration
   **/
  public void initialize() throws MBeanCreationException,
                                  ConfigurationException,
                                  IOException {

    // Order matters here: `mbeanHome` and `adminMBeanHome` must exist before
    // `initializeRepository`, which uses both. The repository must be loaded before the local
    // server lookup and `ensureDefaultExecuteQueue`.
    super.initialize();

    //create AdminServer
    RemoteMBeanServerImpl mbs = new RemoteMBeanServerImpl("weblogic");
    adminServer = new AdminServer(mbs);

    // Now create the MBeanHome.
    mbeanHome = new MBeanHomeImpl(mbs, getServerName(), getDomainName());
    adminMBeanHome = new AdminMBeanHomeImpl(mbs, mbeanHome);

    // Create the repository that manages the XML files
    initializeRepository(mbs);

    if (Admin.DEBUG_ADMIN.isEnabled())
      Debug.say("domainName : " + getDomainName() +
                "  serverName : " + getServerName());

    // Migrate old user configurations once the domain configuration
    // has been loaded.
    if (!isLocalAdminServer()) CompatabilityService.migrate(adminMBeanHome,
                                                            getDomain());

    ((AdminMBeanHomeImpl)adminMBeanHome).updateLocalServer();
    // Make sure Default exists
    ensureDefaultExecuteQueue();

    // Runs after the repository has been parsed, so a missing ServerMBean means the server name
    // from bootstrap or the parsed file is absent from the domain. That case is logged and turned
    // into a `ConfigurationException`.
    try {
      // Search the domain for a ServerMBean with the name of the
      // local server
      WebLogicObjectName serverName =
        new WebLogicObjectName(getServerName(), "Server", getDomainName());
      Admin.localServer = (ServerMBean) this.mbeanHome.getMBean(serverName);

    } catch(MalformedObjectNameException mone) {
        throw new ConfigurationException(mone);
    }
	catch(InstanceNotFoundException inf) {

      // The local server is not configured in the domain
      Loggable l = ConfigLogger.logServerNotConfiguredInDomainLoggable(
                                  getServerName(), getDomainName(),
                                  BootStrap.getConfigFileName()
                                  );
      l.log();
      throw new ConfigurationException(l.getMessage());
    }

    // Replaces the `Admin.localServer` value found above with the server's "ServerConfig" MBean
    // and sets the active domain.
    initializeConfigurationMBeans(mbs);
    // On a local admin server, `initialized` is left false here;
    // `LocalAdminServerAdmin.initialize` sets it only after its own check passes.
    if (!isLocalAdminServer()) {
      Admin.initialized = true;
    }
  }

  /**
   * Start
   **/
  public void start()
                    throws ConfigurationException {

    super.start();
    // Adds two dedicated admin queues, with 2 threads for HTTP and 3 for RMI.
    Kernel.addExecuteQueue("weblogic.admin.HTTP", "__weblogic_admin_html_queue",2);
    Kernel.addExecuteQueue("weblogic.admin.RMI", "__weblogic_admin_rmi_queue", 3);

    // start monitoring the domain
    DomainRuntime.initialize(getDomainName(), System.currentTimeMillis());
  }


  public void postStart()
                        throws ConfigurationException {

    super.postStart();

    // Bindings are not replicated, and intermediate contexts are created for the dotted names.
    try {
      Environment env = new Environment();
      env.setReplicateBindings(false);
      env.setCreateIntermediateContexts(true);

      Context ctx = env.getInitialContext();
      ctx.bind("weblogic.management.server", this.adminMBeanHome.getMBeanServer());
      ctx.bind("weblogic.management.adminhome", this.adminMBeanHome);
    } catch (NamingException ne) {
      throw new ConfigurationException(ne);
    }

    // Registers with the repository from `Admin.getRepository`, which is the one
    // `initializeRepository` created.
    registerForConfigurationBackup(Admin.getRepository());
  }

  public void finish()
                     throws ConfigurationException {

    // A failure to create the domain log handler is only logged, so `finish` still runs.
    try {
      DomainLogHandler.initialize();
    } catch (weblogic.management.ManagementException me) {
      ManagementLogger.logErrorCreatingDomainLogHandler(me);
    }

    super.finish();
    // A domain without a configuration version only gets a warning naming the release build
    // version.
    if( getDomain().getConfigurationVersion() == null ) {
      ManagementLogger.logWarningDomainVersionDefaulted(this.domainName, version.getReleaseBuildVersion());
    }
    // Periodic saves are scheduled only after `super.finish` has completed.
    initializePeriodicPersistence();
  }

  public void finishPostListen() {
    // Discovery runs only on a non-local admin server. `Boolean.valueOf` treats any property value
    // other than "true" (ignoring case) as false, so for example "yes" disables discovery.
    if (!isLocalAdminServer()) {
        if (Boolean.valueOf((System.getProperty("weblogic.management.discover", "true"))).booleanValue()) {
            discoverManagedServers();
        }
    }
  }

  public void shutdown() {
    // Performs one final save by running the trigger directly with a null argument, then cancels
    // the repeating schedule. If no schedule was created, only the save runs.
    if (saveTrigger != null && getDomain().isAutoConfigurationSaveEnabled()) {
      saveTrigger.trigger(null);
      if (schedDef != null) {
        try {
          schedDef.cancel();
        } catch (TimeTriggerException tte) {
          throw new AssertionError("Unable to cancel SaveDomainTrigger during shutdown");
        }
      }
    }
  }

  public void reconnectToAdminServer(String adminHost)
    throws AdminServerReconnectException {

    // Always throws on the admin server; `LocalAdminServerAdmin` overrides this to reconnect.
    throw new AssertionError(
      "reconnectToAdminServer(" + adminHost +
      "): This method should never be called on AdminServer");

  }

    public void discoverManagedServers() {

        // Immediately return if the admin server is the only server
        int numServerBeans = adminMBeanHome.getMBeansByType("Server").size();

        // A count of exactly 1 means the only configured server is this one, so there is nothing
        // to discover.
        if(numServerBeans == 1)
            return;

        ManagementLogger.logDiscoverManagedServerStarted();
    try {
            // A `FileNotFoundException` from the locator is logged with its own message; any other
            // exception is logged as a discovery error and then swallowed.
            ManagedServerLocator.getInstance().discoverAllKnownServers();
        } catch (FileNotFoundException ex) {
            ManagementLogger.logRunningManagedXMLFileNotFound();
        } catch (Exception ex) {
            ManagementLogger.logErrorStartingManagedServerDiscovery(ex);
    }
  }

    /**
     *  Discover the specified managed server.
     */

    public boolean discoverManagedServer(String serverName) {

        ManagedServerLocator msl = null;

        // Returns the locator's success flag after discovery. Any exception is logged and yields
        // false.
        try {
            msl = ManagedServerLocator.getInstance();

            msl.discoverManagedServer(serverName);
      return msl.isMSDiscoverySuccessful();

        } catch (FileNotFoundException ex) {
            ManagementLogger.logRunningManagedXMLFileNotFound();
        } catch (Exception ex) {
            ManagementLogger.logErrorStartingManagedServerDiscovery(ex);
        }
    return false;
  }


    /**
     * Unlike the name-based variant, a `FileNotFoundException` from `getInstance` falls back to a
     * new locator, so discovery of the given server still proceeds.
     */
    public boolean discoverManagedServer(ManagedServer ms) {

        ManagedServerLocator msl = null;
        try {
            msl = ManagedServerLocator.getInstance();
        } catch (FileNotFoundException ex) {
            msl = new ManagedServerLocator();
        } catch (Exception ex1) {
            ManagementLogger.logErrorStartingManagedServerDiscovery(ex1);
            return false;
        }

        try {
            msl.discoverManagedServer(ms);
            return msl.isMSDiscoverySuccessful();
        } catch (Exception e) {
            ManagementLogger.logErrorStartingManagedServerDiscovery(e);
            return false;
        }
    }

    /**
     * Returns the locator's disconnected server names, or null when the locator or the names
     * cannot be obtained.
     */
    public Object[] getDisconnectedManagedServers() {
        Object[] disconnectedServerNames = null;
        ManagedServerLocator msl = null;

        try {
            msl = ManagedServerLocator.getInstance();
            disconnectedServerNames = msl.getDisconnectedServerNames();
        } catch (FileNotFoundException ex) {
            ManagementLogger.logRunningManagedXMLFileNotFound();
        } catch (Exception ex) {
            // Ignored; null is returned when the disconnected servers
            // cannot be retrieved.
        }

        return disconnectedServerNames;
    }


    /**
     * Starts the domain's application manager once the base class has started its own.
     */
    protected void startApplicationManager() throws MBeanCreationException {
        super.startApplicationManager();
            getDomain().getApplicationManager().start();
    }

    /**
     * If the security node does not exist yet, it is looked up again. Commo types are initialized
     * before security parsing and instances after it. With `config` false, as when a default
     * configuration was generated, security parsing is skipped. Any failure is wrapped in a
     * `ConfigurationException`.
     */
    protected void initializeCommo(ConfigurationRepository repository, boolean config) throws ConfigurationException {
        if (Admin.DEBUG_COMMO_ADMIN.isEnabled())
            Debug.say("Initializing Commo for Admin server, " + getServerName());

        if (!getSecurityNode().exists()) {
            setSecurityNode(repository.findMBean(SECURITY_NODE_NAME, null));
        }

        RemoteMBeanServer mbs = mbeanHome.getMBeanServer();
        try {
            Commo.initTypes(mbs);
            if (config) {
	      parseSecurity(repository);
            }
            Commo.initInstances(mbs);
            if (Admin.DEBUG_COMMO_ADMIN.isEnabled())
                Debug.say("Done with initializing of Commo for Admin Server, " + getServerName());
        } catch (Exception e) {
            throw new ConfigurationException(e.getMessage(), e);
        }
    }

    /**
     * Registers the configuration MBeans found for this server's name. The version update and
     * system-property overrides are then applied to the "ServerConfig" MBean, not to the earlier
     * lookup result.
     */
    private void initializeConfigurationMBeans(RemoteMBeanServer mbs) throws ConfigurationException,
                                                                             RemoteException {

    try {

      Set s = mbs.getMBeans(getServerName());
      registerConfigMBeans(s);

      Admin.localServer =
          (ServerMBean) mbeanHome.getConfigurationMBean(getServerName(), "ServerConfig");

      setActiveDomain((DomainMBean) mbeanHome.getConfigurationMBean(getDomainName(),"DomainConfig"));

      updateServerVersion();
      configureFromSystemProperties(Admin.localServer);

    } catch(InstanceNotFoundException infe) {
      throw new ConfigurationException(infe);
    }
  }

  //
  // Parse the domain configuration
  //
  private DomainHandle parse(ConfigurationRepository repository, RemoteMBeanServerImpl mbs) throws IOException,
                                                                                                ConfigurationException {
    // Parses the repository through the security node with a `WLSParserHandler`. It then points
    // the Domain's Repository attribute at the "Default" Repository MBean registered by
    // `makeRepositoryMBean`. A `ConfigurationException` passes through unchanged; any other
    // exception is wrapped.
    try {
      DomainHandle domainHandle = null;
      WLSParserHandler parser = new WLSParserHandler(getServerName(), getDomainName(), mbs);
      domainHandle = (DomainHandle) repository.parseThrough(getSecurityNode(), parser);
      // Set the Repository attribute of Domain
      WebLogicObjectName repositoryName = new WebLogicObjectName("Default", "Repository", "weblogic");
      mbeanHome.getMBeanServer().setAttribute(getDomain().getObjectName(),
                                              new Attribute("Repository", repositoryName));
      return domainHandle;
    }

    catch (ConfigurationException ce) {
      throw ce;
    }
    catch (Exception e) {
      // Wrap all the parsing exceptions in a configurationException

      throw new ConfigurationException(e);
    }

  }

  /**
   * The repository is shared through `Admin.setRepository` and the MBean server before loading. If
   * the file is missing, a local admin server fails, because it needs its cached copy. Otherwise a
   * default domain is generated and saved, and parsing is skipped.
   */
  private void initializeRepository(RemoteMBeanServerImpl mbs) throws ConfigurationException, IOException, MBeanCreationException {

    boolean parse = true;
    File configFile = BootStrap.getConfigFile();

    // First of all set the ServerName and DomainName from BootStrap.
    setDomainName(BootStrap.getDomainName());
    setServerName(BootStrap.getServerName());

    // Continue initializing the repository
    ConfigurationRepositoryImpl repository = new ConfigurationRepositoryImpl(configFile);
    Admin.setRepository(repository);
    mbs.setRepository(repository);
    try {
      // This may throw a FileNotFound exception
      repository.load();
    } catch (FileNotFoundException fnfe) {

      parse = false;
      if (Admin.isLocalAdminServer) {
        // The cached configuration of the AdminServer cannot be found
        throw new ConfigurationException(
                                         "Cannot find cached configuration-file: " +
                                         configFile +
                                         ". This file is required to start managed servers in MSI mode");
      }


      // If we are here then we need to create a default configuration
      Admin.setCreatingDefaultConfig(true);
      // Hopefully these are the default domain and server names we need
      if (getDomainName() == null) setDomainName("mydomain");
      // Fallback names apply only when bootstrap supplied none.
      if (getServerName() == null) setServerName("myserver");

      // Generate the document
      repository.initialize();
      // The creating-default-config flag is true only while the document is being generated.
      DefaultDomainGenerator.generate(configFile, getDomainName(), getServerName(), getTimestamp1(), getTimestamp2());
      Admin.setCreatingDefaultConfig(false);
      repository.save();
    }

    // Runs for both a loaded and a freshly generated repository.
    setSecurityNode(repository.findMBean(SECURITY_NODE_NAME,null));

    try {
      // Any JMX failure while registering the repository MBean is treated as an assertion failure.
      makeRepositoryMBean(repository);
    } catch (MalformedObjectNameException mfe) {
      throw new AssertionError(mfe);
    } catch (InstanceAlreadyExistsException iae) {
      throw new AssertionError(iae);
    } catch (MBeanRegistrationException mre) {
      throw new AssertionError(mre);
    } catch (NotCompliantMBeanException ncme) {
      throw new AssertionError(ncme);
    } catch (InstanceNotFoundException inf) {
      throw new AssertionError(inf);
    }

    String name = "weblogic";
    // The Domain admin MBean named "weblogic" is created before parsing.
    mbeanHome.getMBeanServer().createAdminMBean( name, "Domain", name, null);

    if (parse) {
      // Do parsing
      System.setProperty("weblogic.mbeanLegalClause.ByPass", "true");
      DomainHandle domainHandle = parse(repository, mbs);
      Admin.setConfigLoaded();
      System.setProperty("weblogic.mbeanLegalClause.ByPass", "false");

      // Take the names from the parsed configuration
      setDomainName(domainHandle.getDomainName());
      setServerName(domainHandle.getServerName());
    }
    // `parse` is false when a default configuration was generated, so Commo then skips security
    // parsing.
    initializeCommo(repository, parse);
  }

	private void parseSecurity(ConfigurationRepository repository)
		throws IOException, ConfigurationException
	{
		// When the security node does not exist, nothing is parsed.
		SecurityParserHandler parser = new SecurityParserHandler();
		if (getSecurityNode().exists())
			repository.parseBelow(getSecurityNode(), parser);
	}

    /**
     * An interval of "60000" gives a one-minute repeat, while "abc" is logged and the 300000 ms
     * default is kept. The trigger is always created, so `shutdown` can run it. It is scheduled
     * only if auto-save is enabled, and a scheduling failure is only logged.
     */
    private void initializePeriodicPersistence() {
        String millisToWaitString =
            System.getProperty("weblogic.management.saveDomainMillis");
        int millisToWait = SAVE_DOMAIN_INTERVAL_MILLIS_DEFAULT;
        if (millisToWaitString != null) {
            try {
                millisToWait = Integer.parseInt(millisToWaitString);
            } catch (NumberFormatException nfe) {
                ConfigLogger.logInValidPersistenceInterval(
                    "weblogic.management.saveDomainMillis",
                    millisToWaitString,
                    Integer.toString(SAVE_DOMAIN_INTERVAL_MILLIS_DEFAULT)
                );
            }
        }
        saveTrigger = new SaveDomainTrigger(adminMBeanHome);
        if (getDomain().isAutoConfigurationSaveEnabled()) {
            TimeRepeat tr = new TimeRepeat(millisToWait);
            TimeServicesDef tsd = new T3ServerServices();
            try {
                schedDef = tsd.getScheduledTrigger(tr, saveTrigger);
                schedDef.schedule();
            } catch (TimeTriggerException tte) {
                ManagementLogger.logCreateTriggerFailed(tte);
            }
        }
    }

  /**
   * Adds a listener to the log broadcaster runtime MBean, with the repository as handback. On the
   * first notification the filter accepts, it backs up the repository and the Commo configuration,
   * then removes itself, so the backup happens once.
   */
  private void registerForConfigurationBackup(final ConfigurationRepository repository) {
    try {
      // Register the listener with the LogBroadcaster of the server
      final WebLogicMBean broadcaster =
          mbeanHome.getRuntimeMBean("TheLogBroadcaster", "LogBroadcasterRuntime");
      NotificationListener nl = new NotificationListener() {
        MBeanServer server = null;

        public void setMBeanServer(MBeanServer server) {
          this.server = server;
        }

        public void handleNotification(Notification notification,
                                       Object handback) {
          try {
            ((ConfigurationRepository)handback).backup();
          } catch (ConfigurationException ce) {
            throw new RuntimeException(ce);
          }

          try {
            // A `JMException` from the Commo backup ends with its stack trace printed, and
            // handling continues to the removal below.
            Commo.backupCommoConfiguration(getDomainName());
          } catch (JMException jme) {
            try {
              // convert the stack trace to a string for the message
              ByteArrayOutputStream baos = new ByteArrayOutputStream();
              PrintStream pws = new PrintStream(baos);
              jme.printStackTrace(pws);
              pws.flush();
              baos.flush();
              String jme_stack_string = baos.toString();
              JMRuntimeException jmre =
                  new JMRuntimeException("Exception saving Commo config after boot: " +
                                         jme_stack_string);
              throw jmre;
            } catch (Exception e) {
              jme.printStackTrace();
            }
          }
          try {
            // Removal happens after both backups, which keeps the listener one-shot.
            broadcaster.removeNotificationListener(this);
          } catch (ListenerNotFoundException lnfe) {
            lnfe.printStackTrace();
          }
        }
      };
      NotificationFilter nf = new NotificationFilter() {

		private static final long serialVersionUID = -8387503188727245626L;

		// Accepts only `WebLogicLogNotification` instances whose message id is 329, 330, 331 or
		// 332; every other notification is rejected.
		public boolean isNotificationEnabled(Notification notification) {
          if (notification instanceof WebLogicLogNotification) {
            int messageId = ((WebLogicLogNotification)notification).getMessageId();
            if (messageId == 329 || messageId == 330 ||
                messageId == 331 || messageId == 332) {
              return true;
            }
          }
          return false;
        }
      };

      // A missing broadcaster MBean is raised as a `ConfigurationError` rather than a checked
      // exception.
      broadcaster.addNotificationListener(nl, nf, repository);
    } catch (InstanceNotFoundException inf) {
      throw new ConfigurationError(inf);
    }
  }


  /**
   * Each server in the domain that lacks a default queue gets a "weblogic.kernel.Default"
   * ExecuteQueue created under it and marked as defaulted. The server's thread pool size is copied
   * only when positive: a pool size of 15 gives 15 threads, while 0 leaves the queue's own thread
   * count.
   */
  private void ensureDefaultExecuteQueue()
          throws ConfigurationException {

    Set serverMBeans = mbeanHome.getMBeansByType("Server", getDomainName());
    Iterator it = serverMBeans.iterator();
    while (it.hasNext()) {
      ServerMBean sc = (ServerMBean) it.next();
      if (!isDefaultExecuteQueuePresent(sc)) {
        int defaultThreadCount = sc.getThreadPoolSize();
        try {
          ExecuteQueueMBean defEqmb =
              (ExecuteQueueMBean) adminMBeanHome.createAdminMBean(
                      "weblogic.kernel.Default",
                      "ExecuteQueue", getDomainName(), sc);
          // Mark the queue as defaulted
          defEqmb.setDefaultedMBean(true);
          if (defaultThreadCount > 0)
            defEqmb.setThreadCount(defaultThreadCount);
        } catch (MBeanCreationException e) {
          throw new ConfigurationException(e);
        } catch (InvalidAttributeValueException e) {
          throw new ConfigurationException(e);
        }
      }
    }
  }


  /**
   * Registers the repository under the "Default" Repository name only when that name is not
   * already registered.
   */
  private void makeRepositoryMBean(ConfigurationRepositoryImpl standard)
      throws MalformedObjectNameException, InstanceAlreadyExistsException,
             MBeanRegistrationException, NotCompliantMBeanException,
             InstanceNotFoundException {

    // Register the Repository MBean for weblogic with the Configuration Beans
    WebLogicObjectName wln =
        new WebLogicObjectName("Default", "Repository", "weblogic");
    RemoteMBeanServer mserver = adminMBeanHome.getMBeanServer();
    if (!mserver.isRegistered(wln)) {
      mserver.registerMBean(standard, wln);
    }
  }

    /**
     * Depends on `Admin.localServer`, which is set during `initialize`; before then it is null.
     */
    public ServerRuntimeMBean getAdminServerRuntimeMBean() {
        return Admin.localServer.getServerRuntime();
    }

}
