// Stand-in for the application server type weblogic.management.runtime.ServerRuntimeMBean: only the members its callers use.

package weblogic.management.runtime;

public interface ServerRuntimeMBean extends weblogic.management.runtime.RuntimeMBean {
  weblogic.management.runtime.ExecuteQueueRuntimeMBean getExecuteQueueRuntime();
  weblogic.management.runtime.JTARuntimeMBean getJTARuntime();
  weblogic.management.runtime.JVMRuntimeMBean getJVMRuntime();
}
