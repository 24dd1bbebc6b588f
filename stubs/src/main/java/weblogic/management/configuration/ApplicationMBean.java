// Stand-in for the application server type weblogic.management.configuration.ApplicationMBean: only the members its callers use.

package weblogic.management.configuration;

public interface ApplicationMBean extends weblogic.management.configuration.ConfigurationMBean {
  weblogic.management.configuration.ComponentMBean[] getComponents();
  String getPath();
  boolean isInternalApp();
  void load(boolean a0);
  void setPath(String a0);
}
