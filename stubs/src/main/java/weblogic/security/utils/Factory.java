// Stand-in for the application server's object factory interface used by Pool.
package weblogic.security.utils;

import java.lang.reflect.InvocationTargetException;

public interface Factory {
    Object newInstance() throws InvocationTargetException;

    void destroyInstance(Object o);
}
