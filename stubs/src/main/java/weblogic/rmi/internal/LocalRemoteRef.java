// Stand-in for the application server's remote reference: instead of the wire, it dispatches each
// call to a local object, as the server side of the reference would.
package weblogic.rmi.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.Remote;

import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;

public class LocalRemoteRef implements RemoteReference {
    private final Object target;

    public LocalRemoteRef(Object target) {
        this.target = target;
    }

    public Object invoke(Remote stub, RuntimeMethodDescriptor descriptor, Object[] args, Method method)
        throws Throwable {
        // The server side finds the method by the descriptor; a call sent with another method's
        // descriptor is refused.
        if (!descriptor.getMethod().equals(method))
            throw new java.rmi.MarshalException("descriptor " + descriptor + " sent with method " + method);
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    public String toString() {
        return "LocalRemoteRef[" + target.getClass().getName() + "]";
    }
}
