// Stand-in for the application server type weblogic.security.internal.CompatabilityService: only the members its callers use.

package weblogic.security.internal;

public class CompatabilityService {
  public CompatabilityService() {}
  public static void migrate(weblogic.management.MBeanHome a0, weblogic.management.configuration.DomainMBean a1) {}
}
