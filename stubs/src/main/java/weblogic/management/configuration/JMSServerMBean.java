// Stand-in for the application server type weblogic.management.configuration.JMSServerMBean: only the members its callers use.

package weblogic.management.configuration;

public interface JMSServerMBean extends weblogic.management.configuration.ConfigurationMBean {
  weblogic.management.configuration.JMSStoreMBean getPagingStore();
  weblogic.management.configuration.JMSStoreMBean getStore();
  weblogic.management.configuration.TargetMBean[] getTargets();
}
