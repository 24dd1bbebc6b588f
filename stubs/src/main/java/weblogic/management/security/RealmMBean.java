// Stand-in for the application server type weblogic.management.security.RealmMBean: only the members its callers use.

package weblogic.management.security;

public interface RealmMBean extends weblogic.management.WebLogicMBean {
  javax.management.ObjectName wls_getObjectName();
}
