/*
 * Client-side proxy for MBeanHome. Each interface method packs its arguments into an Object array
 * and forwards them through the RemoteReference taken from the StubInfo, together with a matching
 * descriptor and reflective Method. Each of the 43 remote methods suspends the caller's
 * transaction through the transaction manager before the call and resumes it in a finally block.
 * The Method array and the 43 descriptors are static and shared by every instance, and the
 * constructor fills them once through ensureInitialized before any call can use them. Errors,
 * runtime exceptions and each method's declared checked exceptions pass through unchanged, while
 * any other Throwable is wrapped in a RemoteRuntimeException.
 */
package weblogic.management.internal;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.transaction.Transaction;

import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.runtime.RuntimeMBean;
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
 * Final, so none of the forwarding methods can be overridden. Only getStubInfo and toString answer
 * locally; every other public method is a remote forwarder.
 */
public final class MBeanHomeImpl_812_WLStub extends Stub implements StubInfoIntf, MBeanHome
{
  /**
   * Class object for the MBeanHome interface. It is null until ensureInitialized first needs it,
   * is loaded once there, and is then reused for every descriptor.
   */
  private static Class mBeanHomeClass;
  /**
   * Remote methods of the stub's interfaces, in the order getRemoteRMIMethods returns them. Each
   * forwarder hard-codes its index, passing methods[N] with methodDescriptorN, so if that order
   * shifts, calls go to the wrong remote method.
   */
  private static Method[] methods;
  /**
   * Per-instance handle that carries every call from this stub. It is read from the StubInfo once
   * in the constructor and never reassigned.
   */
  private final RemoteReference remoteRef;
  /**
   * Guard for the one-time static setup. It is read and written only under the class lock in
   * ensureInitialized, and is set true only after all 43 descriptors exist.
   */
  private static boolean initialized;
  /**
   * Descriptors 0 through 42, one per remote method. Each is paired by number with the same index
   * in methods, and its forwarder hands both to invoke.
   */
  private static RuntimeMethodDescriptor methodDescriptor0;
  private static RuntimeMethodDescriptor methodDescriptor1;
  private static RuntimeMethodDescriptor methodDescriptor2;
  private static RuntimeMethodDescriptor methodDescriptor3;
  private static RuntimeMethodDescriptor methodDescriptor4;
  private static RuntimeMethodDescriptor methodDescriptor5;
  private static RuntimeMethodDescriptor methodDescriptor6;
  private static RuntimeMethodDescriptor methodDescriptor7;
  private static RuntimeMethodDescriptor methodDescriptor8;
  private static RuntimeMethodDescriptor methodDescriptor9;
  private static RuntimeMethodDescriptor methodDescriptor10;
  private static RuntimeMethodDescriptor methodDescriptor11;
  private static RuntimeMethodDescriptor methodDescriptor12;
  private static RuntimeMethodDescriptor methodDescriptor13;
  private static RuntimeMethodDescriptor methodDescriptor14;
  private static RuntimeMethodDescriptor methodDescriptor15;
  private static RuntimeMethodDescriptor methodDescriptor16;
  private static RuntimeMethodDescriptor methodDescriptor17;
  private static RuntimeMethodDescriptor methodDescriptor18;
  private static RuntimeMethodDescriptor methodDescriptor19;
  private static RuntimeMethodDescriptor methodDescriptor20;
  private static RuntimeMethodDescriptor methodDescriptor21;
  private static RuntimeMethodDescriptor methodDescriptor22;
  private static RuntimeMethodDescriptor methodDescriptor23;
  private static RuntimeMethodDescriptor methodDescriptor24;
  private static RuntimeMethodDescriptor methodDescriptor25;
  private static RuntimeMethodDescriptor methodDescriptor26;
  private static RuntimeMethodDescriptor methodDescriptor27;
  private static RuntimeMethodDescriptor methodDescriptor28;
  private static RuntimeMethodDescriptor methodDescriptor29;
  private static RuntimeMethodDescriptor methodDescriptor30;
  private static RuntimeMethodDescriptor methodDescriptor31;
  private static RuntimeMethodDescriptor methodDescriptor32;
  private static RuntimeMethodDescriptor methodDescriptor33;
  private static RuntimeMethodDescriptor methodDescriptor34;
  private static RuntimeMethodDescriptor methodDescriptor35;
  private static RuntimeMethodDescriptor methodDescriptor36;
  private static RuntimeMethodDescriptor methodDescriptor37;
  private static RuntimeMethodDescriptor methodDescriptor38;
  private static RuntimeMethodDescriptor methodDescriptor39;
  private static RuntimeMethodDescriptor methodDescriptor40;
  private static RuntimeMethodDescriptor methodDescriptor41;
  private static RuntimeMethodDescriptor methodDescriptor42;
  /**
   * The StubInfo given to the constructor, kept to answer getStubInfo and toString.
   */
  private final StubInfo stubinfo;

  // Constructor
  public MBeanHomeImpl_812_WLStub(StubInfo stubInfo) {
    // The base Stub receives the same StubInfo before any field of this class is set.
    super(stubInfo);
    this.stubinfo = stubInfo;
    // The static tables must be filled before any forwarder of this instance runs. Every
    // construction after the first returns from this call at once, because initialized is already
    // true.
    ensureInitialized(this.stubinfo);
    // Every forwarder of this instance sends its call through this reference.
    this.remoteRef = this.stubinfo.getRemoteRef();
  }

  /**
   * Returns the same StubInfo object passed to the constructor, not a copy.
   */
  public StubInfo getStubInfo() { return this.stubinfo; }

  /**
   * Runs under the class lock, so two threads building the first stubs at the same time cannot
   * both fill the tables; the second waits and then sees initialized true. If anything throws
   * partway, such as the class lookup failing or methods holding fewer than 43 entries,
   * initialized stays false and the next construction starts over.
   */
  private static synchronized void ensureInitialized(StubInfo stubInfo)
  {
    if (initialized) return;
    // Indexes 0 to 42 are read below, so this array needs at least 43 entries. With fewer, an
    // ArrayIndexOutOfBoundsException escapes the constructor.
    methods = Utilities.getRemoteRMIMethods(stubInfo.getInterfaces());
    // On the first pass only, the conditional loads the MBeanHome class and stores it in
    // mBeanHomeClass. Every later descriptor line finds it non-null and reuses it. The four false
    // flags and the trailing 0 are identical for all 43 descriptors.
    methodDescriptor0 = new MethodDescriptor(methods[0], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor1 = new MethodDescriptor(methods[1], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor2 = new MethodDescriptor(methods[2], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor3 = new MethodDescriptor(methods[3], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor4 = new MethodDescriptor(methods[4], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor5 = new MethodDescriptor(methods[5], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor6 = new MethodDescriptor(methods[6], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor7 = new MethodDescriptor(methods[7], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor8 = new MethodDescriptor(methods[8], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor9 = new MethodDescriptor(methods[9], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor10 = new MethodDescriptor(methods[10], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor11 = new MethodDescriptor(methods[11], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor12 = new MethodDescriptor(methods[12], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor13 = new MethodDescriptor(methods[13], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor14 = new MethodDescriptor(methods[14], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor15 = new MethodDescriptor(methods[15], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor16 = new MethodDescriptor(methods[16], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor17 = new MethodDescriptor(methods[17], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor18 = new MethodDescriptor(methods[18], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor19 = new MethodDescriptor(methods[19], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor20 = new MethodDescriptor(methods[20], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor21 = new MethodDescriptor(methods[21], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor22 = new MethodDescriptor(methods[22], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor23 = new MethodDescriptor(methods[23], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor24 = new MethodDescriptor(methods[24], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor25 = new MethodDescriptor(methods[25], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor26 = new MethodDescriptor(methods[26], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor27 = new MethodDescriptor(methods[27], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor28 = new MethodDescriptor(methods[28], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor29 = new MethodDescriptor(methods[29], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor30 = new MethodDescriptor(methods[30], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor31 = new MethodDescriptor(methods[31], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor32 = new MethodDescriptor(methods[32], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor33 = new MethodDescriptor(methods[33], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor34 = new MethodDescriptor(methods[34], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor35 = new MethodDescriptor(methods[35], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor36 = new MethodDescriptor(methods[36], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor37 = new MethodDescriptor(methods[37], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor38 = new MethodDescriptor(methods[38], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor39 = new MethodDescriptor(methods[39], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor40 = new MethodDescriptor(methods[40], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    methodDescriptor41 = new MethodDescriptor(methods[41], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    // Descriptor 42 is the last. Adding a remote method means a new field, a line here and a
    // forwarder that all use the same index.
    methodDescriptor42 = new MethodDescriptor(methods[42], (mBeanHomeClass == null) ? (mBeanHomeClass = classForName("weblogic.management.MBeanHome")) : mBeanHomeClass, false, false, false, false, 0);

    // Set last, so the flag becomes true only once every descriptor above is in place.
    initialized = true;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the setup
   * path declares no checked exception. Only the message is carried over; the original exception
   * is not attached as a cause.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Forwards to remote index 0 with four arguments and returns nothing. It declares no checked
   * exception, so apart from Errors and runtime exceptions, every failure reaches the caller
   * wrapped.
   */
  public void addManagedHome(MBeanHome home, String serverName, String serverUrl, int serverPort)
  {
    Object unused = null;

    // The current transaction is suspended before the arguments are built, and the returned value
    // is kept so that finally resumes exactly this one.
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      // The int port is boxed because the array holds objects, so a port of 7001 travels as an
      // Integer holding 7001. The element order must match the remote parameter order.
      Object[] args = new Object[4]; args[0] = home; args[1] = serverName; args[2] = serverUrl; args[3] = new Integer(serverPort);
      // The return value of invoke is discarded because the method is void. A remote failure
      // surfaces as a Throwable handled by the catches below.
      this.remoteRef.invoke(null, methodDescriptor0, args, methods[0]);
      return;
    }
    catch (Error error)
    {
      // Errors are rethrown as they are, without wrapping.
      throw error;
    }
    catch (RuntimeException e)
    {
      // Unchecked exceptions, including any raised by invoke itself, also pass through unchanged.
      throw e;
    }
    catch (Throwable t)
    {
      // Any other Throwable, which this signature cannot declare, is rethrown as the unchecked
      // RemoteRuntimeException, with the original passed along.
      throw new RemoteRuntimeException("Unexpected Exception", t);
    } finally {
      // Runs on every exit, the normal return and each rethrow alike, so the caller's transaction
      // is resumed even when the remote call fails.
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Same as the four-argument overload, plus the domain name as the fifth element, sent on index
   * 1.
   */
  public void addManagedHome(MBeanHome home, String serverName, String serverUrl, int serverPort, String domainName)
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      // The port is boxed just as in the four-argument version, with domainName appended last.
      Object[] args = new Object[5]; args[0] = home; args[1] = serverName; args[2] = serverUrl; args[3] = new Integer(serverPort); args[4] = domainName;
      this.remoteRef.invoke(null, methodDescriptor1, args, methods[1]);
      return;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (Throwable t)
    {
      throw new RemoteRuntimeException("Unexpected Exception", t);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Two-argument forwarder on index 2. The ObjectName and the WebLogicMBean are placed in the
   * array as given.
   */
  public void addToProxyCache(ObjectName objectName, WebLogicMBean mbean)
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2]; args[0] = objectName; args[1] = mbean;
      this.remoteRef.invoke(null, methodDescriptor2, args, methods[2]);
      return;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (Throwable t)
    {
      throw new RemoteRuntimeException("Unexpected Exception", t);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * First forwarder with a declared checked exception: an MBeanCreationException from the remote
   * side is rethrown unchanged rather than wrapped.
   */
  public WebLogicMBean createAdminMBean(String name, String type)
    throws MBeanCreationException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2]; args[0] = name; args[1] = type;
      // The result is cast to WebLogicMBean. A null result is returned as null. A result of
      // another type raises ClassCastException inside the try, and the RuntimeException catch
      // rethrows it unwrapped.
      WebLogicMBean result = (WebLogicMBean)this.remoteRef.invoke(null, methodDescriptor3, args, methods[3]);
      return result;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (MBeanCreationException e)
    {
      // Caught before Throwable so that this declared exception keeps its own type for the caller.
      throw e;
    }
    catch (Throwable t)
    {
      throw new RemoteRuntimeException("Unexpected Exception", t);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Adds a domain as the third element and uses index 4.
   */
  public WebLogicMBean createAdminMBean(String name, String type, String domain)
    throws MBeanCreationException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[3]; args[0] = name; args[1] = type; args[2] = domain;
      WebLogicMBean result = (WebLogicMBean)this.remoteRef.invoke(null, methodDescriptor4, args, methods[4]);
      return result;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (MBeanCreationException e)
    {
      throw e;
    }
    catch (Throwable t)
    {
      throw new RemoteRuntimeException("Unexpected Exception", t);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Four arguments, ending with a ConfigurationMBean parent, on index 5.
   */
  public WebLogicMBean createAdminMBean(String name, String type, String domain, ConfigurationMBean parent)
    throws MBeanCreationException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[4]; args[0] = name; args[1] = type; args[2] = domain; args[3] = parent;
      WebLogicMBean result = (WebLogicMBean)this.remoteRef.invoke(null, methodDescriptor5, args, methods[5]);
      return result;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (MBeanCreationException e)
    {
      throw e;
    }
    catch (Throwable t)
    {
      throw new RemoteRuntimeException("Unexpected Exception", t);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Single-argument forwarder on index 6. The result is cast to ConfigurationMBean.
   */
  public ConfigurationMBean createConfigurationMBean(String type)
    throws MBeanCreationException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      // The array initializer builds the same one-element array that new Object[1] followed by an
      // assignment would.
      Object[] args = { type };
      ConfigurationMBean result = (ConfigurationMBean)this.remoteRef.invoke(null, methodDescriptor6, args, methods[6]);
      return result;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (MBeanCreationException e)
    {
      throw e;
    }
    catch (Throwable t)
    {
      throw new RemoteRuntimeException("Unexpected Exception", t);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Passes type then name, in that order, on index 7. createAdminMBean passes name first, so the
   * two families must not be mixed up.
   */
  public ConfigurationMBean createConfigurationMBean(String type, String name)
    throws MBeanCreationException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2]; args[0] = type; args[1] = name;
      ConfigurationMBean result = (ConfigurationMBean)this.remoteRef.invoke(null, methodDescriptor7, args, methods[7]);
      return result;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (MBeanCreationException e)
    {
      throw e;
    }
    catch (Throwable t)
    {
      throw new RemoteRuntimeException("Unexpected Exception", t);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Adds the parent as the third element, on index 8.
   */
  public ConfigurationMBean createConfigurationMBean(String type, String name, ConfigurationMBean parent)
    throws MBeanCreationException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[3]; args[0] = type; args[1] = name; args[2] = parent;
      ConfigurationMBean result = (ConfigurationMBean)this.remoteRef.invoke(null, methodDescriptor8, args, methods[8]);
      return result;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (MBeanCreationException e)
    {
      throw e;
    }
    catch (Throwable t)
    {
      throw new RemoteRuntimeException("Unexpected Exception", t);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Forwarder on index 9 that declares two checked exceptions. Both are caught ahead of Throwable,
   * so neither is wrapped.
   */
  public void deleteMBean(ObjectName objectName)
    throws InstanceNotFoundException, MBeanRegistrationException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = { objectName };
      // Void call, so nothing is read from the value invoke returns.
      this.remoteRef.invoke(null, methodDescriptor9, args, methods[9]);
      return; } catch (Error error) {
      throw error;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (InstanceNotFoundException e) {
      throw e;
    }
    catch (MBeanRegistrationException e) {
      throw e;
    }
    catch (Throwable t) {
      // The wrap and the finally block share this line; finally still resumes the transaction on
      // every path.
      throw new RemoteRuntimeException("Unexpected Exception", t); } finally { TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Index 10 variant that takes a recurse flag after the ObjectName.
   */
  public void deleteMBean(ObjectName objectName, boolean recurse)
    throws InstanceNotFoundException, MBeanRegistrationException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      // The boolean is boxed, so passing true sends a Boolean holding true as the second element.
      Object[] args = new Object[2]; args[0] = objectName; args[1] = new Boolean(recurse);
      this.remoteRef.invoke(null, methodDescriptor10, args, methods[10]);
      return; } catch (Error error) {
      throw error;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (InstanceNotFoundException e) {
      throw e;
    }
    catch (MBeanRegistrationException e) {
      throw e;
    }
    catch (Throwable t) {
      throw new RemoteRuntimeException("Unexpected Exception", t); } finally { TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Same as the ObjectName version, but passes the WebLogicMBean object itself, on index 11.
   */
  public void deleteMBean(WebLogicMBean mbean)
    throws InstanceNotFoundException, MBeanRegistrationException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = { mbean };
      this.remoteRef.invoke(null, methodDescriptor11, args, methods[11]);
      return; } catch (Error error) {
      throw error;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (InstanceNotFoundException e) {
      throw e;
    }
    catch (MBeanRegistrationException e) {
      throw e;
    }
    catch (Throwable t) {
      throw new RemoteRuntimeException("Unexpected Exception", t); } finally { TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * MBean plus recurse flag, on index 12. The flag is boxed as in the ObjectName variant.
   */
  public void deleteMBean(WebLogicMBean mbean, boolean recurse)
    throws InstanceNotFoundException, MBeanRegistrationException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2]; args[0] = mbean; args[1] = new Boolean(recurse);
      this.remoteRef.invoke(null, methodDescriptor12, args, methods[12]);
      return; } catch (Error error) {
      throw error;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (InstanceNotFoundException e) {
      throw e;
    }
    catch (MBeanRegistrationException e) {
      throw e;
    }
    catch (Throwable t) {
      throw new RemoteRuntimeException("Unexpected Exception", t); } finally { TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Passes name then type on index 13. The result is cast to ConfigurationMBean, not to
   * WebLogicMBean as in createAdminMBean, and only MBeanCreationException is declared.
   */
  public ConfigurationMBean findOrCreateAdminMBean(String name, String type)
    throws MBeanCreationException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2]; args[0] = name; args[1] = type;
      ConfigurationMBean result = (ConfigurationMBean)this.remoteRef.invoke(null, methodDescriptor13, args, methods[13]);
      return result;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (MBeanCreationException e)
    {
      throw e;
    }
    catch (Throwable t)
    {
      throw new RemoteRuntimeException("Unexpected Exception", t);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Adds domain as the third element, on index 14.
   */
  public ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domain)
    throws MBeanCreationException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[3]; args[0] = name; args[1] = type; args[2] = domain;
      ConfigurationMBean result = (ConfigurationMBean)this.remoteRef.invoke(null, methodDescriptor14, args, methods[14]);
      return result;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (MBeanCreationException e)
    {
      throw e;
    }
    catch (Throwable t)
    {
      throw new RemoteRuntimeException("Unexpected Exception", t);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Four arguments ending with the parent, on index 15.
   */
  public ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domain, ConfigurationMBean parent)
    throws MBeanCreationException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[4]; args[0] = name; args[1] = type; args[2] = domain; args[3] = parent;
      ConfigurationMBean result = (ConfigurationMBean)this.remoteRef.invoke(null, methodDescriptor15, args, methods[15]);
      return result;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (MBeanCreationException e)
    {
      throw e;
    }
    catch (Throwable t)
    {
      throw new RemoteRuntimeException("Unexpected Exception", t);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Passes type then name on index 16, the same order as createConfigurationMBean.
   */
  public ConfigurationMBean findOrCreateConfigurationMBean(String type, String name)
    throws MBeanCreationException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2]; args[0] = type; args[1] = name;
      ConfigurationMBean result = (ConfigurationMBean)this.remoteRef.invoke(null, methodDescriptor16, args, methods[16]);
      return result;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (MBeanCreationException e)
    {
      throw e;
    }
    catch (Throwable t)
    {
      throw new RemoteRuntimeException("Unexpected Exception", t);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Adds the parent as the third element, on index 17.
   */
  public ConfigurationMBean findOrCreateConfigurationMBean(String type, String name, ConfigurationMBean parent)
    throws MBeanCreationException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[3]; args[0] = type; args[1] = name; args[2] = parent;
      ConfigurationMBean result = (ConfigurationMBean)this.remoteRef.invoke(null, methodDescriptor17, args, methods[17]);
      return result;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (MBeanCreationException e)
    {
      throw e;
    }
    catch (Throwable t)
    {
      throw new RemoteRuntimeException("Unexpected Exception", t);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Zero-argument forwarder on index 18 with no checked exception. The result is cast to
   * DomainMBean.
   */
  public DomainMBean getActiveDomain()
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      // Calls without parameters still send an empty array rather than null.
      Object[] args = new Object[0];
      DomainMBean result = (DomainMBean)this.remoteRef.invoke(null, methodDescriptor18, args, methods[18]);
      return result; } catch (Error error) {
      throw error;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (Throwable t) {
      throw new RemoteRuntimeException("Unexpected Exception", t); } finally { TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Lookup on index 19. An InstanceNotFoundException from the remote side reaches the caller with
   * its own type.
   */
  public ConfigurationMBean getAdminMBean(String name, String type)
    throws InstanceNotFoundException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2]; args[0] = name; args[1] = type;
      ConfigurationMBean result = (ConfigurationMBean)this.remoteRef.invoke(null, methodDescriptor19, args, methods[19]);
      return result;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (InstanceNotFoundException e)
    {
      throw e;
    }
    catch (Throwable t)
    {
      throw new RemoteRuntimeException("Unexpected Exception", t);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Adds domain as the third element, on index 20.
   */
  public ConfigurationMBean getAdminMBean(String name, String type, String domain)
    throws InstanceNotFoundException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[3]; args[0] = name; args[1] = type; args[2] = domain;
      ConfigurationMBean result = (ConfigurationMBean)this.remoteRef.invoke(null, methodDescriptor20, args, methods[20]);
      return result;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (InstanceNotFoundException e)
    {
      throw e;
    }
    catch (Throwable t)
    {
      throw new RemoteRuntimeException("Unexpected Exception", t);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Index 21. The result is cast only to the raw Set type, so the element types are not checked
   * here.
   */
  public Set getAllMBeans()
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[0];
      Set result = (Set)this.remoteRef.invoke(null, methodDescriptor21, args, methods[21]);
      return result; } catch (Error error) {
      throw error;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (Throwable t) {
      throw new RemoteRuntimeException("Unexpected Exception", t); } finally { TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Single domain argument on index 22, again returned as a raw Set.
   */
  public Set getAllMBeans(String domain)
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = { domain };
      Set result = (Set)this.remoteRef.invoke(null, methodDescriptor22, args, methods[22]);
      return result; } catch (Error error) {
      throw error;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (Throwable t) {
      throw new RemoteRuntimeException("Unexpected Exception", t); } finally { TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Passes name then type on index 23, declaring InstanceNotFoundException.
   */
  public ConfigurationMBean getConfigurationMBean(String name, String type)
    throws InstanceNotFoundException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2]; args[0] = name; args[1] = type;
      ConfigurationMBean result = (ConfigurationMBean)this.remoteRef.invoke(null, methodDescriptor23, args, methods[23]);
      return result;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (InstanceNotFoundException e)
    {
      throw e;
    }
    catch (Throwable t)
    {
      throw new RemoteRuntimeException("Unexpected Exception", t);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * No arguments, on index 24. The result is cast to String, and a null result is returned as
   * null.
   */
  public String getDomainName()
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[0];
      String result = (String)this.remoteRef.invoke(null, methodDescriptor24, args, methods[24]);
      return result; } catch (Error error) {
      throw error;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (Throwable t) {
      throw new RemoteRuntimeException("Unexpected Exception", t); } finally { TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Index 25. The result is returned as a plain Object with no cast, so no ClassCastException can
   * arise from the result here.
   */
  public Object getDynamicProxyMBean(ObjectName objectName)
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = { objectName };
      Object result = this.remoteRef.invoke(null, methodDescriptor25, args, methods[25]);
      return result; } catch (Error error) {
      throw error;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (Throwable t) {
      throw new RemoteRuntimeException("Unexpected Exception", t); } finally { TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * The getMBean overloads use indexes 26 to 30. This one passes a Class as the type and the next
   * passes a String, so each must stay on its own index.
   */
  public WebLogicMBean getMBean(String name, Class type) throws InstanceNotFoundException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2]; args[0] = name; args[1] = type;
      WebLogicMBean result = (WebLogicMBean)this.remoteRef.invoke(null, methodDescriptor26, args, methods[26]);
      return result;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (InstanceNotFoundException e)
    {
      throw e;
    }
    catch (Throwable t)
    {
      throw new RemoteRuntimeException("Unexpected Exception", t);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * String type variant on index 27.
   */
  public WebLogicMBean getMBean(String name, String type) throws InstanceNotFoundException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2]; args[0] = name; args[1] = type;
      WebLogicMBean result = (WebLogicMBean)this.remoteRef.invoke(null, methodDescriptor27, args, methods[27]);
      return result;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (InstanceNotFoundException e)
    {
      throw e;
    }
    catch (Throwable t)
    {
      throw new RemoteRuntimeException("Unexpected Exception", t);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Adds domain on index 28.
   */
  public WebLogicMBean getMBean(String name, String type, String domain) throws InstanceNotFoundException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[3]; args[0] = name; args[1] = type; args[2] = domain;
      WebLogicMBean result = (WebLogicMBean)this.remoteRef.invoke(null, methodDescriptor28, args, methods[28]);
      return result;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (InstanceNotFoundException e)
    {
      throw e;
    }
    catch (Throwable t)
    {
      throw new RemoteRuntimeException("Unexpected Exception", t);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Four strings, ending with location, on index 29.
   */
  public WebLogicMBean getMBean(String name, String type, String domain, String location) throws InstanceNotFoundException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[4]; args[0] = name; args[1] = type; args[2] = domain; args[3] = location;
      WebLogicMBean result = (WebLogicMBean)this.remoteRef.invoke(null, methodDescriptor29, args, methods[29]);
      return result;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (InstanceNotFoundException e)
    {
      throw e;
    }
    catch (Throwable t)
    {
      throw new RemoteRuntimeException("Unexpected Exception", t);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * ObjectName lookup on index 30, sent as a one-element array.
   */
  public WebLogicMBean getMBean(ObjectName objectName)
    throws InstanceNotFoundException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = { objectName };
      WebLogicMBean result = (WebLogicMBean)this.remoteRef.invoke(null, methodDescriptor30, args, methods[30]);
      return result;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (InstanceNotFoundException e)
    {
      throw e;
    }
    catch (Throwable t)
    {
      throw new RemoteRuntimeException("Unexpected Exception", t);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Index 31. The result is cast to RemoteMBeanServer.
   */
  public RemoteMBeanServer getMBeanServer()
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[0];
      RemoteMBeanServer result = (RemoteMBeanServer)this.remoteRef.invoke(null, methodDescriptor31, args, methods[31]);
      return result; } catch (Error error) {
      throw error;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (Throwable t) {
      throw new RemoteRuntimeException("Unexpected Exception", t); } finally { TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * The getMBeansByClass overloads use indexes 32 to 34. This one sends only the Class.
   */
  public Set getMBeansByClass(Class type)
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = { type };
      Set result = (Set)this.remoteRef.invoke(null, methodDescriptor32, args, methods[32]);
      return result; } catch (Error error) {
      throw error;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (Throwable t) {
      throw new RemoteRuntimeException("Unexpected Exception", t); } finally { TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Class plus domain on index 33.
   */
  public Set getMBeansByClass(Class type, String domain) {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2]; args[0] = type; args[1] = domain;
      Set result = (Set)this.remoteRef.invoke(null, methodDescriptor33, args, methods[33]);
      return result; } catch (Error error) {
      throw error;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (Throwable t) {
      throw new RemoteRuntimeException("Unexpected Exception", t); } finally { TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Class plus a WebLogicMBean parent on index 34.
   */
  public Set getMBeansByClass(Class type, WebLogicMBean parent)
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2]; args[0] = type; args[1] = parent;
      Set result = (Set)this.remoteRef.invoke(null, methodDescriptor34, args, methods[34]);
      return result; } catch (Error error) {
      throw error;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (Throwable t) {
      throw new RemoteRuntimeException("Unexpected Exception", t); } finally { TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Type string only, on index 35.
   */
  public Set getMBeansByType(String type)
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = { type };
      Set result = (Set)this.remoteRef.invoke(null, methodDescriptor35, args, methods[35]);
      return result; } catch (Error error) {
      throw error;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (Throwable t) {
      throw new RemoteRuntimeException("Unexpected Exception", t); } finally { TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Type string plus domain, on index 36.
   */
  public Set getMBeansByType(String type, String domain) {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2]; args[0] = type; args[1] = domain;
      Set result = (Set)this.remoteRef.invoke(null, methodDescriptor36, args, methods[36]);
      return result; } catch (Error error) {
      throw error;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (Throwable t) {
      throw new RemoteRuntimeException("Unexpected Exception", t); } finally { TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Index 37. The result is cast to RuntimeMBean, and InstanceNotFoundException is passed through
   * unchanged.
   */
  public RuntimeMBean getRuntimeMBean(String name, String type)
    throws InstanceNotFoundException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2]; args[0] = name; args[1] = type;
      RuntimeMBean result = (RuntimeMBean)this.remoteRef.invoke(null, methodDescriptor37, args, methods[37]);
      return result;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (InstanceNotFoundException e)
    {
      throw e;
    }
    catch (Throwable t)
    {
      throw new RemoteRuntimeException("Unexpected Exception", t);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Adds a RuntimeMBean parent as the third element, on index 38.
   */
  public RuntimeMBean getRuntimeMBean(String name, String type, RuntimeMBean parent)
    throws InstanceNotFoundException
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[3]; args[0] = name; args[1] = type; args[2] = parent;
      RuntimeMBean result = (RuntimeMBean)this.remoteRef.invoke(null, methodDescriptor38, args, methods[38]);
      return result;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (InstanceNotFoundException e)
    {
      throw e;
    }
    catch (Throwable t)
    {
      throw new RemoteRuntimeException("Unexpected Exception", t);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Index 39. The List and the MBeanServer are placed in the array as given, and nothing is
   * returned.
   */
  public void registerConfigMBeansForAdminChanges(List list, MBeanServer server)
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2]; args[0] = list; args[1] = server;
      this.remoteRef.invoke(null, methodDescriptor39, args, methods[39]);
      return; } catch (Error error) {
      throw error;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (Throwable t) {
      throw new RemoteRuntimeException("Unexpected Exception", t); } finally { TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Index 40. The result is returned uncast as an Object.
   */
  public Object removeFromProxyCache(ObjectName objectName)
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = { objectName };
      Object result = this.remoteRef.invoke(null, methodDescriptor40, args, methods[40]);
      return result; } catch (Error error) {
      throw error;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (Throwable t) {
      throw new RemoteRuntimeException("Unexpected Exception", t); } finally { TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Index 41. The List and the name string travel as the two elements.
   */
  public void unRegisterConfigMBeansForAdminChanges(List list, String name)
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2]; args[0] = list; args[1] = name;
      this.remoteRef.invoke(null, methodDescriptor41, args, methods[41]);
      return; } catch (Error error) {
      throw error;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (Throwable t) {
      throw new RemoteRuntimeException("Unexpected Exception", t); } finally { TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Index 42, the last descriptor.
   */
  public void updateManagedServerMSIFile(String serverName, byte[] contents)
  {
    Object unused = null;

    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      // The byte array is a single element of the argument array, not spread into separate
      // arguments.
      Object[] args = new Object[2]; args[0] = serverName; args[1] = contents;
      this.remoteRef.invoke(null, methodDescriptor42, args, methods[42]);
      return; } catch (Error error) {
      throw error;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (Throwable t) {
      throw new RemoteRuntimeException("Unexpected Exception", t); } finally { TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Delegates to the StubInfo, so the text is whatever that object reports. No remote call and no
   * transaction suspension happen here.
   */
  public String toString()
  {
    return this.stubinfo.toString();
  }
}
