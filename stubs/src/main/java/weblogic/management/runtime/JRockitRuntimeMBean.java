// Stand-in for the application server type weblogic.management.runtime.JRockitRuntimeMBean: only the members its callers use.

package weblogic.management.runtime;

public interface JRockitRuntimeMBean extends weblogic.management.runtime.JVMRuntimeMBean {
}
