// Stand-in for the application server type weblogic.management.runtime.ExecuteQueueRuntimeMBean: only the members its callers use.

package weblogic.management.runtime;

public interface ExecuteQueueRuntimeMBean extends weblogic.management.runtime.RuntimeMBean {
}
