// Stand-in for the application server type weblogic.management.runtime.TaskRuntimeMBean: only the members its callers use.

package weblogic.management.runtime;

public interface TaskRuntimeMBean extends weblogic.management.runtime.RuntimeMBean {
}
