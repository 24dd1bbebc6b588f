// Stand-in for the application server type weblogic.management.configuration.SSLMBean: only the members its callers use.

package weblogic.management.configuration;

public interface SSLMBean extends weblogic.management.configuration.ConfigurationMBean {
  String getServerCertificateFileName();
  String getServerCertificateChainFileName();
  boolean isClientCertificateEnforced();
  boolean isTwoWaySSLEnabled();
  int getExportKeyLifespan();
  String[] getCiphersuites();
}
