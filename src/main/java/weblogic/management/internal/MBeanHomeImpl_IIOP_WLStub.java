/*
 * Turns each MBeanHome method call into a remote invocation. Each method puts its parameters, in
 * declaration order, into an Object array and passes that array to the RemoteReference held by the
 * StubInfo. It then casts the reply to the method's declared return type. Before any instance can
 * make a call, the constructor runs a class-wide setup. That setup builds one
 * RuntimeMethodDescriptor per remote Method, and each call site passes the descriptor and the
 * Method found at the same fixed index of the shared methods array. Errors, runtime exceptions and
 * the checked exceptions a method declares reach the caller as thrown; anything else comes back
 * wrapped in RemoteRuntimeException.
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

import weblogic.corba.rmi.Stub;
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
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;
import weblogic.transaction.TransactionHelper;

// IIOP client stub for MBeanHome: every call suspends the caller's transaction,
// invokes the remote method and resumes the transaction afterwards.
public final class MBeanHomeImpl_IIOP_WLStub extends Stub implements StubInfoIntf, MBeanHome
{
  /**
   * The descriptor fields are static, so all instances share them. Each stays null until
   * ensureInitialized runs, and each is then tied to one index of methods; for example,
   * createConfigurationMBeanDescriptor is built from methods[6] and used only by
   * createConfigurationMBean(String).
   */
  private static RuntimeMethodDescriptor createConfigurationMBeanDescriptor;
  private static RuntimeMethodDescriptor updateManagedServerMSIFileDescriptor;
  /**
   * Built from methods[20] and used by the three-argument getAdminMBean(name, type, domain), not
   * by any overload that takes a type object.
   */
  private static RuntimeMethodDescriptor getAdminMBeanWithTypeDescriptor;
  private static RuntimeMethodDescriptor getMBeansByTypePairDescriptor;
  private static RuntimeMethodDescriptor getMBeansByClassDescriptor;
  private static RuntimeMethodDescriptor getMBeansByClassAndBeanDescriptor;
  /**
   * Built from methods[12] and used by deleteMBean(WebLogicMBean, boolean); the ObjectName variant
   * with a flag uses deleteMBeanByNameFlagDescriptor instead.
   */
  private static RuntimeMethodDescriptor deleteMBeanFlagDescriptor;
  private static RuntimeMethodDescriptor findOrCreateAdminMBeanWithTypeDescriptor;
  private static RuntimeMethodDescriptor getMBeansByTypeDescriptor;
  /**
   * Built from methods[41], the last slot but one, and used only by
   * unRegisterConfigMBeansForAdminChanges.
   */
  private static RuntimeMethodDescriptor unRegisterConfigMBeansForAdminChangesDescriptor;
  private static RuntimeMethodDescriptor createAdminMBeanWithTypeDescriptor;
  private static RuntimeMethodDescriptor deleteMBeanDescriptor;
  private static RuntimeMethodDescriptor getAllMBeansDescriptor;
  /**
   * Built from methods[27]; it serves getMBean(String, String) and is kept apart from the
   * Class-typed overload, which uses methods[26].
   */
  private static RuntimeMethodDescriptor getMBeanTwoStringsDescriptor;
  private static RuntimeMethodDescriptor createConfigurationMBeanWithParentDescriptor;
  private static RuntimeMethodDescriptor removeFromProxyCacheDescriptor;
  private static RuntimeMethodDescriptor getAdminMBeanDescriptor;
  private static RuntimeMethodDescriptor findOrCreateAdminMBeanDescriptor;
  private static RuntimeMethodDescriptor getMBeanFourStringsDescriptor;
  private static RuntimeMethodDescriptor findOrCreateAdminMBeanWithConfigDescriptor;
  private static RuntimeMethodDescriptor findOrCreateConfigurationMBeanDescriptor;
  private static RuntimeMethodDescriptor registerConfigMBeansForAdminChangesDescriptor;
  private static RuntimeMethodDescriptor getConfigurationMBeanDescriptor;
  private static RuntimeMethodDescriptor addToProxyCacheDescriptor;
  /**
   * Built from methods[10] and used by deleteMBean(ObjectName, boolean).
   */
  private static RuntimeMethodDescriptor deleteMBeanByNameFlagDescriptor;
  /**
   * Built from methods[22] and used by getAllMBeans(String); the no-argument getAllMBeans uses
   * methods[21].
   */
  private static RuntimeMethodDescriptor getAllMBeansByNameDescriptor;
  private static RuntimeMethodDescriptor getActiveDomainDescriptor;
  private static RuntimeMethodDescriptor addManagedHomeDescriptor;
  private static RuntimeMethodDescriptor getRuntimeMBeanDescriptor;
  private static RuntimeMethodDescriptor getDynamicProxyMBeanDescriptor;
  private static RuntimeMethodDescriptor getDomainNameDescriptor;
  private static RuntimeMethodDescriptor findOrCreateConfigurationMBeanWithParentDescriptor;
  private static RuntimeMethodDescriptor getRuntimeMBeanWithBeanDescriptor;
  private static RuntimeMethodDescriptor createAdminMBeanDescriptor;
  private static RuntimeMethodDescriptor getMBeanServerDescriptor;
  /**
   * Built from methods[33] and used by getMBeansByClass(Class, String), while
   * getMBeansByClass(Class, WebLogicMBean) uses methods[34].
   */
  private static RuntimeMethodDescriptor getMBeansByClassAndNameDescriptor;
  /**
   * Built from methods[30] and used by getMBean(ObjectName).
   */
  private static RuntimeMethodDescriptor getMBeanByNameDescriptor;
  private static RuntimeMethodDescriptor createAdminMBeanWithConfigDescriptor;
  private static RuntimeMethodDescriptor addManagedHomeWithNameDescriptor;
  private static RuntimeMethodDescriptor createConfigurationMBeanWithTypeDescriptor;
  private static RuntimeMethodDescriptor deleteMBeanByNameDescriptor;
  private static RuntimeMethodDescriptor getMBeanThreeStringsDescriptor;
  /**
   * Built from methods[26] and used by getMBean(String, Class).
   */
  private static RuntimeMethodDescriptor getMBeanByClassDescriptor;
  /**
   * Read and written only inside the synchronized ensureInitialized. It becomes true only after
   * all 43 descriptors, from methods[0] to methods[42], have been assigned.
   */
  private static boolean initialized;
  /**
   * Filled on first use by the conditional expressions in ensureInitialized. After the first
   * successful load, every later expression returns the cached Class without calling loadClass
   * again.
   */
  private static Class mbeanHomeClass;
  /**
   * Shared by setup and by every call. Index N here must be the same Method that was used to build
   * the descriptor passed next to methods[N] at the call site.
   */
  private static Method[] methods;
  /**
   * Taken from the StubInfo once, in the constructor. Every remote call in this class goes through
   * this reference.
   */
  private final RemoteReference ror;
  /**
   * The StubInfo this stub was built from. getStubInfo and toString both return from it without
   * asking the remote side.
   */
  private final StubInfo stubinfo;

  /**
   * Returns the same StubInfo object that was given to the constructor.
   */
  public StubInfo getStubInfo() {
    return this.stubinfo;
  }

  /**
   * Builds all descriptors once per class, under the class lock, so concurrent constructors cannot
   * interleave the assignments. Later calls see initialized set and return at once. If any step
   * throws, initialized stays false and the next constructor retries the whole setup from the
   * start.
   */
  private static synchronized void ensureInitialized(StubInfo stubInfo) {
    if (initialized) {
        return;
    }
    // Every descriptor below, and every call site, indexes into this array by position. The order
    // Utilities.getRemoteRMIMethods returns must therefore match the slots 0 to 42 used here. A
    // shorter array would throw ArrayIndexOutOfBoundsException partway through, leaving
    // initialized false.
    methods = Utilities.getRemoteRMIMethods(stubInfo.getInterfaces());

    // Build a descriptor for each remote method
    addManagedHomeDescriptor = new MethodDescriptor(
      methods[0],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    // The conditional loads MBeanHome only while the cached class is still null. The assignment
    // just above has already filled it, so from here on each conditional yields the stored Class.
    addManagedHomeWithNameDescriptor = new MethodDescriptor(
      methods[1],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    // Every descriptor is built with the same four false flags and a trailing zero; the only
    // things that differ are the Method slot and the field it is stored in.
    addToProxyCacheDescriptor = new MethodDescriptor(
      methods[2],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    createAdminMBeanDescriptor = new MethodDescriptor(
      methods[3],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    createAdminMBeanWithTypeDescriptor = new MethodDescriptor(
      methods[4],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    createAdminMBeanWithConfigDescriptor = new MethodDescriptor(
      methods[5],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    createConfigurationMBeanDescriptor = new MethodDescriptor(
      methods[6],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    createConfigurationMBeanWithTypeDescriptor = new MethodDescriptor(
      methods[7],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    createConfigurationMBeanWithParentDescriptor = new MethodDescriptor(
      methods[8],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    deleteMBeanByNameDescriptor = new MethodDescriptor(
      methods[9],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    deleteMBeanByNameFlagDescriptor = new MethodDescriptor(
      methods[10],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    deleteMBeanDescriptor = new MethodDescriptor(
      methods[11],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    // methods[12] pairs with the WebLogicMBean-plus-flag delete. Slots 9 to 12 cover the four
    // deleteMBean overloads, in the order ObjectName, ObjectName with flag, WebLogicMBean,
    // WebLogicMBean with flag.
    deleteMBeanFlagDescriptor = new MethodDescriptor(
      methods[12],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    findOrCreateAdminMBeanDescriptor = new MethodDescriptor(
      methods[13],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    findOrCreateAdminMBeanWithTypeDescriptor = new MethodDescriptor(
      methods[14],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    findOrCreateAdminMBeanWithConfigDescriptor = new MethodDescriptor(
      methods[15],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    findOrCreateConfigurationMBeanDescriptor = new MethodDescriptor(
      methods[16],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    findOrCreateConfigurationMBeanWithParentDescriptor = new MethodDescriptor(
      methods[17],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    // Slot 18 is the first no-argument method in the array. Its call site passes an empty Object
    // array against this descriptor.
    getActiveDomainDescriptor = new MethodDescriptor(
      methods[18],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    getAdminMBeanDescriptor = new MethodDescriptor(
      methods[19],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    getAdminMBeanWithTypeDescriptor = new MethodDescriptor(
      methods[20],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    getAllMBeansDescriptor = new MethodDescriptor(
      methods[21],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    getAllMBeansByNameDescriptor = new MethodDescriptor(
      methods[22],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    getConfigurationMBeanDescriptor = new MethodDescriptor(
      methods[23],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    getDomainNameDescriptor = new MethodDescriptor(
      methods[24],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    getDynamicProxyMBeanDescriptor = new MethodDescriptor(
      methods[25],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    // Slots 26 to 30 hold the five getMBean overloads. The call sites must keep to the same order:
    // Class, two Strings, three Strings, four Strings, then ObjectName.
    getMBeanByClassDescriptor = new MethodDescriptor(
      methods[26],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    getMBeanTwoStringsDescriptor = new MethodDescriptor(
      methods[27],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    getMBeanThreeStringsDescriptor = new MethodDescriptor(
      methods[28],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    getMBeanFourStringsDescriptor = new MethodDescriptor(
      methods[29],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    getMBeanByNameDescriptor = new MethodDescriptor(
      methods[30],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    // Slot 31 is used by getMBeanServer, which sends no arguments and casts the reply to
    // RemoteMBeanServer.
    getMBeanServerDescriptor = new MethodDescriptor(
      methods[31],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    getMBeansByClassDescriptor = new MethodDescriptor(
      methods[32],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    getMBeansByClassAndNameDescriptor = new MethodDescriptor(
      methods[33],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    getMBeansByClassAndBeanDescriptor = new MethodDescriptor(
      methods[34],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    getMBeansByTypeDescriptor = new MethodDescriptor(
      methods[35],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    getMBeansByTypePairDescriptor = new MethodDescriptor(
      methods[36],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    getRuntimeMBeanDescriptor = new MethodDescriptor(
      methods[37],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    getRuntimeMBeanWithBeanDescriptor = new MethodDescriptor(
      methods[38],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    registerConfigMBeansForAdminChangesDescriptor = new MethodDescriptor(
      methods[39],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    removeFromProxyCacheDescriptor = new MethodDescriptor(
      methods[40],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    unRegisterConfigMBeansForAdminChangesDescriptor = new MethodDescriptor(
      methods[41],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);
    // Slot 42 is the last index used, so the Method array must have at least 43 entries for setup
    // to finish.
    updateManagedServerMSIFileDescriptor = new MethodDescriptor(
      methods[42],
      (mbeanHomeClass == null ? (mbeanHomeClass = loadClass("weblogic.management.MBeanHome")) : mbeanHomeClass),
      false, false, false, false, 0);

    // Set only after every assignment above has succeeded. A partly built setup is therefore never
    // marked done.
    initialized = true;
  }

  /**
   * Resolves a class by name with Class.forName. It is used only to fill the MBeanHome class
   * cache.
   */
  static Class loadClass(String className)
  {
    try {
        // Class.forName uses the class loader of this stub's class to find the named type.
        return Class.forName(className);
    } catch (ClassNotFoundException ce) {
        // Turns the checked ClassNotFoundException into an Error, keeping the original message.
        // Because it is an Error, it passes out of ensureInitialized and the constructor without
        // being declared.
        throw new NoClassDefFoundError(ce.getMessage());
    }
  }

  /**
   * Builds a stub on top of the given StubInfo. The class-wide descriptors must exist before ror
   * is set, so that any method called on the finished object finds them filled.
   */
  public MBeanHomeImpl_IIOP_WLStub(StubInfo stubInfo) {
    // The superclass constructor runs with the same StubInfo before any field of this class is
    // set.
    super(stubInfo);

    this.stubinfo = stubInfo;

    // Runs the shared setup on the first construction. Later constructions return from it
    // immediately because initialized is already true.
    ensureInitialized(this.stubinfo);

    // The remote reference comes from the StubInfo. Since ror is final, this single assignment
    // fixes the target for the stub's lifetime.
    ror = this.stubinfo.getRemoteRef();

  }

  /**
   * Sends the four values through methods[0]. Nothing is returned, so a successful call falls
   * straight through to the finally block.
   */
  public void addManagedHome(MBeanHome home, String name, String address, int port)
  {
    // forceSuspend runs before the try. The variable is then definitely assigned when the finally
    // block reads it, and if forceSuspend itself throws, no resume is attempted.
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      // The array length and slot order follow the parameter list; the remote side receives them
      // by position.
      Object[] args = new Object[4];
      args[0] = home;
      args[1] = name;
      args[2] = address;
      // An int cannot be stored in an Object array, so the port is boxed. For example, port 8001
      // goes as Integer 8001 in slot 3, after home, name and address in slots 0 to 2.
      args[3] = new Integer(port);
      // Descriptor and Method both come from index 0, the same pairing made in ensureInitialized.
      // The first argument to invoke is null at every call site in this class.
      this.ror.invoke(null, addManagedHomeDescriptor, (Object[])args, methods[0]);
      return;
    }
    catch (Error error) {
      // Errors, including any raised inside invoke, are rethrown as they are rather than wrapped.
      throw error;
    } catch (RuntimeException runtimeException) {
      // Runtime exceptions are also rethrown untouched, so the caller sees the original type.
      throw runtimeException;
    } catch (Throwable throwable) {
      // Only checked exceptions reach this clause, because this method declares none. They are
      // wrapped so that the unchecked signature still holds.
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      // Runs after a normal return and on every exception path, so the handle taken before the try
      // is always handed back.
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
 }

  /**
   * The five-argument overload adds the domain in slot 4 and uses index 1 for both the descriptor
   * and the Method.
   */
  public void addManagedHome(MBeanHome home, String name, String address, int port, String domain)
  {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[5];
      args[0] = home;
      args[1] = name;
      args[2] = address;
      // The port is boxed as in the four-argument overload; the domain string follows it
      // unchanged.
      args[3] = new Integer(port);
      args[4] = domain;
      this.ror.invoke(null, addManagedHomeWithNameDescriptor, (Object[])args, methods[1]);
      return;
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Passes an ObjectName and an MBean reference through methods[2]. No boxing is needed because
   * both are already objects.
   */
  public void addToProxyCache(ObjectName objectName, WebLogicMBean mbean)
  {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args[0] = objectName;
      args[1] = mbean;
      this.ror.invoke(null, addToProxyCacheDescriptor, (Object[])args, methods[2]);
      return;
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * The reply is cast to WebLogicMBean. A null reply returns null; a reply of another type throws
   * ClassCastException, which the RuntimeException clause rethrows unchanged.
   */
  public WebLogicMBean createAdminMBean(String name, String type) throws MBeanCreationException
  {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args[0] = name;
      args[1] = type;
      // The return sits inside the try, so the finally block resumes the transaction after the
      // cast has been evaluated and before control reaches the caller.
      return (WebLogicMBean)this.ror.invoke(null, createAdminMBeanDescriptor, (Object[])args, methods[3]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (MBeanCreationException creationException) {
      // The declared checked exception is rethrown as is. Java requires this narrower clause to
      // come before the Throwable clause, which would otherwise wrap it.
      throw creationException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Same as the two-argument form, plus the domain in slot 2. It uses slot 4, whose descriptor
   * field is named createAdminMBeanWithTypeDescriptor.
   */
  public WebLogicMBean createAdminMBean(String name, String type, String domain) throws MBeanCreationException
  {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[3];
      args[0] = name;
      args[1] = type;
      args[2] = domain;
      return (WebLogicMBean)this.ror.invoke(null, createAdminMBeanWithTypeDescriptor, (Object[])args, methods[4]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (MBeanCreationException creationException) {
      throw creationException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Adds a ConfigurationMBean parent in slot 3 after name, type and domain, and goes through slot
   * 5.
   */
  public WebLogicMBean createAdminMBean(String name, String type, String domain, ConfigurationMBean parent) throws MBeanCreationException
  {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[4];
      args[0] = name;
      args[1] = type;
      args[2] = domain;
      args[3] = parent;
      return (WebLogicMBean)this.ror.invoke(null, createAdminMBeanWithConfigDescriptor, (Object[])args, methods[5]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (MBeanCreationException creationException) {
      throw creationException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Sends only the type in a one-element array. The reply is cast to ConfigurationMBean rather
   * than the WebLogicMBean returned by createAdminMBean.
   */
  public ConfigurationMBean createConfigurationMBean(String type) throws MBeanCreationException
  {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[1];
      args[0] = type;
      return (ConfigurationMBean)this.ror.invoke(null, createConfigurationMBeanDescriptor, (Object[])args, methods[6]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (MBeanCreationException creationException) {
      throw creationException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * The argument order here is type and then name, the reverse of createAdminMBean, which puts the
   * name first. Swapping the slots would send each string in the other's position.
   */
  public ConfigurationMBean createConfigurationMBean(String type, String name) throws MBeanCreationException
  {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args[0] = type;
      args[1] = name;
      return (ConfigurationMBean)this.ror.invoke(null, createConfigurationMBeanWithTypeDescriptor, (Object[])args, methods[7]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (MBeanCreationException creationException) {
      throw creationException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Extends the previous overload with a parent in slot 2 and uses methods[8].
   */
  public ConfigurationMBean createConfigurationMBean(String type, String name, ConfigurationMBean parent) throws MBeanCreationException
  {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[3];
      args[0] = type;
      args[1] = name;
      args[2] = parent;
      return (ConfigurationMBean)this.ror.invoke(null, createConfigurationMBeanWithParentDescriptor, (Object[])args, methods[8]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (MBeanCreationException creationException) {
      throw creationException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Deletes by ObjectName through methods[9]. Both declared JMX checked exceptions are passed back
   * to the caller unchanged.
   */
  public void deleteMBean(ObjectName objectName) throws InstanceNotFoundException, MBeanRegistrationException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[1];
      args[0] = objectName;
      this.ror.invoke(null, deleteMBeanByNameDescriptor, (Object[])args, methods[9]);
      return;
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (InstanceNotFoundException notFoundException) {
      // InstanceNotFoundException passes through unwrapped, so callers can catch it by type.
      throw notFoundException;
    } catch (MBeanRegistrationException registrationException) {
      // MBeanRegistrationException is kept unwrapped for the same reason. Any other checked
      // exception falls to the wrapping clause below.
      throw registrationException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Same as the ObjectName delete, plus a boolean flag, and goes through methods[10].
   */
  public void deleteMBean(ObjectName objectName, boolean flag) throws InstanceNotFoundException, MBeanRegistrationException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args[0] = objectName;
      // The flag is boxed into a Boolean in slot 1; for example, true is sent as Boolean true.
      args[1] = new Boolean(flag);
      this.ror.invoke(null, deleteMBeanByNameFlagDescriptor, (Object[])args, methods[10]);
      return;
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (InstanceNotFoundException notFoundException) {
      throw notFoundException;
    } catch (MBeanRegistrationException registrationException) {
      throw registrationException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Deletes by MBean reference rather than by name, using methods[11]. The exception handling is
   * the same as the ObjectName form.
   */
  public void deleteMBean(WebLogicMBean mbean) throws InstanceNotFoundException, MBeanRegistrationException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[1];
      args[0] = mbean;
      this.ror.invoke(null, deleteMBeanDescriptor, (Object[])args, methods[11]);
      return;
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (InstanceNotFoundException notFoundException) {
      throw notFoundException;
    } catch (MBeanRegistrationException registrationException) {
      throw registrationException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * The reference-based delete with a boxed flag in slot 1, sent through methods[12].
   */
  public void deleteMBean(WebLogicMBean mbean, boolean flag) throws InstanceNotFoundException, MBeanRegistrationException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args[0] = mbean;
      args[1] = new Boolean(flag);
      this.ror.invoke(null, deleteMBeanFlagDescriptor, (Object[])args, methods[12]);
      return;
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (InstanceNotFoundException notFoundException) {
      throw notFoundException;
    } catch (MBeanRegistrationException registrationException) {
      throw registrationException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Returns ConfigurationMBean, unlike createAdminMBean with the same parameters, which returns
   * WebLogicMBean. Only MBeanCreationException passes through as a checked exception.
   */
  public ConfigurationMBean findOrCreateAdminMBean(String name, String type) throws MBeanCreationException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args[0] = name;
      args[1] = type;
      return (ConfigurationMBean)this.ror.invoke(null, findOrCreateAdminMBeanDescriptor, (Object[])args, methods[13]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (MBeanCreationException creationException) {
      throw creationException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Adds the domain in slot 2 and uses methods[14].
   */
  public ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domain) throws MBeanCreationException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[3];
      args[0] = name;
      args[1] = type;
      args[2] = domain;
      return (ConfigurationMBean)this.ror.invoke(null, findOrCreateAdminMBeanWithTypeDescriptor, (Object[])args, methods[14]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (MBeanCreationException creationException) {
      throw creationException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * The four-argument form takes name, type, domain and parent, and uses methods[15].
   */
  public ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domain, ConfigurationMBean parent) throws MBeanCreationException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[4];
      args[0] = name;
      args[1] = type;
      args[2] = domain;
      args[3] = parent;
      return (ConfigurationMBean)this.ror.invoke(null, findOrCreateAdminMBeanWithConfigDescriptor, (Object[])args, methods[15]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (MBeanCreationException creationException) {
      throw creationException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Like createConfigurationMBean, this puts the type before the name, and it uses methods[16].
   */
  public ConfigurationMBean findOrCreateConfigurationMBean(String type, String name) throws MBeanCreationException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args[0] = type;
      args[1] = name;
      return (ConfigurationMBean)this.ror.invoke(null, findOrCreateConfigurationMBeanDescriptor, (Object[])args, methods[16]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (MBeanCreationException creationException) {
      throw creationException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Adds the parent in slot 2 after type and name, and uses methods[17].
   */
  public ConfigurationMBean findOrCreateConfigurationMBean(String type, String name, ConfigurationMBean parent) throws MBeanCreationException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[3];
      args[0] = type;
      args[1] = name;
      args[2] = parent;
      return (ConfigurationMBean)this.ror.invoke(null, findOrCreateConfigurationMBeanWithParentDescriptor, (Object[])args, methods[17]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (MBeanCreationException creationException) {
      throw creationException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Takes no parameters. The reply is cast to DomainMBean, and the method declares no checked
   * exceptions, so any checked exception comes back wrapped in RemoteRuntimeException.
   */
  public DomainMBean getActiveDomain() {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      // A zero-length array is sent rather than null, so the argument list is always a real array
      // even when it is empty.
      Object[] args = new Object[0];
      return (DomainMBean)this.ror.invoke(null, getActiveDomainDescriptor, (Object[])args, methods[18]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Looks up by name and type through methods[19]. Only InstanceNotFoundException passes through
   * unwrapped.
   */
  public ConfigurationMBean getAdminMBean(String name, String type) throws InstanceNotFoundException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args[0] = name;
      args[1] = type;
      return (ConfigurationMBean)this.ror.invoke(null, getAdminMBeanDescriptor, (Object[])args, methods[19]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (InstanceNotFoundException notFoundException) {
      throw notFoundException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * The same lookup with the domain in slot 2, through methods[20].
   */
  public ConfigurationMBean getAdminMBean(String name, String type, String domain) throws InstanceNotFoundException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[3];
      args[0] = name;
      args[1] = type;
      args[2] = domain;
      return (ConfigurationMBean)this.ror.invoke(null, getAdminMBeanWithTypeDescriptor, (Object[])args, methods[20]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (InstanceNotFoundException notFoundException) {
      throw notFoundException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Returns a raw Set. The element types are not checked here, so a caller's cast on the elements
   * can fail later, outside this method.
   */
  public Set getAllMBeans() {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      // Empty argument array for a no-parameter remote method, as in getActiveDomain.
      Object[] args = new Object[0];
      return (Set)this.ror.invoke(null, getAllMBeansDescriptor, (Object[])args, methods[21]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Restricts the lookup by domain, using methods[22]; the reply is cast to a raw Set.
   */
  public Set getAllMBeans(String domain) {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[1];
      args[0] = domain;
      return (Set)this.ror.invoke(null, getAllMBeansByNameDescriptor, (Object[])args, methods[22]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Returns ConfigurationMBean for a name and type, and lets InstanceNotFoundException through
   * unchanged.
   */
  public ConfigurationMBean getConfigurationMBean(String name, String type) throws InstanceNotFoundException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args[0] = name;
      args[1] = type;
      return (ConfigurationMBean)this.ror.invoke(null, getConfigurationMBeanDescriptor, (Object[])args, methods[23]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (InstanceNotFoundException notFoundException) {
      throw notFoundException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * The reply is cast to String; a null reply gives a null domain name and no exception.
   */
  public String getDomainName() {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[0];
      return (String)this.ror.invoke(null, getDomainNameDescriptor, (Object[])args, methods[24]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Returns the reply without any cast. No ClassCastException can arise here; the caller gets
   * whatever invoke produced.
   */
  public Object getDynamicProxyMBean(ObjectName objectName) {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[1];
      args[0] = objectName;
      return this.ror.invoke(null, getDynamicProxyMBeanDescriptor, (Object[])args, methods[25]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * The Class object is sent as an ordinary argument in slot 1. A call written as getMBean(name,
   * null) does not compile, because it matches both this overload and the String one equally well.
   */
  public WebLogicMBean getMBean(String name, Class mbeanClass) throws InstanceNotFoundException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args[0] = name;
      args[1] = mbeanClass;
      return (WebLogicMBean)this.ror.invoke(null, getMBeanByClassDescriptor, (Object[])args, methods[26]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (InstanceNotFoundException notFoundException) {
      throw notFoundException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * The two-String overload, which uses methods[27].
   */
  public WebLogicMBean getMBean(String name, String type) throws InstanceNotFoundException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args[0] = name;
      args[1] = type;
      return (WebLogicMBean)this.ror.invoke(null, getMBeanTwoStringsDescriptor, (Object[])args, methods[27]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (InstanceNotFoundException notFoundException) {
      throw notFoundException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * The three-String overload adds the domain in slot 2 and uses methods[28].
   */
  public WebLogicMBean getMBean(String name, String type, String domain) throws InstanceNotFoundException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[3];
      args[0] = name;
      args[1] = type;
      args[2] = domain;
      return (WebLogicMBean)this.ror.invoke(null, getMBeanThreeStringsDescriptor, (Object[])args, methods[28]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (InstanceNotFoundException notFoundException) {
      throw notFoundException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * The four-String overload adds a location string in slot 3 and uses methods[29].
   */
  public WebLogicMBean getMBean(String name, String type, String domain, String location) throws InstanceNotFoundException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[4];
      args[0] = name;
      args[1] = type;
      args[2] = domain;
      args[3] = location;
      return (WebLogicMBean)this.ror.invoke(null, getMBeanFourStringsDescriptor, (Object[])args, methods[29]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (InstanceNotFoundException notFoundException) {
      throw notFoundException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Looks up by ObjectName alone through methods[30].
   */
  public WebLogicMBean getMBean(ObjectName objectName) throws InstanceNotFoundException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[1];
      args[0] = objectName;
      return (WebLogicMBean)this.ror.invoke(null, getMBeanByNameDescriptor, (Object[])args, methods[30]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (InstanceNotFoundException notFoundException) {
      throw notFoundException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * The reply is cast to RemoteMBeanServer; the method has no parameters and declares no checked
   * exceptions.
   */
  public RemoteMBeanServer getMBeanServer() {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[0];
      return (RemoteMBeanServer)this.ror.invoke(null, getMBeanServerDescriptor, (Object[])args, methods[31]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Queries by Class alone; the reply is cast to a raw Set.
   */
  public Set getMBeansByClass(Class mbeanClass) {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[1];
      args[0] = mbeanClass;
      return (Set)this.ror.invoke(null, getMBeansByClassDescriptor, (Object[])args, methods[32]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * This overload and the next differ only in the type of the second parameter. A literal null
   * there is ambiguous and fails to compile, so a caller must cast it to String or WebLogicMBean
   * to choose between slot 33 and slot 34.
   */
  public Set getMBeansByClass(Class mbeanClass, String domain) {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args[0] = mbeanClass;
      args[1] = domain;
      return (Set)this.ror.invoke(null, getMBeansByClassAndNameDescriptor, (Object[])args, methods[33]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Sends the parent MBean reference in slot 1 and goes through methods[34].
   */
  public Set getMBeansByClass(Class mbeanClass, WebLogicMBean parent) {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args[0] = mbeanClass;
      args[1] = parent;
      return (Set)this.ror.invoke(null, getMBeansByClassAndBeanDescriptor, (Object[])args, methods[34]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Queries by a type string, using methods[35].
   */
  public Set getMBeansByType(String type) {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[1];
      args[0] = type;
      return (Set)this.ror.invoke(null, getMBeansByTypeDescriptor, (Object[])args, methods[35]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Adds the domain in slot 1 and uses methods[36]; the descriptor field for it is named
   * getMBeansByTypePairDescriptor.
   */
  public Set getMBeansByType(String type, String domain) {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args[0] = type;
      args[1] = domain;
      return (Set)this.ror.invoke(null, getMBeansByTypePairDescriptor, (Object[])args, methods[36]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Cast to RuntimeMBean rather than ConfigurationMBean; otherwise the same shape as
   * getAdminMBean.
   */
  public RuntimeMBean getRuntimeMBean(String name, String type) throws InstanceNotFoundException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args[0] = name;
      args[1] = type;
      return (RuntimeMBean)this.ror.invoke(null, getRuntimeMBeanDescriptor, (Object[])args, methods[37]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (InstanceNotFoundException notFoundException) {
      throw notFoundException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Adds a RuntimeMBean parent in slot 2 and uses methods[38].
   */
  public RuntimeMBean getRuntimeMBean(String name, String type, RuntimeMBean parent) throws InstanceNotFoundException {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[3];
      args[0] = name;
      args[1] = type;
      args[2] = parent;
      return (RuntimeMBean)this.ror.invoke(null, getRuntimeMBeanWithBeanDescriptor, (Object[])args, methods[38]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (InstanceNotFoundException notFoundException) {
      throw notFoundException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Sends the list and the MBeanServer object as arguments through methods[39]. Returns nothing,
   * and declares no checked exceptions, so any checked failure is wrapped.
   */
  public void registerConfigMBeansForAdminChanges(List mbeans, MBeanServer server) {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args[0] = mbeans;
      args[1] = server;
      this.ror.invoke(null, registerConfigMBeansForAdminChangesDescriptor, (Object[])args, methods[39]);
      return;
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Returns the reply without a cast, like getDynamicProxyMBean; a null reply is returned as null.
   */
  public Object removeFromProxyCache(ObjectName objectName) {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[1];
      args[0] = objectName;
      return this.ror.invoke(null, removeFromProxyCacheDescriptor, (Object[])args, methods[40]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Sends the list and a name string through methods[41]; returns nothing.
   */
  public void unRegisterConfigMBeansForAdminChanges(List mbeans, String name) {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args[0] = mbeans;
      args[1] = name;
      this.ror.invoke(null, unRegisterConfigMBeansForAdminChangesDescriptor, (Object[])args, methods[41]);
      return;
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * The byte array goes into slot 1 as a single object, not element by element, and the remote
   * side receives the whole array.
   */
  public void updateManagedServerMSIFile(String serverName, byte[] contents) {
    Transaction transaction = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();
    try
    {
      Object[] args = new Object[2];
      args[0] = serverName;
      args[1] = contents;
      this.ror.invoke(null, updateManagedServerMSIFileDescriptor, (Object[])args, methods[42]);
      return;
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeException) {
      throw runtimeException;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    } finally {
      TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(transaction);
    }
  }

  /**
   * Describes the stub by its StubInfo, so no remote call and no transaction handling take place
   * here.
   */
  public String toString()
  {
    return this.stubinfo.toString();
  }
}
