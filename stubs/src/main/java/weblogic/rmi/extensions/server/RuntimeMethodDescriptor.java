// Stand-in for the application server's per-method call descriptor.
package weblogic.rmi.extensions.server;

import java.lang.reflect.Method;

public interface RuntimeMethodDescriptor {
    Method getMethod();
}
