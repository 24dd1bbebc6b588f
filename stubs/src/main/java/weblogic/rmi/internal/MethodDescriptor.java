// Stand-in for the application server's method descriptor: the remote Method and its call flags.
package weblogic.rmi.internal;

import java.lang.reflect.Method;

import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;

/**
 * Keeps only the method and its interface; the flags and timeout are ignored.
 */
public class MethodDescriptor implements RuntimeMethodDescriptor {
    private final Method method;
    private final Class remoteInterface;

    public MethodDescriptor(Method method, Class remoteInterface, boolean oneway, boolean transactional,
                            boolean idempotent, boolean corba, int timeout) {
        this.method = method;
        this.remoteInterface = remoteInterface;
    }

    public Method getMethod() {
        return method;
    }

    public String toString() {
        return remoteInterface.getName() + "." + method.getName();
    }
}
