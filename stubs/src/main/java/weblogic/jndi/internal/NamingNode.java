// Stand-in for the application server's naming node interface: the 19 remote methods of its stubs.
package weblogic.jndi.internal;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.event.NamingListener;

public interface NamingNode extends Remote {
    void addNamingListener(String name, int scope, NamingListener listener, Hashtable environment) throws NamingException;
    void addOneLevelScopeNamingListener(NamingListener listener);
    void bind(String name, Object object, Hashtable environment) throws NamingException, RemoteException;
    Context createSubcontext(String name, Hashtable environment) throws NamingException, RemoteException;
    void destroySubcontext(String name, Hashtable environment) throws NamingException, RemoteException;
    Context getContext(Hashtable environment);
    String getNameInNamespace() throws RemoteException;
    String getNameInNamespace(String name) throws NamingException, RemoteException;
    NameParser getNameParser(String name, Hashtable environment) throws NamingException, RemoteException;
    List getOneLevelScopeNamingListeners();
    NamingNode getParent();
    NamingEnumeration list(String name, Hashtable environment) throws NamingException, RemoteException;
    NamingEnumeration listBindings(String name, Hashtable environment) throws NamingException, RemoteException;
    Object lookup(String name, Hashtable environment) throws NamingException, RemoteException;
    Object lookupLink(String name, Hashtable environment) throws NamingException, RemoteException;
    void rebind(String name, Object object, Hashtable environment) throws NamingException, RemoteException;
    void removeNamingListener(NamingListener listener, Hashtable environment) throws NamingException;
    void rename(String oldName, String newName, Hashtable environment) throws NamingException, RemoteException;
    void unbind(String name, Object object, Hashtable environment) throws NamingException, RemoteException;
}
