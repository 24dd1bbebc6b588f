/*
 * Client-side proxy for a NamingNode that turns each naming operation, from bind and lookup to
 * listener registration, into a call on a per-instance RemoteReference. Each method packs its
 * arguments into an Object array in declared order and passes it with a descriptor and a Method
 * chosen by a fixed index. The Method array and the nineteen descriptors are static, built once
 * under a class lock by the first constructor that completes setup, and shared by every instance.
 * Results come back as Object and are cast to the interface's return type. Exceptions the
 * interface declares pass through unchanged, and any other checked exception is wrapped in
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
 * RMI stub for the naming node; every remote call runs with the caller's
 * transaction suspended and resumes it afterwards.
 */
public final class RootNamingNode_812_WLStub extends Stub implements StubInfoIntf, NamingNode
{
   /**
    * One of nineteen static descriptors, methodDescriptor0 through methodDescriptor18, declared
    * out of numeric order. Each is built in ensureInitialized from the methods entry with the same
    * number, and only the stub method that passes that index reads it.
    */
   private static RuntimeMethodDescriptor methodDescriptor18;
   /**
    * Read from stubinfo only after static setup has finished. Each instance holds its own
    * reference while sharing the static descriptors and Method array with every other instance.
    */
   private final RemoteReference remoteReference;
   private static RuntimeMethodDescriptor methodDescriptor4;
   private static RuntimeMethodDescriptor methodDescriptor13;
   private static RuntimeMethodDescriptor methodDescriptor12;
   private static RuntimeMethodDescriptor methodDescriptor17;
   /**
    * Cached NamingNode class. It stays null until the first descriptor line loads it through
    * loadClass, and the other eighteen lines reuse the cached value instead of loading it again.
    */
   private static Class namingNodeClass;
   private static RuntimeMethodDescriptor methodDescriptor0;
   private static RuntimeMethodDescriptor methodDescriptor16;
   private static RuntimeMethodDescriptor methodDescriptor5;
   private static RuntimeMethodDescriptor methodDescriptor6;
   private static RuntimeMethodDescriptor methodDescriptor2;
   /**
    * Remote methods from getRemoteRMIMethods, read by index 0 through 18. It needs at least
    * nineteen entries; with fewer, setup fails with ArrayIndexOutOfBoundsException part way and
    * initialized stays false.
    */
   private static Method[] methods;
   private static RuntimeMethodDescriptor methodDescriptor1;
   private static RuntimeMethodDescriptor methodDescriptor15;
   private static RuntimeMethodDescriptor methodDescriptor10;
   private static RuntimeMethodDescriptor methodDescriptor9;
   private static RuntimeMethodDescriptor methodDescriptor3;
   /**
    * Set true only as the last step of ensureInitialized. A setup that throws part way leaves it
    * false, so the next constructor call retries the whole setup from the start.
    */
   private static boolean initialized;
   private static RuntimeMethodDescriptor methodDescriptor8;
   /**
    * The StubInfo given to the constructor. It supplies the interface list for static setup, the
    * remote reference used for every call, and the text returned by toString.
    */
   private final StubInfo stubinfo;
   private static RuntimeMethodDescriptor methodDescriptor7;
   private static RuntimeMethodDescriptor methodDescriptor11;
   private static RuntimeMethodDescriptor methodDescriptor14;
   
   /**
    * Static setup comes from whichever instance finishes it first. Once initialized is true, later
    * StubInfo arguments are not consulted for the method table, so all instances rely on the
    * interface list of that first StubInfo.
    */
   public RootNamingNode_812_WLStub(final StubInfo stubinfo) {
      super(stubinfo);
      this.stubinfo = stubinfo;
      // Runs before remoteReference is assigned. If setup throws, for example because the
      // NamingNode class cannot be loaded, the constructor fails and no stub is produced.
      ensureInitialized(this.stubinfo);
      this.remoteReference = this.stubinfo.getRemoteRef();
   }
   
   public StubInfo getStubInfo() {
      return this.stubinfo;
   }
   
   /**
    * Synchronized on the class, so concurrent constructors cannot build the table twice or see it
    * half built. After the first success, each later call only takes the lock, finds the flag set
    * and returns.
    */
   private static synchronized void ensureInitialized(final StubInfo stubinfo) {
      if (RootNamingNode_812_WLStub.initialized) {
         return;
      }
      // Descriptor N always wraps methods[N], and the stub method passing index N is its only
      // user: lookup uses 13 and rename 17, for example. If getRemoteRMIMethods returned the
      // methods in a different order, calls would be sent under another method's descriptor.
      RootNamingNode_812_WLStub.methods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces());
      // Every descriptor gets the same NamingNode class, four false flags and 0. The ternary loads
      // the class only on this first line, because namingNodeClass is non-null after it.
      RootNamingNode_812_WLStub.methodDescriptor0 = new MethodDescriptor(RootNamingNode_812_WLStub.methods[0], (RootNamingNode_812_WLStub.namingNodeClass == null) ? (RootNamingNode_812_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode")) : RootNamingNode_812_WLStub.namingNodeClass, false, false, false, false, 0);
      RootNamingNode_812_WLStub.methodDescriptor1 = new MethodDescriptor(RootNamingNode_812_WLStub.methods[1], (RootNamingNode_812_WLStub.namingNodeClass == null) ? (RootNamingNode_812_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode")) : RootNamingNode_812_WLStub.namingNodeClass, false, false, false, false, 0);
      RootNamingNode_812_WLStub.methodDescriptor2 = new MethodDescriptor(RootNamingNode_812_WLStub.methods[2], (RootNamingNode_812_WLStub.namingNodeClass == null) ? (RootNamingNode_812_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode")) : RootNamingNode_812_WLStub.namingNodeClass, false, false, false, false, 0);
      RootNamingNode_812_WLStub.methodDescriptor3 = new MethodDescriptor(RootNamingNode_812_WLStub.methods[3], (RootNamingNode_812_WLStub.namingNodeClass == null) ? (RootNamingNode_812_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode")) : RootNamingNode_812_WLStub.namingNodeClass, false, false, false, false, 0);
      RootNamingNode_812_WLStub.methodDescriptor4 = new MethodDescriptor(RootNamingNode_812_WLStub.methods[4], (RootNamingNode_812_WLStub.namingNodeClass == null) ? (RootNamingNode_812_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode")) : RootNamingNode_812_WLStub.namingNodeClass, false, false, false, false, 0);
      RootNamingNode_812_WLStub.methodDescriptor5 = new MethodDescriptor(RootNamingNode_812_WLStub.methods[5], (RootNamingNode_812_WLStub.namingNodeClass == null) ? (RootNamingNode_812_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode")) : RootNamingNode_812_WLStub.namingNodeClass, false, false, false, false, 0);
      RootNamingNode_812_WLStub.methodDescriptor6 = new MethodDescriptor(RootNamingNode_812_WLStub.methods[6], (RootNamingNode_812_WLStub.namingNodeClass == null) ? (RootNamingNode_812_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode")) : RootNamingNode_812_WLStub.namingNodeClass, false, false, false, false, 0);
      RootNamingNode_812_WLStub.methodDescriptor7 = new MethodDescriptor(RootNamingNode_812_WLStub.methods[7], (RootNamingNode_812_WLStub.namingNodeClass == null) ? (RootNamingNode_812_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode")) : RootNamingNode_812_WLStub.namingNodeClass, false, false, false, false, 0);
      RootNamingNode_812_WLStub.methodDescriptor8 = new MethodDescriptor(RootNamingNode_812_WLStub.methods[8], (RootNamingNode_812_WLStub.namingNodeClass == null) ? (RootNamingNode_812_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode")) : RootNamingNode_812_WLStub.namingNodeClass, false, false, false, false, 0);
      RootNamingNode_812_WLStub.methodDescriptor9 = new MethodDescriptor(RootNamingNode_812_WLStub.methods[9], (RootNamingNode_812_WLStub.namingNodeClass == null) ? (RootNamingNode_812_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode")) : RootNamingNode_812_WLStub.namingNodeClass, false, false, false, false, 0);
      RootNamingNode_812_WLStub.methodDescriptor10 = new MethodDescriptor(RootNamingNode_812_WLStub.methods[10], (RootNamingNode_812_WLStub.namingNodeClass == null) ? (RootNamingNode_812_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode")) : RootNamingNode_812_WLStub.namingNodeClass, false, false, false, false, 0);
      RootNamingNode_812_WLStub.methodDescriptor11 = new MethodDescriptor(RootNamingNode_812_WLStub.methods[11], (RootNamingNode_812_WLStub.namingNodeClass == null) ? (RootNamingNode_812_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode")) : RootNamingNode_812_WLStub.namingNodeClass, false, false, false, false, 0);
      RootNamingNode_812_WLStub.methodDescriptor12 = new MethodDescriptor(RootNamingNode_812_WLStub.methods[12], (RootNamingNode_812_WLStub.namingNodeClass == null) ? (RootNamingNode_812_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode")) : RootNamingNode_812_WLStub.namingNodeClass, false, false, false, false, 0);
      RootNamingNode_812_WLStub.methodDescriptor13 = new MethodDescriptor(RootNamingNode_812_WLStub.methods[13], (RootNamingNode_812_WLStub.namingNodeClass == null) ? (RootNamingNode_812_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode")) : RootNamingNode_812_WLStub.namingNodeClass, false, false, false, false, 0);
      RootNamingNode_812_WLStub.methodDescriptor14 = new MethodDescriptor(RootNamingNode_812_WLStub.methods[14], (RootNamingNode_812_WLStub.namingNodeClass == null) ? (RootNamingNode_812_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode")) : RootNamingNode_812_WLStub.namingNodeClass, false, false, false, false, 0);
      RootNamingNode_812_WLStub.methodDescriptor15 = new MethodDescriptor(RootNamingNode_812_WLStub.methods[15], (RootNamingNode_812_WLStub.namingNodeClass == null) ? (RootNamingNode_812_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode")) : RootNamingNode_812_WLStub.namingNodeClass, false, false, false, false, 0);
      RootNamingNode_812_WLStub.methodDescriptor16 = new MethodDescriptor(RootNamingNode_812_WLStub.methods[16], (RootNamingNode_812_WLStub.namingNodeClass == null) ? (RootNamingNode_812_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode")) : RootNamingNode_812_WLStub.namingNodeClass, false, false, false, false, 0);
      RootNamingNode_812_WLStub.methodDescriptor17 = new MethodDescriptor(RootNamingNode_812_WLStub.methods[17], (RootNamingNode_812_WLStub.namingNodeClass == null) ? (RootNamingNode_812_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode")) : RootNamingNode_812_WLStub.namingNodeClass, false, false, false, false, 0);
      RootNamingNode_812_WLStub.methodDescriptor18 = new MethodDescriptor(RootNamingNode_812_WLStub.methods[18], (RootNamingNode_812_WLStub.namingNodeClass == null) ? (RootNamingNode_812_WLStub.namingNodeClass = loadClass("weblogic.jndi.internal.NamingNode")) : RootNamingNode_812_WLStub.namingNodeClass, false, false, false, false, 0);
      // Set only after all nineteen descriptors are assigned, so no caller can pass the check
      // above while a descriptor is still null.
      RootNamingNode_812_WLStub.initialized = true;
   }
   
   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError built from its message
    * alone, so the static setup needs no throws clause and a missing interface class surfaces as
    * an Error.
    */
   static Class loadClass(final String className) {
      try {
         return Class.forName(className);
      }
      catch (ClassNotFoundException ex) {
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }
   
   /**
    * The int scope is boxed into an Integer, because the parameter array holds objects.
    * NamingException passes through as declared, but RemoteException is not declared here, so one
    * from invoke reaches the caller wrapped in RemoteRuntimeException.
    */
   public void addNamingListener(final String name, final int scope, final NamingListener listener, final Hashtable environment) throws NamingException {
      Transaction suspend = null;
      // forceSuspend runs before the try, so if it throws, forceResume is never reached. Once it
      // has returned, the finally block hands its result to forceResume whether invoke succeeds or
      // fails.
      suspend = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
      try {
         final Object[] parameters = new Object[4];
         parameters[0] = name;
         parameters[1] = new Integer(scope);
         parameters[2] = listener;
         parameters[3] = environment;
         try {
            // The remote method returns void, so invoke's result is discarded and the method
            // returns as soon as the call completes.
            this.remoteReference.invoke(null, RootNamingNode_812_WLStub.methodDescriptor0, parameters, RootNamingNode_812_WLStub.methods[0]);
            return;
         }
         catch (Error error) {
            throw error;
         }
         catch (RuntimeException ex) {
            throw ex;
         }
         catch (NamingException ex2) {
            throw ex2;
         }
         catch (Throwable throwable) {
            // Any checked throwable not declared by this method, RemoteException included, is
            // handed to a new RemoteRuntimeException with the fixed message, so the caller sees an
            // unchecked exception.
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
         }
      }
      finally {
         // Runs on the normal return and on every exception path above, after invoke has finished,
         // so the resume happens before the method returns or throws.
         TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(suspend);
      }
   }
   
   /**
    * Declares no checked exceptions. NamingException and RemoteException from invoke therefore
    * both reach the caller as RemoteRuntimeException.
    */
   public void addOneLevelScopeNamingListener(final NamingListener listener) {
      Transaction suspend = null;
      suspend = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
      try {
          final Object[] parameters = new Object[1];
          parameters[0] = listener;
          try {
              this.remoteReference.invoke(null, RootNamingNode_812_WLStub.methodDescriptor1, parameters, RootNamingNode_812_WLStub.methods[1]);
              return;
          }
          catch (Error error) {
              throw error;
          }
          catch (RuntimeException ex) {
              throw ex;
          }
          catch (Throwable throwable) {
              throw new RemoteRuntimeException("Unexpected Exception", throwable);
          }
      }
      finally {
          TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(suspend);
      }
   
   }
   
   /**
    * Arguments go in the order name, object, environment, matching the remote method's parameter
    * order. Because this method declares RemoteException, that exception is rethrown unchanged
    * rather than wrapped.
    */
   public void bind(final String name, final Object object, final Hashtable environment) throws NamingException, RemoteException {
      Transaction suspend = null;
      suspend = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
      try {
          final Object[] parameters = new Object[3];
          parameters[0] = name;
          parameters[1] = object;
          parameters[2] = environment;
          try {
              this.remoteReference.invoke(null, RootNamingNode_812_WLStub.methodDescriptor2, parameters, RootNamingNode_812_WLStub.methods[2]);
              return;
          }
          catch (Error error) {
              throw error;
          }
          catch (RuntimeException ex) {
              throw ex;
          }
          catch (NamingException ex2) {
              throw ex2;
          }
          catch (RemoteException ex3) {
              throw ex3;
          }
          catch (Throwable throwable) {
              throw new RemoteRuntimeException("Unexpected Exception", throwable);
          }
      }
      finally {
          TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(suspend);
      }
   
   }
   
   /**
    * The result of invoke is cast to Context inside the inner try. A null result stays null, and a
    * result of another type raises ClassCastException, which the RuntimeException clause rethrows
    * before the finally block runs.
    */
   public Context createSubcontext(final String name, final Hashtable environment) throws NamingException, RemoteException {
      Transaction suspend = null;
      suspend = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
      try {
          final Object[] parameters = new Object[2];
          parameters[0] = name;
          parameters[1] = environment;
          try {
              final Object invoke = this.remoteReference.invoke(null, RootNamingNode_812_WLStub.methodDescriptor3, parameters, RootNamingNode_812_WLStub.methods[3]);
              return (Context)invoke;
          }
          catch (Error error) {
              throw error;
          }
          catch (RuntimeException ex) {
              throw ex;
          }
          catch (NamingException ex2) {
              throw ex2;
          }
          catch (RemoteException ex3) {
              throw ex3;
          }
          catch (Throwable throwable) {
              throw new RemoteRuntimeException("Unexpected Exception", throwable);
          }
      }
      finally {
          TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(suspend);
      }
   
   }
   
   /**
    * Same shape as createSubcontext with descriptor 4, but returns nothing. Both checked
    * exceptions it declares pass straight through.
    */
   public void destroySubcontext(final String name, final Hashtable environment) throws NamingException, RemoteException {
      Transaction suspend = null;
      suspend = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
      try {
          final Object[] parameters = new Object[2];
          parameters[0] = name;
          parameters[1] = environment;
          try {
              this.remoteReference.invoke(null, RootNamingNode_812_WLStub.methodDescriptor4, parameters, RootNamingNode_812_WLStub.methods[4]);
              return;
          }
          catch (Error error) {
              throw error;
          }
          catch (RuntimeException ex) {
              throw ex;
          }
          catch (NamingException ex2) {
              throw ex2;
          }
          catch (RemoteException ex3) {
              throw ex3;
          }
          catch (Throwable throwable) {
              throw new RemoteRuntimeException("Unexpected Exception", throwable);
          }
      }
      finally {
          TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(suspend);
      }
   
   }
   
   /**
    * Declares no checked exceptions, so a NamingException raised by the remote call surfaces as
    * RemoteRuntimeException rather than NamingException. The single environment argument is the
    * only parameter.
    */
   public Context getContext(final Hashtable environment) {
      Transaction suspend = null;
      suspend = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
      try {
          final Object[] parameters = new Object[1];
          parameters[0] = environment;
          try {
              final Object invoke = this.remoteReference.invoke(null, RootNamingNode_812_WLStub.methodDescriptor5, parameters, RootNamingNode_812_WLStub.methods[5]);
              return (Context)invoke;
          }
          catch (Error error) {
              throw error;
          }
          catch (RuntimeException ex) {
              throw ex;
          }
          catch (Throwable throwable) {
              throw new RemoteRuntimeException("Unexpected Exception", throwable);
          }
      }
      finally {
          TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(suspend);
      }
   
   }
   
   /**
    * The no-argument overload uses index 6 and the one taking a name uses 7. An empty array is
    * still passed, so invoke receives a non-null parameter array here too.
    */
   public String getNameInNamespace() throws RemoteException {
      Transaction suspend = null;
      suspend = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
      try {
         final Object[] parameters = new Object[0];
         try {
            final Object invoke = this.remoteReference.invoke(null, RootNamingNode_812_WLStub.methodDescriptor6, parameters, RootNamingNode_812_WLStub.methods[6]);
            return (String)invoke;
         }
         catch (Error error) {
            throw error;
         }
         catch (RuntimeException ex) {
            throw ex;
         }
         catch (RemoteException ex2) {
            throw ex2;
         }
         catch (Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
         }
      }
      finally {
         TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(suspend);
      }
   }
   
   /**
    * Unlike the no-argument overload, this one declares NamingException as well, so a naming
    * failure for the given name reaches the caller unwrapped.
    */
   public String getNameInNamespace(final String name) throws NamingException, RemoteException {
      Transaction suspend = null;
      suspend = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
      try {
          final Object[] parameters = new Object[1];
          parameters[0] = name;
          try {
              final Object invoke = this.remoteReference.invoke(null, RootNamingNode_812_WLStub.methodDescriptor7, parameters, RootNamingNode_812_WLStub.methods[7]);
              return (String)invoke;
          }
          catch (Error error) {
              throw error;
          }
          catch (RuntimeException ex) {
              throw ex;
          }
          catch (NamingException ex2) {
              throw ex2;
          }
          catch (RemoteException ex3) {
              throw ex3;
          }
          catch (Throwable throwable) {
              throw new RemoteRuntimeException("Unexpected Exception", throwable);
          }
      }
      finally {
          TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(suspend);
      }
   
   }
   
   /**
    * The name and environment go to descriptor 8, and the result is cast to NameParser, with null
    * passing the cast.
    */
   public NameParser getNameParser(final String name, final Hashtable environment) throws NamingException, RemoteException {
      Transaction suspend = null;
      suspend = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
      try {
          final Object[] parameters = new Object[2];
          parameters[0] = name;
          parameters[1] = environment;
          try {
              final Object invoke = this.remoteReference.invoke(null, RootNamingNode_812_WLStub.methodDescriptor8, parameters, RootNamingNode_812_WLStub.methods[8]);
              return (NameParser)invoke;
          }
          catch (Error error) {
              throw error;
          }
          catch (RuntimeException ex) {
              throw ex;
          }
          catch (NamingException ex2) {
              throw ex2;
          }
          catch (RemoteException ex3) {
              throw ex3;
          }
          catch (Throwable throwable) {
              throw new RemoteRuntimeException("Unexpected Exception", throwable);
          }
      }
      finally {
          TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(suspend);
      }
   
   }
   
   /**
    * The result is cast to a raw List, so element types are not checked here. Like the other
    * undeclared-exception methods, any checked failure arrives as RemoteRuntimeException.
    */
   public List getOneLevelScopeNamingListeners() {
       Transaction suspend = null;
       suspend = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
       try {
           final Object[] parameters = new Object[0];
           try {
               final Object invoke = this.remoteReference.invoke(null, RootNamingNode_812_WLStub.methodDescriptor9, parameters, RootNamingNode_812_WLStub.methods[9]);
               return (List)invoke;
           }
           catch (Error error) {
               throw error;
           }
           catch (RuntimeException ex) {
               throw ex;
           }
           catch (Throwable throwable) {
               throw new RemoteRuntimeException("Unexpected Exception", throwable);
           }
       }
       finally {
           TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(suspend);
       }
   
   }
   
   /**
    * The parent comes back cast to NamingNode. A null result passes the cast unchanged, and a
    * result of another type throws ClassCastException.
    */
   public NamingNode getParent() {
       Transaction suspend = null;
       suspend = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
       try {
           final Object[] parameters = new Object[0];
           try {
               final Object invoke = this.remoteReference.invoke(null, RootNamingNode_812_WLStub.methodDescriptor10, parameters, RootNamingNode_812_WLStub.methods[10]);
               return (NamingNode)invoke;
           }
           catch (Error error) {
               throw error;
           }
           catch (RuntimeException ex) {
               throw ex;
           }
           catch (Throwable throwable) {
               throw new RemoteRuntimeException("Unexpected Exception", throwable);
           }
       }
       finally {
           TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(suspend);
       }
   
   }
   
   /**
    * list and listBindings take the same arguments and return the same type. Only the index
    * differs, 11 here and 12 there, so passing the wrong pair would silently route one call to the
    * other remote method.
    */
   public NamingEnumeration list(final String name, final Hashtable environment) throws NamingException, RemoteException {
      Transaction suspend = null;
      suspend = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
      try {
          final Object[] parameters = new Object[2];
          parameters[0] = name;
          parameters[1] = environment;
          try {
              final Object invoke = this.remoteReference.invoke(null, RootNamingNode_812_WLStub.methodDescriptor11, parameters, RootNamingNode_812_WLStub.methods[11]);
              return (NamingEnumeration)invoke;
          }
          catch (Error error) {
              throw error;
          }
          catch (RuntimeException ex) {
              throw ex;
          }
          catch (NamingException ex2) {
              throw ex2;
          }
          catch (RemoteException ex3) {
              throw ex3;
          }
          catch (Throwable throwable) {
              throw new RemoteRuntimeException("Unexpected Exception", throwable);
          }
      }
      finally {
          TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(suspend);
      }
   
   }
   
   /**
    * Uses descriptor 12 and methods[12]. The result is cast to NamingEnumeration just as in list.
    */
   public NamingEnumeration listBindings(final String name, final Hashtable environment) throws NamingException, RemoteException {
      Transaction suspend = null;
      suspend = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
      try {
          final Object[] parameters = new Object[2];
          parameters[0] = name;
          parameters[1] = environment;
          try {
              final Object invoke = this.remoteReference.invoke(null, RootNamingNode_812_WLStub.methodDescriptor12, parameters, RootNamingNode_812_WLStub.methods[12]);
              return (NamingEnumeration)invoke;
          }
          catch (Error error) {
              throw error;
          }
          catch (RuntimeException ex) {
              throw ex;
          }
          catch (NamingException ex2) {
              throw ex2;
          }
          catch (RemoteException ex3) {
              throw ex3;
          }
          catch (Throwable throwable) {
              throw new RemoteRuntimeException("Unexpected Exception", throwable);
          }
      }
      finally {
          TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(suspend);
      }
   
   }
   
   /**
    * Returns invoke's result without a cast, so the caller receives the bound object as whatever
    * type the remote call produced. Declared NamingException and RemoteException pass through.
    */
   public Object lookup(final String name, final Hashtable environment) throws NamingException, RemoteException {
      Transaction suspend = null;
      suspend = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
      try {
          final Object[] parameters = new Object[2];
          parameters[0] = name;
          parameters[1] = environment;
          try {
              return this.remoteReference.invoke(null, RootNamingNode_812_WLStub.methodDescriptor13, parameters, RootNamingNode_812_WLStub.methods[13]);
          }
          catch (Error error) {
              throw error;
          }
          catch (RuntimeException ex) {
              throw ex;
          }
          catch (NamingException ex2) {
              throw ex2;
          }
          catch (RemoteException ex3) {
              throw ex3;
          }
          catch (Throwable throwable) {
              throw new RemoteRuntimeException("Unexpected Exception", throwable);
          }
      }
      finally {
          TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(suspend);
      }
   
   }
   
   /**
    * Same parameters and uncast return as lookup, but sent through index 14 instead of 13.
    */
   public Object lookupLink(final String name, final Hashtable environment) throws NamingException, RemoteException {
      Transaction suspend = null;
      suspend = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
      try {
          final Object[] parameters = new Object[2];
          parameters[0] = name;
          parameters[1] = environment;
          try {
              return this.remoteReference.invoke(null, RootNamingNode_812_WLStub.methodDescriptor14, parameters, RootNamingNode_812_WLStub.methods[14]);
          }
          catch (Error error) {
              throw error;
          }
          catch (RuntimeException ex) {
              throw ex;
          }
          catch (NamingException ex2) {
              throw ex2;
          }
          catch (RemoteException ex3) {
              throw ex3;
          }
          catch (Throwable throwable) {
              throw new RemoteRuntimeException("Unexpected Exception", throwable);
          }
      }
      finally {
          TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(suspend);
      }
   
   }
   
   /**
    * Same three parameters as bind in the same order, sent through index 15. Swapping the index
    * with bind's 2 would reverse which of the two operations the remote side performs.
    */
   public void rebind(final String name, final Object object, final Hashtable environment) throws NamingException, RemoteException {
      Transaction suspend = null;
      suspend = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
      try {
          final Object[] parameters = new Object[3];
          parameters[0] = name;
          parameters[1] = object;
          parameters[2] = environment;
          try {
              this.remoteReference.invoke(null, RootNamingNode_812_WLStub.methodDescriptor15, parameters, RootNamingNode_812_WLStub.methods[15]);
              return;
          }
          catch (Error error) {
              throw error;
          }
          catch (RuntimeException ex) {
              throw ex;
          }
          catch (NamingException ex2) {
              throw ex2;
          }
          catch (RemoteException ex3) {
              throw ex3;
          }
          catch (Throwable throwable) {
              throw new RemoteRuntimeException("Unexpected Exception", throwable);
          }
      }
      finally {
          TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(suspend);
      }
   
   }
   
   /**
    * Declares only NamingException. The listener goes first and the environment second, and a
    * RemoteException from invoke is wrapped in RemoteRuntimeException.
    */
   public void removeNamingListener(final NamingListener listener, final Hashtable environment) throws NamingException {
      Transaction suspend = null;
      suspend = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
      try {
         final Object[] parameters = new Object[2];
         parameters[0] = listener;
         parameters[1] = environment;
         try {
            this.remoteReference.invoke(null, RootNamingNode_812_WLStub.methodDescriptor16, parameters, RootNamingNode_812_WLStub.methods[16]);
            return;
         }
         catch (Error error) {
            throw error;
         }
         catch (RuntimeException ex) {
            throw ex;
         }
         catch (NamingException ex2) {
            throw ex2;
         }
         catch (Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
         }
      }
      finally {
         TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(suspend);
      }
   }
   
   /**
    * oldName fills slot 0 and newName slot 1. Swapping these two assignments would swap the names
    * the remote method receives.
    */
   public void rename(final String oldName, final String newName, final Hashtable environment) throws NamingException, RemoteException {
      Transaction suspend = null;
      suspend = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
      try {
          final Object[] parameters = new Object[3];
          parameters[0] = oldName;
          parameters[1] = newName;
          parameters[2] = environment;
          try {
              this.remoteReference.invoke(null, RootNamingNode_812_WLStub.methodDescriptor17, parameters, RootNamingNode_812_WLStub.methods[17]);
              return;
          }
          catch (Error error) {
              throw error;
          }
          catch (RuntimeException ex) {
              throw ex;
          }
          catch (NamingException ex2) {
              throw ex2;
          }
          catch (RemoteException ex3) {
              throw ex3;
          }
          catch (Throwable throwable) {
              throw new RemoteRuntimeException("Unexpected Exception", throwable);
          }
      }
      finally {
          TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(suspend);
      }
   
   }
   
   /**
    * Sends the object along with the name, three parameters in all, through index 18, the last
    * entry the method table must hold.
    */
   public void unbind(final String name, final Object object, final Hashtable environment) throws NamingException, RemoteException {
      Transaction suspend = null;
      suspend = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
      try {
          final Object[] parameters = new Object[3];
          parameters[0] = name;
          parameters[1] = object;
          parameters[2] = environment;
          try {
              this.remoteReference.invoke(null, RootNamingNode_812_WLStub.methodDescriptor18, parameters, RootNamingNode_812_WLStub.methods[18]);
              return;
          }
          catch (Error error) {
              throw error;
          }
          catch (RuntimeException ex) {
              throw ex;
          }
          catch (NamingException ex2) {
              throw ex2;
          }
          catch (RemoteException ex3) {
              throw ex3;
          }
          catch (Throwable throwable) {
              throw new RemoteRuntimeException("Unexpected Exception", throwable);
          }
      }
      finally {
          TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(suspend);
      }
   
   }
   
   /**
    * Delegates to the shared StubInfo, so stubs built from the same StubInfo print identical text.
    */
   public String toString() {
      return this.stubinfo.toString();
   }
}
