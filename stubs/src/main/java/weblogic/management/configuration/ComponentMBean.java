// Stand-in for the application server type weblogic.management.configuration.ComponentMBean: only the members its callers use.

package weblogic.management.configuration;

public interface ComponentMBean extends weblogic.management.configuration.ConfigurationMBean {
  void addTarget(weblogic.management.configuration.TargetMBean a0);
  weblogic.management.configuration.ApplicationMBean getApplication();
  String getURI();
  void setURI(String a0);
}
