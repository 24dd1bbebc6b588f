// Stand-in for the application server's JDBC wrapper factory. It makes, at run time, a subclass of the
// wrapper class that also implements the JDBC interface: the wrapper's own methods run as written,
// the interface methods it does not declare go to the driver object.
package weblogic.jdbc.wrapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import net.sf.cglib.proxy.Enhancer;
import net.sf.cglib.proxy.MethodInterceptor;
import net.sf.cglib.proxy.MethodProxy;

public final class JDBCWrapperFactory {
    /** Wrapper type of a prepared statement. */
    public static final int PREPARED_STATEMENT = 4;

    private static final MethodInterceptor FORWARD = new MethodInterceptor() {
        public Object intercept(Object obj, Method m, Object[] args, MethodProxy proxy) throws Throwable {
            // the wrapper's own methods; interface methods (abstract or default) go to the driver
            if (!m.getDeclaringClass().isInterface() && !Modifier.isAbstract(m.getModifiers()))
                return proxy.invokeSuper(obj, args);
            try {
                return m.invoke(((JDBCWrapperImpl) obj).getVendorObj(), args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
    };

    private JDBCWrapperFactory() {
    }

    public static Object getWrapper(int type, Object vendorObj, boolean remote) {
        Enhancer e = new Enhancer();
        switch (type) {
            case PREPARED_STATEMENT:
                e.setSuperclass(PreparedStatement.class);
                e.setInterfaces(new Class[] { java.sql.PreparedStatement.class });
                break;
            default:
                throw new IllegalArgumentException("no wrapper of type " + type);
        }
        e.setClassLoader(JDBCWrapperFactory.class.getClassLoader());
        e.setCallback(FORWARD);
        JDBCWrapperImpl w = (JDBCWrapperImpl) e.create();
        w.setVendorObj(vendorObj);
        return w;
    }
}
