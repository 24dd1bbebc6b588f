// Stand-in for the application server type weblogic.management.security.authorization.AuthorizerMBean:
// a kind of security provider the console classifies by; no members are called.

package weblogic.management.security.authorization;

public interface AuthorizerMBean extends weblogic.management.WebLogicMBean {
}
