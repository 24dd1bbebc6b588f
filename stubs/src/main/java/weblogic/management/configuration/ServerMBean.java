// Stand-in for the application server type weblogic.management.configuration.ServerMBean: only the members its callers use.

package weblogic.management.configuration;

public interface ServerMBean extends weblogic.management.configuration.TargetMBean {
  weblogic.management.configuration.ExecuteQueueMBean[] getExecuteQueues();
  weblogic.management.configuration.WSReliableDeliveryPolicyMBean getReliableDeliveryPolicy();
  weblogic.management.runtime.ServerRuntimeMBean getServerRuntime();
  int getThreadPoolSize();
  boolean isManagedServerIndependenceEnabled();
  weblogic.management.runtime.ServerRuntimeMBean lookupServerRuntime();
  // members used by the SSL listener
  weblogic.management.configuration.SSLMBean getSSL();
  String getRootDirectory();
  weblogic.management.configuration.ServerDebugMBean getServerDebug();
  int getAcceptBacklog();
}
