// Stand-in for the application server type weblogic.management.configuration.SecurityConfigurationMBean: only the members its callers use.

package weblogic.management.configuration;

public interface SecurityConfigurationMBean extends weblogic.management.configuration.ConfigurationMBean {
  weblogic.management.security.RealmMBean findDefaultRealm();
}
