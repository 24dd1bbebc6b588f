// Stand-in for the application server's security service registry, per realm and service type (none registered).
package weblogic.security.service;

import weblogic.security.acl.internal.AuthenticatedSubject;

public final class SecurityServiceManager {
    private SecurityServiceManager() {
    }

    public static boolean isSecurityServiceInitialized() {
        // Fixed to true in this stub, though getSecurityService here never returns a service;
        // WebLogic reports whether its security services have started.
        return true;
    }

    public static synchronized SecurityService getSecurityService(AuthenticatedSubject kernelId, String realm,
                                                                  SecurityService.ServiceType type)
        throws InvalidParameterException, NotYetInitializedException {
        if (kernelId == null) throw new InvalidParameterException("no kernel identity");
        // No security service is registered here.
        throw new NotYetInitializedException(type + " of realm " + realm);
    }
}
