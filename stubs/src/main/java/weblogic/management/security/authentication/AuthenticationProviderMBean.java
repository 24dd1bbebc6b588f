// Stand-in for the application server type weblogic.management.security.authentication.AuthenticationProviderMBean:
// a kind of security provider the console classifies by; no members are called.

package weblogic.management.security.authentication;

public interface AuthenticationProviderMBean extends weblogic.management.WebLogicMBean {
}
