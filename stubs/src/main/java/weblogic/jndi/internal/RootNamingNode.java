// Stand-in for the application server's root naming node: the server-side object behind the naming
// stubs, a flat table of names. Listeners, subcontexts and enumerations are not in this stand-in.
package weblogic.jndi.internal;

import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.event.NamingListener;

public class RootNamingNode implements NamingNode {
    private final Hashtable bindings = new Hashtable();

    public synchronized void bind(String name, Object object, Hashtable env) throws NamingException {
        if (bindings.containsKey(name)) throw new NameAlreadyBoundException(name);
        bindings.put(name, object);
    }

    public synchronized void rebind(String name, Object object, Hashtable env) {
        bindings.put(name, object);
    }

    public synchronized void unbind(String name, Object object, Hashtable env) {
        bindings.remove(name);
    }

    public synchronized Object lookup(String name, Hashtable env) throws NamingException {
        if (name.length() == 0) return this;
        Object o = bindings.get(name);
        if (o == null) throw new NameNotFoundException(name);
        return o;
    }

    public Object lookupLink(String name, Hashtable env) throws NamingException {
        return lookup(name, env);
    }

    public synchronized void rename(String oldName, String newName, Hashtable env) throws NamingException {
        if (bindings.containsKey(newName)) throw new NameAlreadyBoundException(newName);
        bindings.put(newName, lookup(oldName, env));
        bindings.remove(oldName);
    }

    public String getNameInNamespace() {
        return "";
    }

    public String getNameInNamespace(String name) {
        return name;
    }

    public NamingNode getParent() {
        return null;
    }

    private static NamingException unsupported(String what) {
        return new OperationNotSupportedException(what + " is not in this stand-in");
    }

    public void addNamingListener(String name, int scope, NamingListener l, Hashtable env) throws NamingException {
        throw unsupported("addNamingListener");
    }

    public void addOneLevelScopeNamingListener(NamingListener l) {
        throw new UnsupportedOperationException("addOneLevelScopeNamingListener");
    }

    public void removeNamingListener(NamingListener l, Hashtable env) throws NamingException {
        throw unsupported("removeNamingListener");
    }

    public List getOneLevelScopeNamingListeners() {
        throw new UnsupportedOperationException("getOneLevelScopeNamingListeners");
    }

    /**
     * Always throws OperationNotSupportedException in this stub, unlike the application server's
     * naming node, which makes the subcontext and returns it.
     */
    public Context createSubcontext(String name, Hashtable env) throws NamingException {
        throw unsupported("createSubcontext");
    }

    public void destroySubcontext(String name, Hashtable env) throws NamingException {
        throw unsupported("destroySubcontext");
    }

    public Context getContext(Hashtable env) {
        throw new UnsupportedOperationException("getContext");
    }

    public NameParser getNameParser(String name, Hashtable env) throws NamingException {
        throw unsupported("getNameParser");
    }

    /**
     * Throws in this stub. The application server's node returns an enumeration of the names bound
     * under the given name.
     */
    public NamingEnumeration list(String name, Hashtable env) throws NamingException {
        throw unsupported("list");
    }

    public NamingEnumeration listBindings(String name, Hashtable env) throws NamingException {
        throw unsupported("listBindings");
    }
}
