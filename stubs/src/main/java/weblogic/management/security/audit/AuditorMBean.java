// Stand-in for the application server type weblogic.management.security.audit.AuditorMBean:
// a kind of security provider the console classifies by; no members are called.

package weblogic.management.security.audit;

public interface AuditorMBean extends weblogic.management.WebLogicMBean {
}
