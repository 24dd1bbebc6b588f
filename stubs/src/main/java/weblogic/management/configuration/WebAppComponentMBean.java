// Stand-in for the application server type weblogic.management.configuration.WebAppComponentMBean: only the members its callers use.

package weblogic.management.configuration;

public interface WebAppComponentMBean extends weblogic.management.configuration.ComponentMBean, weblogic.management.configuration.WebDeploymentMBean {
  void addWebServer(weblogic.management.configuration.WebServerMBean a0);
}
