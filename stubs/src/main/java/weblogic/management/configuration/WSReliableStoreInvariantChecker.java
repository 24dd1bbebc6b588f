// Stand-in for the application server type weblogic.management.configuration.WSReliableStoreInvariantChecker: keeps
// the web service reliable store invariants; they are checked in full once the domain's MBeans are ready (the
// configuration has been loaded, see Admin.setConfigLoaded).

package weblogic.management.configuration;

public class WSReliableStoreInvariantChecker {
  public static boolean MBEANS_ARE_READY;
}
