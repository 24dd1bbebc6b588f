// Stand-in for the application server's privileged actions: the kernel identity.
package weblogic.security.service;

import java.security.PrivilegedAction;

import weblogic.security.acl.internal.AuthenticatedSubject;

/**
 * Every action returns one shared subject named <kernel>.
 */
public final class PrivilegedActions {
    private static final AuthenticatedSubject KERNEL = new AuthenticatedSubject("<kernel>");

    private PrivilegedActions() {
    }

    public static PrivilegedAction getKernelIdentityAction() {
        return new PrivilegedAction() {
            public Object run() {
                return KERNEL;
            }
        };
    }
}
