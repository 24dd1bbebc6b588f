// Stand-in for the application server type weblogic.management.configuration.ExecuteQueueMBean: only the members its callers use.

package weblogic.management.configuration;

public interface ExecuteQueueMBean extends weblogic.management.configuration.ConfigurationMBean {
  void setDefaultedMBean(boolean a0);
  void setThreadCount(int a0) throws javax.management.InvalidAttributeValueException;
}
