// Stand-in for the application server type weblogic.jndi.Environment: the settings of a naming context and the
// server's own naming tree. getInitialContext() gives a context on that tree (one per JVM, in memory): bind,
// rebind, lookup, unbind and list work on dotted or slashed names; with intermediate contexts on, bind makes the
// missing parents. Other operations aren't supported.

package weblogic.jndi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.TreeMap;

import javax.naming.Context;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

public class Environment {
  private static final Map tree = new TreeMap();
  private boolean createIntermediateContexts;

  public void setCreateIntermediateContexts(boolean b) {
    createIntermediateContexts = b;
  }

  /**
   * The flag is dropped here, as every binding goes to the one in-memory tree; the server's
   * version sets whether bindings are replicated across the cluster.
   */
  public void setReplicateBindings(boolean b) {
  }

  public Context getInitialContext() throws NamingException {
    final boolean intermediate = createIntermediateContexts;
    return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class[] {Context.class},
        new InvocationHandler() {
          public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
            String n = m.getName();
            String name = args != null && args.length > 0 && args[0] != null ? normal(String.valueOf(args[0])) : "";
            synchronized (tree) {
              if (n.equals("bind") || n.equals("rebind")) {
                if (n.equals("bind") && tree.containsKey(name)) throw new NameAlreadyBoundException(name);
                int dot = name.lastIndexOf('.');
                if (dot > 0 && !intermediate && !hasContext(name.substring(0, dot))) {
                  throw new NameNotFoundException(name.substring(0, dot));
                }
                tree.put(name, args[1]);
                return null;
              }
              if (n.equals("lookup")) {
                // An empty name is never in the tree, so it throws here, where a JNDI context
                // returns a new instance of itself.
                if (!tree.containsKey(name)) throw new NameNotFoundException(name);
                return tree.get(name);
              }
              if (n.equals("unbind")) {
                tree.remove(name);
                return null;
              }
              if (n.equals("close")) return null;
              if (n.equals("toString")) return "weblogic.jndi initial context";
              if (n.equals("hashCode")) return new Integer(System.identityHashCode(proxy));
              if (n.equals("equals")) return Boolean.valueOf(proxy == args[0]);
            }
            throw new OperationNotSupportedException(n);
          }
        });
  }

  private static boolean hasContext(String prefix) {
    String p = prefix + ".";
    for (java.util.Iterator it = tree.keySet().iterator(); it.hasNext();) {
      if (((String) it.next()).startsWith(p)) return true;
    }
    return false;
  }

  private static String normal(String name) {
    return name.replace('/', '.');
  }
}
