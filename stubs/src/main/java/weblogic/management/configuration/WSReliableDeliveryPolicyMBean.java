// Stand-in for the application server type weblogic.management.configuration.WSReliableDeliveryPolicyMBean: only the members its callers use.

package weblogic.management.configuration;

public interface WSReliableDeliveryPolicyMBean extends weblogic.management.configuration.ConfigurationMBean {
  weblogic.management.configuration.JMSStoreMBean getStore();
}
