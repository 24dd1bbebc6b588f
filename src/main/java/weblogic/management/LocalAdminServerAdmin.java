/*
 * Runs the admin-server bootstrap locally on a server that must have managed server independence
 * enabled. Reconnection is delegated to a helper, and managed-server discovery only logs an error.
 */
package weblogic.management;

import java.io.IOException;

import weblogic.logging.Loggable;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.internal.ConfigLogger;
import weblogic.management.internal.ManagementLogger;

class LocalAdminServerAdmin extends AdminServerAdmin {



  LocalAdminServerAdmin() {
    super();
  }

  /**
   * Initializes as the AdminServer and requires managed server
   * independence to be enabled on the local server.
   **/
  public void initialize() throws ConfigurationException,
                                  MBeanCreationException,
                                  IOException {

    super.initialize();

    // `super.initialize` has set `Admin.localServer`. Without managed server independence, startup
    // is logged and aborted before `initialized` is set.
    if (!Admin.localServer.isManagedServerIndependenceEnabled()) {
      Loggable l = ConfigLogger.logMSINotEnabledLoggable(getServerName());
      l.log();
      throw new ConfigurationException(l.getMessage());
    }
    Admin.initialized = true;
  }

  public void reconnectToAdminServer(String adminHost)
    throws AdminServerReconnectException {

    reconnectToAdminServerHelper(adminHost, null);

  }

  public void discoverManagedServers() {

    ManagementLogger.logDiscoverManagedServerNotAdminError();

  }

}
