/*
 * Client-side proxy for the MBean home interface that sends each call to a remote object through a
 * RemoteReference. The first constructor call runs a static setup that lists the remote methods of
 * the stub info's interfaces and wraps each one in a descriptor. The static method array and
 * descriptors are shared by all instances, while the stub info and reference belong to each
 * instance. Every interface method follows the same steps: box its arguments into an array,
 * suspend the caller's transaction, invoke through the reference with the matching descriptor and
 * Method, and resume the transaction in a finally block. Errors, runtime exceptions and the
 * checked exceptions the method declares pass through unchanged, and any other throwable is
 * wrapped in an unchecked remote exception.
 */
package weblogic.management.internal;

import weblogic.corba.rmi.Stub;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.StubInfo;

/**
 * IIOP stub for MBeanHome that forwards every call to the remote reference.
 */
public final class AdminMBeanHomeImpl_IIOP_WLStub extends Stub implements weblogic.rmi.internal.StubInfoIntf, weblogic.management.MBeanHome
{
  /**
   * Remote methods listed once by ensureInitialized. Entry N must be the same operation as
   * methodDescriptorN, because each stub method passes both using one fixed index. The order
   * returned by getRemoteRMIMethods therefore decides which remote operation each stub method
   * reaches.
   */
  private static java.lang.reflect.Method[] methods;
  /**
   * Interface class looked up by name on first use in ensureInitialized and then reused, so all 43
   * descriptor constructions share one lookup rather than each calling Class.forName.
   */
  private static java.lang.Class mbeanHomeClass;
  /**
   * Descriptors 0 through 42 are static, so every stub instance uses the same objects. Each one is
   * built from methods[N] and read only by the one stub method that also passes methods[N].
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
   * Returned by getStubInfo and used by toString. Because it is final, a stub stays bound to the
   * stub info it was constructed with.
   */
  private final StubInfo stubinfo;
  /**
   * Fetched once from the stub info during construction. Every remote call on this instance goes
   * through this single reference.
   */
  private final RemoteReference ror;

  public AdminMBeanHomeImpl_IIOP_WLStub(StubInfo stubinfo)
  {
    // The superclass receives the same stub info before any static setup runs.
    super(stubinfo);
    this.stubinfo = stubinfo;
    // Must finish before any interface method is called, because the method array and descriptors
    // stay null until then and every stub method reads them. The method is synchronized on the
    // class, so constructors running on several threads build the shared descriptors only once.
    ensureInitialized(this.stubinfo);
    // Taken after initialization, so a failure in the static setup aborts construction before a
    // reference is stored.
    ror = this.stubinfo.getRemoteRef();
  }

  /**
   * Get's the object's StubInfo.
   */
  @Override
  public StubInfo getStubInfo()
  {
    return stubinfo;
  }

  /**
   * One-time static initialization to share MethodDescriptor objects.
   */
  private static synchronized void ensureInitialized(StubInfo info)
  {
    // The flag becomes true only after all 43 descriptors are built. If any step throws, it stays
    // false and the next constructor repeats the whole setup.
    if (_initialized)
    {
      return;
    }

    // The assignments below read indexes 0 through 42, so the interfaces must yield at least 43
    // remote methods. A shorter array ends initialization with an ArrayIndexOutOfBoundsException.
    methods = weblogic.rmi.utils.Utilities.getRemoteRMIMethods(info.getInterfaces());

    // The conditional loads the interface class only when mbeanHomeClass is still null, which
    // happens on this first descriptor; each later line finds it set and reuses it. The four false
    // flags and the trailing 0 are identical for every descriptor.
    methodDescriptor0 = new weblogic.rmi.internal.MethodDescriptor(methods[0], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor1 = new weblogic.rmi.internal.MethodDescriptor(methods[1], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor2 = new weblogic.rmi.internal.MethodDescriptor(methods[2], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor3 = new weblogic.rmi.internal.MethodDescriptor(methods[3], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor4 = new weblogic.rmi.internal.MethodDescriptor(methods[4], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor5 = new weblogic.rmi.internal.MethodDescriptor(methods[5], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor6 = new weblogic.rmi.internal.MethodDescriptor(methods[6], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor7 = new weblogic.rmi.internal.MethodDescriptor(methods[7], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor8 = new weblogic.rmi.internal.MethodDescriptor(methods[8], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor9 = new weblogic.rmi.internal.MethodDescriptor(methods[9], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor10 = new weblogic.rmi.internal.MethodDescriptor(methods[10], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor11 = new weblogic.rmi.internal.MethodDescriptor(methods[11], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor12 = new weblogic.rmi.internal.MethodDescriptor(methods[12], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor13 = new weblogic.rmi.internal.MethodDescriptor(methods[13], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor14 = new weblogic.rmi.internal.MethodDescriptor(methods[14], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor15 = new weblogic.rmi.internal.MethodDescriptor(methods[15], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor16 = new weblogic.rmi.internal.MethodDescriptor(methods[16], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor17 = new weblogic.rmi.internal.MethodDescriptor(methods[17], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor18 = new weblogic.rmi.internal.MethodDescriptor(methods[18], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor19 = new weblogic.rmi.internal.MethodDescriptor(methods[19], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor20 = new weblogic.rmi.internal.MethodDescriptor(methods[20], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor21 = new weblogic.rmi.internal.MethodDescriptor(methods[21], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor22 = new weblogic.rmi.internal.MethodDescriptor(methods[22], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor23 = new weblogic.rmi.internal.MethodDescriptor(methods[23], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor24 = new weblogic.rmi.internal.MethodDescriptor(methods[24], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor25 = new weblogic.rmi.internal.MethodDescriptor(methods[25], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor26 = new weblogic.rmi.internal.MethodDescriptor(methods[26], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor27 = new weblogic.rmi.internal.MethodDescriptor(methods[27], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor28 = new weblogic.rmi.internal.MethodDescriptor(methods[28], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor29 = new weblogic.rmi.internal.MethodDescriptor(methods[29], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor30 = new weblogic.rmi.internal.MethodDescriptor(methods[30], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor31 = new weblogic.rmi.internal.MethodDescriptor(methods[31], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor32 = new weblogic.rmi.internal.MethodDescriptor(methods[32], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor33 = new weblogic.rmi.internal.MethodDescriptor(methods[33], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor34 = new weblogic.rmi.internal.MethodDescriptor(methods[34], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor35 = new weblogic.rmi.internal.MethodDescriptor(methods[35], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor36 = new weblogic.rmi.internal.MethodDescriptor(methods[36], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor37 = new weblogic.rmi.internal.MethodDescriptor(methods[37], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor38 = new weblogic.rmi.internal.MethodDescriptor(methods[38], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor39 = new weblogic.rmi.internal.MethodDescriptor(methods[39], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor40 = new weblogic.rmi.internal.MethodDescriptor(methods[40], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    methodDescriptor41 = new weblogic.rmi.internal.MethodDescriptor(methods[41], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
    // The last descriptor uses index 42, which matches updateManagedServerMSIFile, the final stub
    // method.
    methodDescriptor42 = new weblogic.rmi.internal.MethodDescriptor(methods[42], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);

    // Set last, so a thread that sees true also has every descriptor above assigned under the same
    // lock.
    _initialized = true;
  }

  // Loads a class by name; a missing class becomes a NoClassDefFoundError.
  static java.lang.Class classForName(String name)
  {
    // Used from ensureInitialized, which declares no checked exceptions. The checked lookup
    // failure is therefore turned into an unchecked error here.
    try
    {
      return java.lang.Class.forName(name);
    }
    catch (java.lang.ClassNotFoundException e)
    {
      // Only the message of the ClassNotFoundException is copied into the error.
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public void addManagedHome(weblogic.management.MBeanHome wlsMBeanHome, java.lang.String serverName, java.lang.String name, int port) 
  {
    // Detaches the calling thread's transaction before the remote call and keeps it in orig so the
    // finally block can reattach it. The remote operation therefore runs outside whatever
    // transaction the caller had open.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The int port is boxed because the argument array holds objects only; for example, port 5
      // goes into slot 3 as an Integer of 5, after the home and the two names. This overload uses
      // index 0.
      this.ror.invoke(null, methodDescriptor0, new java.lang.Object[] {wlsMBeanHome, serverName, name, new java.lang.Integer(port)}, methods[0]);
    }
    catch (final java.lang.Error $trouble)
    {
      // Errors are rethrown unchanged. Together with the RuntimeException clause, this must come
      // before the Throwable clause, since Java rejects a catch of a subclass placed after its
      // superclass.
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      // Unchecked exceptions from invoke reach the caller unchanged instead of being wrapped.
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      // Any other throwable, such as a checked exception this method does not declare, is wrapped
      // so it can leave a method with no throws clause; the original becomes the cause.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      // Runs on success and on every exception path, so the caller's transaction is restored even
      // when invoke or the wrapping fails.
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public void addManagedHome(weblogic.management.MBeanHome wlsMBeanHome, java.lang.String serverName, java.lang.String name, int port, java.lang.String managingServerName) 
  {
    // Same suspend-and-resume bracket as the four-argument overload. This overload adds the
    // managing server name as a fifth argument element.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The array has five slots; the boxed port sits in slot 3 and managingServerName in slot 4.
      // Descriptor and method both use index 1, which keeps this overload separate from index 0.
      this.ror.invoke(null, methodDescriptor1, new java.lang.Object[] {wlsMBeanHome, serverName, name, new java.lang.Integer(port), managingServerName}, methods[1]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      // Wrapping applies only to throwables that are neither errors nor runtime exceptions, since
      // those were caught by the earlier clauses.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public void addToProxyCache(javax.management.ObjectName objectName, weblogic.management.WebLogicMBean localMBeanImpl) 
  {
    // The caller's transaction is suspended here and reattached in finally, whatever invoke does.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // Both the object name and the local MBean go into the argument array as they are, with no
      // boxing. The result of invoke is ignored because the method is void.
      this.ror.invoke(null, methodDescriptor2, new java.lang.Object[] {objectName, localMBeanImpl}, methods[2]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      // Resuming in finally keeps the thread's transaction association balanced with the
      // forceSuspend above.
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public weblogic.management.WebLogicMBean createAdminMBean(java.lang.String node, java.lang.String type) throws weblogic.management.MBeanCreationException
  {
    // The transaction is suspended before the remote lookup and resumed in finally, as in every
    // method of this stub.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The result of invoke is cast to WebLogicMBean inside the try block. A null result passes
      // the cast and is returned as null. A result of another type raises a ClassCastException,
      // which the RuntimeException clause rethrows after finally resumes the transaction.
      return (weblogic.management.WebLogicMBean) this.ror.invoke(null, methodDescriptor3, new java.lang.Object[] {node, type}, methods[3]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final weblogic.management.MBeanCreationException $trouble)
    {
      // The declared MBeanCreationException is rethrown as is, so callers catch it by its own type
      // instead of finding it wrapped in a RemoteRuntimeException. It has to precede the Throwable
      // clause.
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public weblogic.management.WebLogicMBean createAdminMBean(java.lang.String node, java.lang.String type, java.lang.String mbeanName) throws weblogic.management.MBeanCreationException
  {
    // Three-string overload of the admin MBean factory. It uses index 4 and suspends the
    // transaction in the same way.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // Arguments travel in declaration order: node, type, then mbeanName. The remote side
      // receives them by position, so reordering this array would silently swap values.
      return (weblogic.management.WebLogicMBean) this.ror.invoke(null, methodDescriptor4, new java.lang.Object[] {node, type, mbeanName}, methods[4]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final weblogic.management.MBeanCreationException $trouble)
    {
      // Only MBeanCreationException is kept as a checked type here; any other checked throwable
      // reaches the wrapping clause below.
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public weblogic.management.WebLogicMBean createAdminMBean(java.lang.String node, java.lang.String type, java.lang.String mbeanName, weblogic.management.configuration.ConfigurationMBean parentMBean) throws weblogic.management.MBeanCreationException
  {
    // Four-argument overload that also carries a parent configuration MBean. It uses index 5.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The parent MBean is passed as the fourth element alongside the three strings. A null
      // parent is placed in the array like any other value; this stub does not check for it.
      return (weblogic.management.WebLogicMBean) this.ror.invoke(null, methodDescriptor5, new java.lang.Object[] {node, type, mbeanName, parentMBean}, methods[5]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final weblogic.management.MBeanCreationException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      // Checked throwables other than MBeanCreationException become a RemoteRuntimeException
      // carrying the original as its cause.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public weblogic.management.configuration.ConfigurationMBean createConfigurationMBean(java.lang.String mbeanName) throws weblogic.management.MBeanCreationException
  {
    // Single-argument configuration factory using index 6, bracketed by the same transaction
    // suspend and resume.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The argument array has one element. The result is cast to ConfigurationMBean, so a null
      // reply is returned as null.
      return (weblogic.management.configuration.ConfigurationMBean) this.ror.invoke(null, methodDescriptor6, new java.lang.Object[] {mbeanName}, methods[6]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final weblogic.management.MBeanCreationException $trouble)
    {
      // MBeanCreationException passes through unchanged so the caller can handle it under its
      // declared type.
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public weblogic.management.configuration.ConfigurationMBean createConfigurationMBean(java.lang.String name, java.lang.String mbeanName) throws weblogic.management.MBeanCreationException
  {
    // Two-string overload using index 7, which distinguishes it from the one-argument version at
    // index 6.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The name comes first and mbeanName second. Both strings are placed in the array in that
      // order without any check.
      return (weblogic.management.configuration.ConfigurationMBean) this.ror.invoke(null, methodDescriptor7, new java.lang.Object[] {name, mbeanName}, methods[7]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final weblogic.management.MBeanCreationException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      // The transaction is resumed even when the declared creation exception is rethrown above.
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public weblogic.management.configuration.ConfigurationMBean createConfigurationMBean(java.lang.String name, java.lang.String mbeanName, weblogic.management.configuration.ConfigurationMBean parentMBean) throws weblogic.management.MBeanCreationException
  {
    // Three-argument overload with a parent MBean, using index 8.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The parent goes in slot 2, after the two strings. The reply is cast to ConfigurationMBean
      // just like the shorter overloads.
      return (weblogic.management.configuration.ConfigurationMBean) this.ror.invoke(null, methodDescriptor8, new java.lang.Object[] {name, mbeanName, parentMBean}, methods[8]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final weblogic.management.MBeanCreationException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      // Any unexpected checked throwable is wrapped here after the three pass-through clauses have
      // had their chance.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public void deleteMBean(javax.management.ObjectName objectName) throws javax.management.InstanceNotFoundException, javax.management.MBeanRegistrationException
  {
    // Removal by object name using index 9. The caller's transaction is suspended for the duration
    // of the remote removal.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The only argument is the object name. Nothing is returned, so the value from invoke is
      // dropped.
      this.ror.invoke(null, methodDescriptor9, new java.lang.Object[] {objectName}, methods[9]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final javax.management.InstanceNotFoundException $trouble)
    {
      // Both declared JMX exceptions are rethrown unchanged. They are unrelated classes in JMX, so
      // their two catch clauses could appear in either order; both must still precede Throwable.
      throw $trouble;
    }
    catch (final javax.management.MBeanRegistrationException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      // The transaction is restored whether removal succeeds, reports a missing instance or fails
      // registration.
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public void deleteMBean(javax.management.ObjectName objectName, boolean ignoreError) throws javax.management.InstanceNotFoundException, javax.management.MBeanRegistrationException
  {
    // Removal by object name with an ignoreError flag, using index 10.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The boolean is boxed, so true travels as Boolean.TRUE's value in slot 1. The flag is only
      // forwarded; this stub does not act on it and still rethrows either declared exception if
      // invoke throws one.
      this.ror.invoke(null, methodDescriptor10, new java.lang.Object[] {objectName, new java.lang.Boolean(ignoreError)}, methods[10]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final javax.management.InstanceNotFoundException $trouble)
    {
      throw $trouble;
    }
    catch (final javax.management.MBeanRegistrationException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      // Any throwable not matched by the four earlier clauses ends up wrapped here.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public void deleteMBean(weblogic.management.WebLogicMBean mbean) throws javax.management.InstanceNotFoundException, javax.management.MBeanRegistrationException
  {
    // Removal by MBean instance rather than by name, using index 11.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The MBean object itself is the sole argument element. This overload differs from the
      // ObjectName overload at index 9 only by argument type and descriptor index.
      this.ror.invoke(null, methodDescriptor11, new java.lang.Object[] {mbean}, methods[11]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final javax.management.InstanceNotFoundException $trouble)
    {
      throw $trouble;
    }
    catch (final javax.management.MBeanRegistrationException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      // The finally block reattaches the transaction on every exit path.
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public void deleteMBean(weblogic.management.WebLogicMBean mbean, boolean ignoreError) throws javax.management.InstanceNotFoundException, javax.management.MBeanRegistrationException
  {
    // Instance-based removal with the ignoreError flag, using index 12.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The boolean is boxed into slot 1 just like the ObjectName variant at index 10, with the
      // MBean in slot 0.
      this.ror.invoke(null, methodDescriptor12, new java.lang.Object[] {mbean, new java.lang.Boolean(ignoreError)}, methods[12]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final javax.management.InstanceNotFoundException $trouble)
    {
      // InstanceNotFoundException and MBeanRegistrationException are rethrown as declared, so the
      // caller sees the remote failure type directly.
      throw $trouble;
    }
    catch (final javax.management.MBeanRegistrationException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public weblogic.management.configuration.ConfigurationMBean findOrCreateAdminMBean(java.lang.String type, java.lang.String mbeanName) throws weblogic.management.MBeanCreationException
  {
    // Find-or-create lookup with a type and name, using index 13.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The type goes first and mbeanName second. The reply is cast to ConfigurationMBean, and a
      // null reply passes through as null.
      return (weblogic.management.configuration.ConfigurationMBean) this.ror.invoke(null, methodDescriptor13, new java.lang.Object[] {type, mbeanName}, methods[13]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final weblogic.management.MBeanCreationException $trouble)
    {
      // MBeanCreationException is the one checked type kept unwrapped for this operation.
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public weblogic.management.configuration.ConfigurationMBean findOrCreateAdminMBean(java.lang.String name, java.lang.String type, java.lang.String mbeanName) throws weblogic.management.MBeanCreationException
  {
    // Three-string find-or-create, using index 14.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The array holds name, type and mbeanName in that order; the remote side reads them by
      // position.
      return (weblogic.management.configuration.ConfigurationMBean) this.ror.invoke(null, methodDescriptor14, new java.lang.Object[] {name, type, mbeanName}, methods[14]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final weblogic.management.MBeanCreationException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      // Other checked throwables are wrapped so this method's throws clause stays limited to
      // MBeanCreationException.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public weblogic.management.configuration.ConfigurationMBean findOrCreateAdminMBean(java.lang.String node, java.lang.String type, java.lang.String mbeanName, weblogic.management.configuration.ConfigurationMBean parentMBean) throws weblogic.management.MBeanCreationException
  {
    // Find-or-create with a parent MBean, using index 15 and the usual transaction bracket.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The array carries node, type, mbeanName and parentMBean, four elements in total.
      return (weblogic.management.configuration.ConfigurationMBean) this.ror.invoke(null, methodDescriptor15, new java.lang.Object[] {node, type, mbeanName, parentMBean}, methods[15]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final weblogic.management.MBeanCreationException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      // Wrapping keeps unexpected checked throwables from escaping undeclared.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public weblogic.management.configuration.ConfigurationMBean findOrCreateConfigurationMBean(java.lang.String name, java.lang.String mbeanClassName) throws weblogic.management.MBeanCreationException
  {
    // Find-or-create by name and class name, using index 16.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // Both strings are forwarded unchanged. This stub does not resolve or load the class name;
      // it is only carried as data.
      return (weblogic.management.configuration.ConfigurationMBean) this.ror.invoke(null, methodDescriptor16, new java.lang.Object[] {name, mbeanClassName}, methods[16]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final weblogic.management.MBeanCreationException $trouble)
    {
      // The declared creation exception reaches the caller as is.
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public weblogic.management.configuration.ConfigurationMBean findOrCreateConfigurationMBean(java.lang.String name, java.lang.String mbeanClassName, weblogic.management.configuration.ConfigurationMBean parent) throws weblogic.management.MBeanCreationException
  {
    // Class-name find-or-create with a parent, using index 17.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The parent goes in slot 2. The result is cast to ConfigurationMBean, which lets a null
      // reply through as null.
      return (weblogic.management.configuration.ConfigurationMBean) this.ror.invoke(null, methodDescriptor17, new java.lang.Object[] {name, mbeanClassName, parent}, methods[17]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final weblogic.management.MBeanCreationException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      // Non-declared checked throwables become a RemoteRuntimeException.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public weblogic.management.configuration.DomainMBean getActiveDomain() 
  {
    // Parameterless query using index 18. The transaction is still suspended, even though no
    // arguments are sent.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // An empty array is passed rather than null, so the argument array is never null for a
      // parameterless call. The reply is cast to DomainMBean.
      return (weblogic.management.configuration.DomainMBean) this.ror.invoke(null, methodDescriptor18, new java.lang.Object[] {}, methods[18]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      // There is no declared checked exception here, so anything beyond errors and runtime
      // exceptions is wrapped.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public weblogic.management.configuration.ConfigurationMBean getAdminMBean(java.lang.String name, java.lang.String mbeanName) throws javax.management.InstanceNotFoundException
  {
    // Lookup by name and mbeanName using index 19. The only checked exception it declares is
    // InstanceNotFoundException.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The reply is cast to ConfigurationMBean. A missing MBean is signaled by the rethrown
      // exception below rather than by anything in this stub.
      return (weblogic.management.configuration.ConfigurationMBean) this.ror.invoke(null, methodDescriptor19, new java.lang.Object[] {name, mbeanName}, methods[19]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final javax.management.InstanceNotFoundException $trouble)
    {
      // InstanceNotFoundException passes through unchanged so callers can catch the
      // missing-instance case directly.
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public weblogic.management.configuration.ConfigurationMBean getAdminMBean(java.lang.String name, java.lang.String type, java.lang.String mbeanName) throws javax.management.InstanceNotFoundException
  {
    // Three-string admin lookup using index 20.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The array holds name, type and mbeanName. The order must match the remote method's
      // parameter order.
      return (weblogic.management.configuration.ConfigurationMBean) this.ror.invoke(null, methodDescriptor20, new java.lang.Object[] {name, type, mbeanName}, methods[20]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final javax.management.InstanceNotFoundException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      // Other checked throwables are wrapped with the original attached as the cause.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public java.util.Set getAllMBeans() 
  {
    // Parameterless query for all MBeans using index 21.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The reply is cast to the raw Set type. Its element types are not checked here, so a wrong
      // element type would only surface when the caller reads it.
      return (java.util.Set) this.ror.invoke(null, methodDescriptor21, new java.lang.Object[] {}, methods[21]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      // With no declared checked exception, every other throwable is wrapped.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public java.util.Set getAllMBeans(java.lang.String type) 
  {
    // Filtered variant taking a type string, using index 22.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The type string is the single argument element. Its content is not validated here.
      return (java.util.Set) this.ror.invoke(null, methodDescriptor22, new java.lang.Object[] {type}, methods[22]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      // The transaction is resumed after the filtered query regardless of its outcome.
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public weblogic.management.configuration.ConfigurationMBean getConfigurationMBean(java.lang.String name, java.lang.String mbeanName) throws javax.management.InstanceNotFoundException
  {
    // Configuration lookup by name and mbeanName using index 23.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The reply is cast to ConfigurationMBean; InstanceNotFoundException from the remote side is
      // rethrown below.
      return (weblogic.management.configuration.ConfigurationMBean) this.ror.invoke(null, methodDescriptor23, new java.lang.Object[] {name, mbeanName}, methods[23]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final javax.management.InstanceNotFoundException $trouble)
    {
      // The declared missing-instance exception is rethrown without wrapping.
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public java.lang.String getDomainName() 
  {
    // Parameterless string query using index 24.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // An empty argument array is sent and the reply is cast to String, so a null reply returns
      // null.
      return (java.lang.String) this.ror.invoke(null, methodDescriptor24, new java.lang.Object[] {}, methods[24]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      // Unexpected checked throwables are wrapped, because this method declares none.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public java.lang.Object getDynamicProxyMBean(javax.management.ObjectName objectName) 
  {
    // Proxy lookup by object name using index 25.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The cast to Object always succeeds, so whatever invoke returns, including null, is handed
      // back as is.
      return (java.lang.Object) this.ror.invoke(null, methodDescriptor25, new java.lang.Object[] {objectName}, methods[25]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      // Throwables other than errors and runtime exceptions are wrapped here.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public weblogic.management.WebLogicMBean getMBean(java.lang.String name, java.lang.Class type) throws javax.management.InstanceNotFoundException
  {
    // The getMBean overload taking a Class, using index 26.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The Class object itself goes in slot 1. This overload differs from the String-typed one
      // only by argument type and by using index 26 instead of 27.
      return (weblogic.management.WebLogicMBean) this.ror.invoke(null, methodDescriptor26, new java.lang.Object[] {name, type}, methods[26]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final javax.management.InstanceNotFoundException $trouble)
    {
      // InstanceNotFoundException is rethrown unchanged for callers to handle as declared.
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public weblogic.management.WebLogicMBean getMBean(java.lang.String name, java.lang.String type) throws javax.management.InstanceNotFoundException
  {
    // The getMBean overload taking a type string, using index 27.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // Both name and type are strings, so the descriptor index is the only thing separating this
      // call from the Class-typed overload on the wire.
      return (weblogic.management.WebLogicMBean) this.ror.invoke(null, methodDescriptor27, new java.lang.Object[] {name, type}, methods[27]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final javax.management.InstanceNotFoundException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      // Other checked throwables are wrapped.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public weblogic.management.WebLogicMBean getMBean(java.lang.String name, java.lang.String type, java.lang.String mbeanName) throws javax.management.InstanceNotFoundException
  {
    // Three-string getMBean using index 28.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The array carries name, type and mbeanName in positional order.
      return (weblogic.management.WebLogicMBean) this.ror.invoke(null, methodDescriptor28, new java.lang.Object[] {name, type, mbeanName}, methods[28]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final javax.management.InstanceNotFoundException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      // Unexpected throwables become a RemoteRuntimeException with the original as the cause.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public weblogic.management.WebLogicMBean getMBean(java.lang.String name, java.lang.String type, java.lang.String mbeanName, java.lang.String parentName) throws javax.management.InstanceNotFoundException
  {
    // Four-string getMBean with a parent name, using index 29.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The parent is passed by name as a string in slot 3, unlike the MBean-typed parents of
      // other methods.
      return (weblogic.management.WebLogicMBean) this.ror.invoke(null, methodDescriptor29, new java.lang.Object[] {name, type, mbeanName, parentName}, methods[29]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final javax.management.InstanceNotFoundException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      // Throwables outside the declared set are wrapped.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public weblogic.management.WebLogicMBean getMBean(javax.management.ObjectName objectName) throws javax.management.InstanceNotFoundException
  {
    // Lookup by ObjectName using index 30.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The reply is cast to WebLogicMBean; a mismatched type fails with ClassCastException, which
      // is rethrown as a runtime exception.
      return (weblogic.management.WebLogicMBean) this.ror.invoke(null, methodDescriptor30, new java.lang.Object[] {objectName}, methods[30]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final javax.management.InstanceNotFoundException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      // Other checked throwables are wrapped here.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public weblogic.management.RemoteMBeanServer getMBeanServer() 
  {
    // Parameterless query for the server object, using index 31.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The reply is cast to RemoteMBeanServer, and an empty argument array is sent.
      return (weblogic.management.RemoteMBeanServer) this.ror.invoke(null, methodDescriptor31, new java.lang.Object[] {}, methods[31]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      // The transaction is resumed after the server lookup.
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public java.util.Set getMBeansByClass(java.lang.Class type) 
  {
    // Class-filtered set query using index 32.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The Class argument is forwarded as the single element. The reply is a raw Set.
      return (java.util.Set) this.ror.invoke(null, methodDescriptor32, new java.lang.Object[] {type}, methods[32]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      // Non-runtime throwables are wrapped.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public java.util.Set getMBeansByClass(java.lang.Class type, java.lang.String parent) 
  {
    // Class filter with a parent given by name, using index 33.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // This overload and the next both send two elements; only the parent's type and the
      // descriptor index, 33 here versus 34, tell them apart.
      return (java.util.Set) this.ror.invoke(null, methodDescriptor33, new java.lang.Object[] {type, parent}, methods[33]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      // The transaction is restored on every exit.
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public java.util.Set getMBeansByClass(java.lang.Class type, weblogic.management.WebLogicMBean parent) 
  {
    // Class filter with a parent given as an MBean, using index 34.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The parent MBean object itself goes in slot 1.
      return (java.util.Set) this.ror.invoke(null, methodDescriptor34, new java.lang.Object[] {type, parent}, methods[34]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      // Other throwables are wrapped.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public java.util.Set getMBeansByType(java.lang.String type) 
  {
    // Type-string set query using index 35.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The type string is forwarded as the single element and the reply is cast to a raw Set.
      return (java.util.Set) this.ror.invoke(null, methodDescriptor35, new java.lang.Object[] {type}, methods[35]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      // The transaction is resumed after the query.
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public java.util.Set getMBeansByType(java.lang.String type, java.lang.String parent) 
  {
    // Type filter with a parent name, using index 36.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The type is placed in slot 0 and the parent in slot 1.
      return (java.util.Set) this.ror.invoke(null, methodDescriptor36, new java.lang.Object[] {type, parent}, methods[36]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      // Throwables other than errors and runtime exceptions are wrapped.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public weblogic.management.runtime.RuntimeMBean getRuntimeMBean(java.lang.String name, java.lang.String type) throws javax.management.InstanceNotFoundException
  {
    // Runtime MBean lookup by name and type, using index 37.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The reply is cast to RuntimeMBean, which is narrower than the WebLogicMBean returned by
      // getMBean.
      return (weblogic.management.runtime.RuntimeMBean) this.ror.invoke(null, methodDescriptor37, new java.lang.Object[] {name, type}, methods[37]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final javax.management.InstanceNotFoundException $trouble)
    {
      // InstanceNotFoundException reaches the caller unchanged.
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public weblogic.management.runtime.RuntimeMBean getRuntimeMBean(java.lang.String name, java.lang.String type, weblogic.management.runtime.RuntimeMBean parent) throws javax.management.InstanceNotFoundException
  {
    // Runtime MBean lookup with a parent runtime MBean, using index 38.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The parent goes in slot 2 after name and type.
      return (weblogic.management.runtime.RuntimeMBean) this.ror.invoke(null, methodDescriptor38, new java.lang.Object[] {name, type, parent}, methods[38]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final javax.management.InstanceNotFoundException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      // Other checked throwables are wrapped.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public void registerConfigMBeansForAdminChanges(java.util.List configMBeansList, javax.management.MBeanServer mbeanServer) 
  {
    // Registration call using index 39. It sends a list and a server object and returns nothing.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The list and the MBeanServer are placed in the array unchanged; invoke's return value is
      // discarded.
      this.ror.invoke(null, methodDescriptor39, new java.lang.Object[] {configMBeansList, mbeanServer}, methods[39]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      // The transaction is resumed after registration.
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public java.lang.Object removeFromProxyCache(javax.management.ObjectName objectName) 
  {
    // Cache removal by object name using index 40.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The reply is returned as a plain Object, so any value, including null, passes the cast.
      return (java.lang.Object) this.ror.invoke(null, methodDescriptor40, new java.lang.Object[] {objectName}, methods[40]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      // The finally block resumes the transaction.
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public void unRegisterConfigMBeansForAdminChanges(java.util.List configMBeansList, java.lang.String name) 
  {
    // Deregistration call using index 41, the counterpart of the registration call at index 39 but
    // taking a name instead of a server object.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The list and the name are forwarded; nothing is returned.
      this.ror.invoke(null, methodDescriptor41, new java.lang.Object[] {configMBeansList, name}, methods[41]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      // The transaction is restored on every exit path.
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public void updateManagedServerMSIFile(java.lang.String fileName, byte[] bytes) 
  {
    // File update call using index 42, the last descriptor built in ensureInitialized.
    final javax.transaction.Transaction orig = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

    try
    {
      // The byte array is placed as a single element in slot 1, next to the file name, rather than
      // being spread into the argument array.
      this.ror.invoke(null, methodDescriptor42, new java.lang.Object[] {fileName, bytes}, methods[42]);
    }
    catch (final java.lang.Error $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.RuntimeException $trouble)
    {
      throw $trouble;
    }
    catch (final java.lang.Throwable $trouble)
    {
      // Unexpected throwables are wrapped, because this method declares no checked exceptions.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", $trouble);
    }
    finally
    {
      weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(orig);
    }
  }

  /**
   * Static and false by default. It is read and written only inside the synchronized
   * ensureInitialized, so the lock guards every access.
   */
  private static boolean _initialized;

  @Override
  public String toString()
  {
    // Delegates to the stub info, so a stub prints the same text as the stub info it wraps.
    return stubinfo.toString();
  }

}
