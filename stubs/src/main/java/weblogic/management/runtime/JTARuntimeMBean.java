// Stand-in for the application server type weblogic.management.runtime.JTARuntimeMBean: only the members its callers use.

package weblogic.management.runtime;

public interface JTARuntimeMBean extends weblogic.management.runtime.RuntimeMBean {
  long getSecondsActiveTotalCount();
  long getTransactionCommittedTotalCount();
}
