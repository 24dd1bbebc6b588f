// Stand-in for the application server type weblogic.management.runtime.JVMRuntimeMBean: only the members its callers use.

package weblogic.management.runtime;

public interface JVMRuntimeMBean extends weblogic.management.runtime.RuntimeMBean {
  long getHeapSizeCurrent();
}
