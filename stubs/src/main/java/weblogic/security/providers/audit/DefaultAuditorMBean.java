// Stand-in for the application server type weblogic.security.providers.audit.DefaultAuditorMBean: only the members its callers use.

package weblogic.security.providers.audit;

public interface DefaultAuditorMBean extends weblogic.management.security.audit.AuditorMBean {
}
