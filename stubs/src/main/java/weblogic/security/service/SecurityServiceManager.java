// Stand-in for the application server's security service registry, per realm and service type.
package weblogic.security.service;

import java.util.HashMap;
import java.util.Map;

import weblogic.security.acl.internal.AuthenticatedSubject;

public final class SecurityServiceManager {
    private static final Map services = new HashMap();

    private SecurityServiceManager() {
    }

    public static synchronized void registerSecurityService(String realm, SecurityService.ServiceType type,
                                                            SecurityService service) {
        services.put(realm + "/" + type, service);
    }

    public static boolean isSecurityServiceInitialized() {
        return true;
    }

    public static synchronized SecurityService getSecurityService(AuthenticatedSubject kernelId, String realm,
                                                                  SecurityService.ServiceType type)
        throws InvalidParameterException, NotYetInitializedException {
        if (kernelId == null) throw new InvalidParameterException("no kernel identity");
        SecurityService s = (SecurityService) services.get(realm + "/" + type);
        if (s == null) throw new NotYetInitializedException(type + " of realm " + realm);
        return s;
    }
}
