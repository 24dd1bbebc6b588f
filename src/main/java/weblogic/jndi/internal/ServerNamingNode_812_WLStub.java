/*
 * Acts as a client-side NamingNode that forwards every naming operation (bind, lookup, list,
 * rename, listener registration and the rest) to a remote object through the RemoteReference held
 * by its StubInfo. The first construction runs a one-time static setup that collects the remote
 * interface methods and builds one MethodDescriptor per operation, and all instances then share
 * these statics. Each operation suspends the caller's transaction, packs its arguments into an
 * Object array in parameter order, and calls remoteRef.invoke with its own descriptor and Method.
 * The transaction is resumed in a finally block. Errors, runtime exceptions and the checked
 * exceptions the method declares propagate unchanged, and any other Throwable is wrapped in
 * RemoteRuntimeException.
 */
package weblogic.jndi.internal;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.event.NamingListener;
import javax.transaction.Transaction;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;
import weblogic.transaction.TransactionHelper;

/**
 * Final proxy whose per-instance state is only the StubInfo and the RemoteReference taken from it;
 * the method table and descriptors are static and are built once for the whole class.
 */
public final class ServerNamingNode_812_WLStub extends Stub implements StubInfoIntf, NamingNode {
  /**
   * Remote methods in the order Utilities.getRemoteRMIMethods returns them; every operation below
   * hard-codes an index into this array (0 for addNamingListener through 18 for unbind), so that
   * order must match the indices or calls go out with the wrong Method.
   */
  private static Method[] methods;
  /**
   * Cached Class of the NamingNode interface, loaded on first need inside ensureInitialized and
   * reused for each later descriptor.
   */
  private static Class namingNodeClass;
  /**
   * Guard for the one-time setup; it is read and written only inside the synchronized
   * ensureInitialized.
   */
  private static boolean initialized;
  
  /**
   * Builds a proxy around one remote target; the static method table must be ready before
   * remoteRef is read and before any operation runs.
   */
  public ServerNamingNode_812_WLStub(StubInfo stubInfo) {
    super(stubInfo);
    // The field is assigned here as well as being handed to the superclass, because toString,
    // getStubInfo and the remoteRef lookup below all read this field.
    this.stubinfo = stubInfo;
    // Called on every construction, but only the first call does any work; later calls return at
    // once under the class lock.
    ensureInitialized(this.stubinfo);
    // Taken once and kept final, so every call on this instance goes to the same remote target.
    this.remoteRef = this.stubinfo.getRemoteRef();
  }
  
  /**
   * Exposes the StubInfo given to the constructor.
   */
  public StubInfo getStubInfo() { return this.stubinfo; }
  
  /**
   * Static synchronized, so it locks the class: if two threads construct the first instances at
   * once, only one fills the descriptors and the other waits and then sees initialized set. Only
   * the first StubInfo's interfaces are used; StubInfo values passed on later calls are ignored.
   */
  private static synchronized void ensureInitialized(StubInfo info) {
    if (initialized) {
      // Repeat constructions end here, so descriptors are never rebuilt or replaced while other
      // instances use them.
      return;
    }
    // Fills the shared method table from the remote interfaces; the nineteen descriptors below
    // index into it from 0 to 18.
    methods = Utilities.getRemoteRMIMethods(info.getInterfaces());
    




    





    // Each descriptor pairs one Method with the NamingNode class, and all nineteen pass the same
    // four false flags and the same trailing 0. The conditional loads namingNodeClass only while
    // it is still null, so only the first descriptor triggers Class.forName.
    addNamingListenerDescriptor = new MethodDescriptor(methods[0], (namingNodeClass == null ? (namingNodeClass = classForName("weblogic.jndi.internal.NamingNode")) : namingNodeClass), false, false, false, false, 0);
    














    // Index 1 carries the one-argument listener registration, used by
    // addOneLevelScopeNamingListener.
    addOneLevelScopeNamingListenerDescriptor = new MethodDescriptor(methods[1], (namingNodeClass == null ? (namingNodeClass = classForName("weblogic.jndi.internal.NamingNode")) : namingNodeClass), false, false, false, false, 0);
    














    // Index 2 backs bind; rebind and unbind use their own descriptors at 15 and 18.
    bindDescriptor = new MethodDescriptor(methods[2], (namingNodeClass == null ? (namingNodeClass = classForName("weblogic.jndi.internal.NamingNode")) : namingNodeClass), false, false, false, false, 0);
    














    // Index 3 backs createSubcontext, whose remote result is cast to Context by the caller below.
    createSubcontextDescriptor = new MethodDescriptor(methods[3], (namingNodeClass == null ? (namingNodeClass = classForName("weblogic.jndi.internal.NamingNode")) : namingNodeClass), false, false, false, false, 0);
    














    destroySubcontextDescriptor = new MethodDescriptor(methods[4], (namingNodeClass == null ? (namingNodeClass = classForName("weblogic.jndi.internal.NamingNode")) : namingNodeClass), false, false, false, false, 0);
    














    // Index 5 backs getContext, which takes only the environment table.
    getContextDescriptor = new MethodDescriptor(methods[5], (namingNodeClass == null ? (namingNodeClass = classForName("weblogic.jndi.internal.NamingNode")) : namingNodeClass), false, false, false, false, 0);
    











    // The no-argument getNameInNamespace uses index 6; its one-argument overload gets a separate
    // descriptor at index 7, so the two overloads are never confused.
    getNameInNamespaceDescriptor = new MethodDescriptor(methods[6], (namingNodeClass == null ? (namingNodeClass = classForName("weblogic.jndi.internal.NamingNode")) : namingNodeClass), false, false, false, false, 0);
    














    // Descriptor for the getNameInNamespace(String) overload at index 7.
    getNameInNamespaceWithNameDescriptor = new MethodDescriptor(methods[7], (namingNodeClass == null ? (namingNodeClass = classForName("weblogic.jndi.internal.NamingNode")) : namingNodeClass), false, false, false, false, 0);
    














    getNameParserDescriptor = new MethodDescriptor(methods[8], (namingNodeClass == null ? (namingNodeClass = classForName("weblogic.jndi.internal.NamingNode")) : namingNodeClass), false, false, false, false, 0);
    














    // Index 9 backs getOneLevelScopeNamingListeners, which returns a raw List.
    getOneLevelScopeNamingListenersDescriptor = new MethodDescriptor(methods[9], (namingNodeClass == null ? (namingNodeClass = classForName("weblogic.jndi.internal.NamingNode")) : namingNodeClass), false, false, false, false, 0);
    














    getParentDescriptor = new MethodDescriptor(methods[10], (namingNodeClass == null ? (namingNodeClass = classForName("weblogic.jndi.internal.NamingNode")) : namingNodeClass), false, false, false, false, 0);
    














    // Index 11 is list and index 12 is listBindings; both take a name and an environment and
    // return a NamingEnumeration.
    listDescriptor = new MethodDescriptor(methods[11], (namingNodeClass == null ? (namingNodeClass = classForName("weblogic.jndi.internal.NamingNode")) : namingNodeClass), false, false, false, false, 0);
    














    listBindingsDescriptor = new MethodDescriptor(methods[12], (namingNodeClass == null ? (namingNodeClass = classForName("weblogic.jndi.internal.NamingNode")) : namingNodeClass), false, false, false, false, 0);
    














    // Index 13 is lookup and index 14 is lookupLink; both return the remote result without a cast.
    lookupDescriptor = new MethodDescriptor(methods[13], (namingNodeClass == null ? (namingNodeClass = classForName("weblogic.jndi.internal.NamingNode")) : namingNodeClass), false, false, false, false, 0);
    














    lookupLinkDescriptor = new MethodDescriptor(methods[14], (namingNodeClass == null ? (namingNodeClass = classForName("weblogic.jndi.internal.NamingNode")) : namingNodeClass), false, false, false, false, 0);
    














    rebindDescriptor = new MethodDescriptor(methods[15], (namingNodeClass == null ? (namingNodeClass = classForName("weblogic.jndi.internal.NamingNode")) : namingNodeClass), false, false, false, false, 0);
    














    // Index 16 backs removeNamingListener, which sends the listener before the environment.
    removeNamingListenerDescriptor = new MethodDescriptor(methods[16], (namingNodeClass == null ? (namingNodeClass = classForName("weblogic.jndi.internal.NamingNode")) : namingNodeClass), false, false, false, false, 0);
    














    renameDescriptor = new MethodDescriptor(methods[17], (namingNodeClass == null ? (namingNodeClass = classForName("weblogic.jndi.internal.NamingNode")) : namingNodeClass), false, false, false, false, 0);
    














    // Last descriptor, index 18, backing unbind.
    unbindDescriptor = new MethodDescriptor(methods[18], (namingNodeClass == null ? (namingNodeClass = classForName("weblogic.jndi.internal.NamingNode")) : namingNodeClass), false, false, false, false, 0);
    

















    // Set only after all descriptors exist: if classForName throws partway, the flag stays false
    // and the next construction retries the whole setup.
    initialized = true;
  }
  
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError with the same message;
   * being an Error, it leaves ensureInitialized and the constructor without any throws clause.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    } 
  }
  
  /**
   * Declares only NamingException, so a RemoteException raised by invoke falls to the Throwable
   * branch and reaches the caller as RemoteRuntimeException.
   */
  public void addNamingListener(String name, int scope, NamingListener listener, Hashtable environment) throws NamingException {
    // Suspends whatever transaction is on this thread, so the remote call runs outside it; the
    // result, possibly null, is held for the finally block.
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[4];
      // The char literals are widened to int indices, so '\000' through '\003' fill slots 0 to 3
      // in parameter order.
      args['\000'] = name;
      // The int scope is boxed because the argument array holds only objects; for example, scope 2
      // is sent as Integer 2.
      args['\001'] = new Integer(scope);
      args['\002'] = listener;
      args['\003'] = environment;
      // The return value is discarded because the operation is void; methods[0] must be the same
      // Method that addNamingListenerDescriptor wraps.
      this.remoteRef.invoke(null, addNamingListenerDescriptor, args, methods[0]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (NamingException namingException)
    {
      throw namingException;
    }
    catch (Throwable throwable)
    {
      // Reached only for checked exceptions this signature does not declare, for example a
      // RemoteException here.
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
    finally
    {
      // Runs on success and on every exception, so the suspended transaction is always put back on
      // the thread before control returns.
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    } 
  }
  
  /**
   * Declares no checked exceptions, so any checked failure, NamingException included, comes back
   * as RemoteRuntimeException.
   */
  public void addOneLevelScopeNamingListener(NamingListener listener)
  {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[1];
      args['\000'] = listener;
      this.remoteRef.invoke(null, addOneLevelScopeNamingListenerDescriptor, args, methods[1]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } 
    finally
    {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    } 
  }
  
  /**
   * Both declared checked exceptions, NamingException and RemoteException, pass through unchanged.
   */
  public void bind(String name, Object object, Hashtable environment) throws NamingException, RemoteException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[3];
      args['\000'] = name;
      args['\001'] = object;
      args['\002'] = environment;
      this.remoteRef.invoke(null, bindDescriptor, args, methods[2]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (NamingException namingException)
    {
      throw namingException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } 
    finally
    {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    } 
  }
  
  public Context createSubcontext(String name, Hashtable environment) throws NamingException, RemoteException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args['\000'] = name;
      args['\001'] = environment;
      // The cast runs inside the try, so a result of the wrong type raises ClassCastException,
      // which the RuntimeException branch rethrows as is.
      return (Context)this.remoteRef.invoke(null, createSubcontextDescriptor, args, methods[3]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (NamingException namingException)
    {
      throw namingException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } 
    finally
    {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    } 
  }
  
  /**
   * Same shape as createSubcontext, but void, and it uses descriptor 4.
   */
  public void destroySubcontext(String name, Hashtable environment) throws NamingException, RemoteException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args['\000'] = name;
      args['\001'] = environment;
      this.remoteRef.invoke(null, destroySubcontextDescriptor, args, methods[4]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (NamingException namingException)
    {
      throw namingException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } 
    finally
    {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    } 
  }
  
  /**
   * No checked exceptions are declared, so only Errors and runtime exceptions escape unwrapped.
   */
  public Context getContext(Hashtable environment)
  {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[1];
      args['\000'] = environment;
      return (Context)this.remoteRef.invoke(null, getContextDescriptor, args, methods[5]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } 
    finally
    {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    } 
  }
  
  public String getNameInNamespace() throws RemoteException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      // A zero-length array is still passed, so invoke always receives an array rather than null.
      Object[] args = new Object[0];
      return (String)this.remoteRef.invoke(null, getNameInNamespaceDescriptor, args, methods[6]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } 
    finally
    {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    } 
  }
  
  /**
   * Goes through descriptor 7 and methods[7], not the 6 used by the no-argument overload above.
   */
  public String getNameInNamespace(String name) throws NamingException, RemoteException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[1];
      args['\000'] = name;
      return (String)this.remoteRef.invoke(null, getNameInNamespaceWithNameDescriptor, args, methods[7]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (NamingException namingException)
    {
      throw namingException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } 
    finally
    {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    } 
  }
  
  /**
   * Returns the remote NameParser cast in place; a non-matching result fails with
   * ClassCastException.
   */
  public NameParser getNameParser(String name, Hashtable environment) throws NamingException, RemoteException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args['\000'] = name;
      args['\001'] = environment;
      return (NameParser)this.remoteRef.invoke(null, getNameParserDescriptor, args, methods[8]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (NamingException namingException)
    {
      throw namingException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } 
    finally
    {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    } 
  }
  
  /**
   * Raw List result; with no checked exceptions declared, every checked failure is wrapped.
   */
  public List getOneLevelScopeNamingListeners() {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[0];
      return (List)this.remoteRef.invoke(null, getOneLevelScopeNamingListenersDescriptor, args, methods[9]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } 
    finally
    {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    } 
  }
  
  /**
   * The remote parent is returned cast to NamingNode, and whatever invoke yields is handed back as
   * is.
   */
  public NamingNode getParent() {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[0];
      return (NamingNode)this.remoteRef.invoke(null, getParentDescriptor, args, methods[10]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } 
    finally
    {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    } 
  }
  
  /**
   * Order is name then environment, and it must match the remote parameter order because the array
   * is positional.
   */
  public NamingEnumeration list(String name, Hashtable environment) throws NamingException, RemoteException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args['\000'] = name;
      args['\001'] = environment;
      return (NamingEnumeration)this.remoteRef.invoke(null, listDescriptor, args, methods[11]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (NamingException namingException)
    {
      throw namingException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } 
    finally
    {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    } 
  }
  
  /**
   * Same argument layout as list but routed through descriptor 12.
   */
  public NamingEnumeration listBindings(String name, Hashtable environment) throws NamingException, RemoteException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args['\000'] = name;
      args['\001'] = environment;
      return (NamingEnumeration)this.remoteRef.invoke(null, listBindingsDescriptor, args, methods[12]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (NamingException namingException)
    {
      throw namingException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } 
    finally
    {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    } 
  }
  
  /**
   * The result is returned uncast as Object, so no ClassCastException can come from this method
   * itself.
   */
  public Object lookup(String name, Hashtable environment) throws NamingException, RemoteException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args['\000'] = name;
      args['\001'] = environment;
      return this.remoteRef.invoke(null, lookupDescriptor, args, methods[13]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (NamingException namingException)
    {
      throw namingException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } 
    finally
    {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    } 
  }
  
  /**
   * Mirrors lookup but uses descriptor 14 and methods[14].
   */
  public Object lookupLink(String name, Hashtable environment) throws NamingException, RemoteException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args['\000'] = name;
      args['\001'] = environment;
      return this.remoteRef.invoke(null, lookupLinkDescriptor, args, methods[14]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (NamingException namingException)
    {
      throw namingException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } 
    finally
    {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    } 
  }
  
  /**
   * Same three-slot layout as bind (name, object, environment), sent through descriptor 15.
   */
  public void rebind(String name, Object object, Hashtable environment) throws NamingException, RemoteException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[3];
      args['\000'] = name;
      args['\001'] = object;
      args['\002'] = environment;
      this.remoteRef.invoke(null, rebindDescriptor, args, methods[15]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (NamingException namingException)
    {
      throw namingException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } 
    finally
    {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    } 
  }
  
  /**
   * Only NamingException is declared, so a RemoteException from invoke is wrapped in
   * RemoteRuntimeException.
   */
  public void removeNamingListener(NamingListener listener, Hashtable environment) throws NamingException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args['\000'] = listener;
      args['\001'] = environment;
      this.remoteRef.invoke(null, removeNamingListenerDescriptor, args, methods[16]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (NamingException namingException)
    {
      throw namingException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } 
    finally
    {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    } 
  }
  
  /**
   * oldName goes in slot 0 and newName in slot 1; swapping them would send the names in reverse
   * order.
   */
  public void rename(String oldName, String newName, Hashtable environment) throws NamingException, RemoteException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[3];
      args['\000'] = oldName;
      args['\001'] = newName;
      args['\002'] = environment;
      this.remoteRef.invoke(null, renameDescriptor, args, methods[17]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (NamingException namingException)
    {
      throw namingException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } 
    finally
    {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    } 
  }
  
  /**
   * Unlike the usual name-only unbind, this sends the bound object in slot 1 as well as the name
   * and environment.
   */
  public void unbind(String name, Object object, Hashtable environment) throws NamingException, RemoteException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[3];
      args['\000'] = name;
      args['\001'] = object;
      args['\002'] = environment;
      this.remoteRef.invoke(null, unbindDescriptor, args, methods[18]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (NamingException namingException)
    {
      throw namingException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } 
    finally
    {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    } 
  }
  
  /**
   * Describes the proxy by its StubInfo; no remote call is made and the transaction is not
   * touched.
   */
  public String toString()
  {
    return this.stubinfo.toString();
  }
  
  /**
   * Final and per instance; set once in the constructor from the StubInfo, and it is the sole
   * channel for every remote call.
   */
  private final RemoteReference remoteRef;
  /**
   * These descriptors are static and are filled only by ensureInitialized; they stay null until
   * the first instance is built, so no operation can run before construction.
   */
  private static RuntimeMethodDescriptor addNamingListenerDescriptor;
  private static RuntimeMethodDescriptor addOneLevelScopeNamingListenerDescriptor;
  private static RuntimeMethodDescriptor bindDescriptor;
  private static RuntimeMethodDescriptor createSubcontextDescriptor;
  private static RuntimeMethodDescriptor destroySubcontextDescriptor;
  private static RuntimeMethodDescriptor getContextDescriptor;
  private static RuntimeMethodDescriptor getNameInNamespaceDescriptor;
  private static RuntimeMethodDescriptor getNameInNamespaceWithNameDescriptor;
  private static RuntimeMethodDescriptor getNameParserDescriptor;
  private static RuntimeMethodDescriptor getOneLevelScopeNamingListenersDescriptor;
  private static RuntimeMethodDescriptor getParentDescriptor;
  private static RuntimeMethodDescriptor listDescriptor;
  private static RuntimeMethodDescriptor listBindingsDescriptor;
  private static RuntimeMethodDescriptor lookupDescriptor;
  private static RuntimeMethodDescriptor lookupLinkDescriptor;
  private static RuntimeMethodDescriptor rebindDescriptor;
  private static RuntimeMethodDescriptor removeNamingListenerDescriptor;
  private static RuntimeMethodDescriptor renameDescriptor;
  private static RuntimeMethodDescriptor unbindDescriptor;
  /**
   * Final and set in the constructor; it is the source of remoteRef and is what getStubInfo and
   * toString return or describe.
   */
  private final StubInfo stubinfo;
}
