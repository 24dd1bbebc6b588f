// Stand-in for the application server type weblogic.management.security.authentication.AuthenticatorMBean: only the members its callers use.

package weblogic.management.security.authentication;

public interface AuthenticatorMBean extends AuthenticationProviderMBean {
}
