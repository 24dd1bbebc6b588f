// Stand-in for the application server type weblogic.management.runtime.RuntimeMBean: only the members its callers use.

package weblogic.management.runtime;

public interface RuntimeMBean extends weblogic.management.WebLogicMBean {
}
