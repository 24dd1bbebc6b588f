// Stand-in for the application server type weblogic.management.configuration.WSReliableStoreInvariantChecker: only the members its callers use.

package weblogic.management.configuration;

public class WSReliableStoreInvariantChecker {
  protected static boolean MBEANS_ARE_READY;
  public WSReliableStoreInvariantChecker() {}
}
