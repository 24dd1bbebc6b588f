// Stand-in for the application server type weblogic.management.configuration.DomainMBean: only the members its callers use.

package weblogic.management.configuration;

public interface DomainMBean extends weblogic.management.configuration.ConfigurationMBean {
  weblogic.management.ApplicationManager getApplicationManager();
  String getConfigurationVersion();
  weblogic.management.configuration.SecurityConfigurationMBean getSecurityConfiguration();
  boolean isAutoConfigurationSaveEnabled();
  // member used by the SSL listener
  boolean isProductionModeEnabled();
}
