/*
 * Implements MBeanHome by forwarding each interface call to a remote object through the
 * RemoteReference that the StubInfo supplies. The first construction runs a synchronized static
 * step. It lists the remote methods of the stub's interfaces and builds one
 * RuntimeMethodDescriptor per entry, bound to its position in that list. Each forwarding method
 * boxes its arguments into an Object array and passes them to the reference with the descriptor
 * and Method from the same position. Around that call, the transaction returned by forceSuspend is
 * handed back to forceResume in a finally block. Errors, runtime exceptions and the method's
 * declared checked exceptions pass through unchanged; any other throwable is wrapped in
 * RemoteRuntimeException, and an outer handler rethrows everything without a checked declaration.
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
 * Each of the 43 forwarding methods follows one template: suspend, box the arguments, invoke
 * through ror with its descriptor and Method, resume in finally, then sort exceptions by kind.
 * Changing the interface means keeping the index used in ensureInitialized and the index used in
 * the matching method in step with the order that getRemoteRMIMethods returns.
 */
public final class AdminMBeanHomeImpl_812_WLStub extends Stub implements StubInfoIntf, MBeanHome {
    /**
     * These static descriptor fields are declared in a different order from the one in which
     * ensureInitialized fills them. Each one is bound to a method only by the methods index it is
     * built from, such as index 1 for addManagedHomeNamedDescriptor, and the same index must be
     * passed as the Method in the matching invoke call.
     */
    private static RuntimeMethodDescriptor addManagedHomeNamedDescriptor;
    private static RuntimeMethodDescriptor getAllMBeansByNameDescriptor;
    private static RuntimeMethodDescriptor getMBeanByObjectNameDescriptor;
    private static RuntimeMethodDescriptor getMBeansByClassAndBeanDescriptor;
    private static RuntimeMethodDescriptor getMBeansByClassDescriptor;
    private static RuntimeMethodDescriptor getMBeansByTypeAndNameDescriptor;
    private static RuntimeMethodDescriptor getMBeanByNameDescriptor;
    private static RuntimeMethodDescriptor getMBeanByClassDescriptor;
    private static RuntimeMethodDescriptor getMBean3Descriptor;
    private static RuntimeMethodDescriptor getMBean4Descriptor;
    private static RuntimeMethodDescriptor deleteMBeanBeanDescriptor;
    private static RuntimeMethodDescriptor getMBeansByTypeDescriptor;
    private static RuntimeMethodDescriptor getRuntimeMBean2Descriptor;
    private static RuntimeMethodDescriptor getRuntimeMBean3Descriptor;
    private static RuntimeMethodDescriptor getAdminMBean2Descriptor;
    private static RuntimeMethodDescriptor getAdminMBean3Descriptor;
    private static RuntimeMethodDescriptor getMBeansByClassAndNameDescriptor;
    private static RuntimeMethodDescriptor addToProxyCacheDescriptor;
    private static RuntimeMethodDescriptor createConfigurationMBean1Descriptor;
    private static RuntimeMethodDescriptor findOrCreateAdminMBean2Descriptor;
    private static RuntimeMethodDescriptor createAdminMBean2Descriptor;
    private static RuntimeMethodDescriptor updateManagedServerMSIFileDescriptor;
    private static RuntimeMethodDescriptor removeFromProxyCacheDescriptor;
    private static RuntimeMethodDescriptor deleteMBeanDescriptor;
    private static RuntimeMethodDescriptor deleteMBeanFlagDescriptor;
    private static RuntimeMethodDescriptor deleteMBeanBeanFlagDescriptor;
    private static RuntimeMethodDescriptor createConfigurationMBean2Descriptor;
    private static RuntimeMethodDescriptor getActiveDomainDescriptor;
    private static RuntimeMethodDescriptor getDomainNameDescriptor;
    private static RuntimeMethodDescriptor createAdminMBean3Descriptor;
    private static RuntimeMethodDescriptor createAdminMBean4Descriptor;
    private static RuntimeMethodDescriptor getMBeanServerDescriptor;
    private static RuntimeMethodDescriptor getDynamicProxyMBeanDescriptor;
    private static RuntimeMethodDescriptor addManagedHomeDescriptor;
    private static RuntimeMethodDescriptor getAllMBeansDescriptor;
    private static RuntimeMethodDescriptor createConfigurationMBean3Descriptor;
    private static RuntimeMethodDescriptor registerConfigMBeansForAdminChangesDescriptor;
    private static RuntimeMethodDescriptor unRegisterConfigMBeansForAdminChangesDescriptor;
    private static RuntimeMethodDescriptor findOrCreateAdminMBean3Descriptor;
    private static RuntimeMethodDescriptor findOrCreateAdminMBean4Descriptor;
    private static RuntimeMethodDescriptor findOrCreateConfigurationMBean2Descriptor;
    private static RuntimeMethodDescriptor findOrCreateConfigurationMBean3Descriptor;
    private static RuntimeMethodDescriptor getConfigurationMBeanDescriptor;
    /**
     * Kept for getStubInfo and toString; the constructor also passes it to the superclass and
     * reads the remote reference from it.
     */
    private final StubInfo stubinfo;
    /**
     * Target of every forwarding call, read once in the constructor after the static descriptors
     * exist.
     */
    private final RemoteReference ror;
    /**
     * Caches the interface class that classForName loads. The first descriptor assignment that
     * finds it null loads it, and the remaining assignments reuse it.
     */
    private static Class mbeanHomeClass;
    /**
     * Remote methods of the stub's interfaces, in the order Utilities returns them. Indices 0 to
     * 42 are read, so the array must hold at least 43 entries or initialization throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Method[] methods;
    /**
     * Guards the one-time setup; it is read and written only inside the synchronized
     * ensureInitialized.
     */
    private static boolean initialized;

    /**
     * Builds a stub around the given StubInfo. The static descriptor table is filled before ror is
     * read, so every descriptor is set by the time any forwarding method can run on this instance.
     */
    public AdminMBeanHomeImpl_812_WLStub(StubInfo stubinfo) {
        super(stubinfo);
        this.stubinfo = stubinfo;
        // Runs the one-time static setup; later constructions find initialized true and return at
        // once.
        ensureInitialized(this.stubinfo);
        this.ror = this.stubinfo.getRemoteRef();
    }


    /**
     * Returns the StubInfo field given to the constructor, with no remote call and no transaction
     * handling.
     */
    public StubInfo getStubInfo() {
        return this.stubinfo;
    }

    /**
     * Static and synchronized, so concurrent constructors of this class queue here and one thread
     * builds the table. The info argument matters only on the first successful call, so every
     * instance shares the descriptors built from the first stub's interfaces.
     */
    private static synchronized void ensureInitialized(StubInfo info) {
        if (!initialized) {
            // Every descriptor below is tied to its slot in this array, so the order
            // getRemoteRMIMethods produces decides which descriptor belongs to which MBeanHome
            // method; for example, slot 18 must be getActiveDomain.
            methods = Utilities.getRemoteRMIMethods(info.getInterfaces());
            // The ternary calls classForName only while mbeanHomeClass is still null. This first
            // assignment for slot 0 normally does the lookup, and the assignments for slots 1 to
            // 42 reuse the cached Class.
            addManagedHomeDescriptor = new MethodDescriptor(methods[0], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            addManagedHomeNamedDescriptor = new MethodDescriptor(methods[1], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            addToProxyCacheDescriptor = new MethodDescriptor(methods[2], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            createAdminMBean2Descriptor = new MethodDescriptor(methods[3], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            createAdminMBean3Descriptor = new MethodDescriptor(methods[4], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            createAdminMBean4Descriptor = new MethodDescriptor(methods[5], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            createConfigurationMBean1Descriptor = new MethodDescriptor(methods[6], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            createConfigurationMBean2Descriptor = new MethodDescriptor(methods[7], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            createConfigurationMBean3Descriptor = new MethodDescriptor(methods[8], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            deleteMBeanDescriptor = new MethodDescriptor(methods[9], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            deleteMBeanFlagDescriptor = new MethodDescriptor(methods[10], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            deleteMBeanBeanDescriptor = new MethodDescriptor(methods[11], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            deleteMBeanBeanFlagDescriptor = new MethodDescriptor(methods[12], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            findOrCreateAdminMBean2Descriptor = new MethodDescriptor(methods[13], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            findOrCreateAdminMBean3Descriptor = new MethodDescriptor(methods[14], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            findOrCreateAdminMBean4Descriptor = new MethodDescriptor(methods[15], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            findOrCreateConfigurationMBean2Descriptor = new MethodDescriptor(methods[16], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            findOrCreateConfigurationMBean3Descriptor = new MethodDescriptor(methods[17], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            getActiveDomainDescriptor = new MethodDescriptor(methods[18], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            getAdminMBean2Descriptor = new MethodDescriptor(methods[19], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            getAdminMBean3Descriptor = new MethodDescriptor(methods[20], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            getAllMBeansDescriptor = new MethodDescriptor(methods[21], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            getAllMBeansByNameDescriptor = new MethodDescriptor(methods[22], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            getConfigurationMBeanDescriptor = new MethodDescriptor(methods[23], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            getDomainNameDescriptor = new MethodDescriptor(methods[24], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            getDynamicProxyMBeanDescriptor = new MethodDescriptor(methods[25], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            getMBeanByClassDescriptor = new MethodDescriptor(methods[26], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            getMBeanByNameDescriptor = new MethodDescriptor(methods[27], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            getMBean3Descriptor = new MethodDescriptor(methods[28], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            getMBean4Descriptor = new MethodDescriptor(methods[29], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            getMBeanByObjectNameDescriptor = new MethodDescriptor(methods[30], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            getMBeanServerDescriptor = new MethodDescriptor(methods[31], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            getMBeansByClassDescriptor = new MethodDescriptor(methods[32], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            getMBeansByClassAndNameDescriptor = new MethodDescriptor(methods[33], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            getMBeansByClassAndBeanDescriptor = new MethodDescriptor(methods[34], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            getMBeansByTypeDescriptor = new MethodDescriptor(methods[35], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            getMBeansByTypeAndNameDescriptor = new MethodDescriptor(methods[36], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            getRuntimeMBean2Descriptor = new MethodDescriptor(methods[37], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            getRuntimeMBean3Descriptor = new MethodDescriptor(methods[38], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            registerConfigMBeansForAdminChangesDescriptor = new MethodDescriptor(methods[39], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            removeFromProxyCacheDescriptor = new MethodDescriptor(methods[40], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            unRegisterConfigMBeansForAdminChangesDescriptor = new MethodDescriptor(methods[41], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            updateManagedServerMSIFileDescriptor = new MethodDescriptor(methods[42], mbeanHomeClass == null ? (mbeanHomeClass = classForName("weblogic.management.MBeanHome")) : mbeanHomeClass, false, false, false, false, 0);
            // Set last, so if any class lookup or descriptor construction throws, initialized
            // stays false and the next constructor rebuilds the whole table rather than leaving
            // some descriptors null.
            initialized = true;
        }
    }

    /**
     * Loads a class by name and turns the checked ClassNotFoundException into NoClassDefFoundError
     * with the same message. Because that is an Error, it escapes ensureInitialized and the
     * constructor without a throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Forwards the four-argument addManagedHome through slot 0. It declares no checked exceptions,
     * so only Errors and runtime exceptions from the call pass through unchanged; any other
     * throwable is wrapped.
     */
    public void addManagedHome(MBeanHome home, String name, String url, int port) {
        try {
            // The transaction returned here is the value the finally block hands back to
            // forceResume, so it is resumed on both normal return and failure. If forceSuspend
            // itself throws, the inner block is skipped and the outer handler rethrows that
            // failure.
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            try {
                // The int port is boxed because invoke takes its arguments as an Object array in
                // parameter order; port 7001, for example, becomes Integer 7001 at index 3 of a
                // four-element array.
                Object[] args = new Object[]{home, name, url, new Integer(port)};
                // The first argument is null in every call in this class. The descriptor and the
                // Method passed here must both come from slot 0, or the call would be described by
                // one method and dispatched as another.
                this.ror.invoke(null, addManagedHomeDescriptor, args, methods[0]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (Throwable e) {
                // Anything reaching this catch is a checked throwable, since Error and
                // RuntimeException were caught above. With no checked exceptions declared, it
                // becomes a RemoteRuntimeException with the original as cause.
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                // Runs whether invoke returns or throws, so the transaction is resumed before any
                // exception leaves the inner block.
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

        } catch (Throwable t) {
            // The outer catch sees either the exception already sorted by the inner block or a
            // failure from forceSuspend or forceResume, and rethrows it unchanged through
            // sneakyThrow. The throw keyword only lets the compiler treat this path as ending.
            throw sneakyThrow(t);
        }
    }

    /**
     * Same as the four-argument form but also sends extra as a fifth element, using slot 1 and
     * addManagedHomeNamedDescriptor; the port is boxed the same way.
     */
    public void addManagedHome(MBeanHome home, String name, String url, int port, String extra) {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            try {
                Object[] args = new Object[]{home, name, url, new Integer(port), extra};
                this.ror.invoke(null, addManagedHomeNamedDescriptor, args, methods[1]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Forwards addToProxyCache through slot 2 with the name and bean in parameter order; nothing
     * is returned, so the invoke result is discarded.
     */
    public void addToProxyCache(ObjectName objectName, WebLogicMBean bean) {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            try {
                Object[] args = new Object[]{objectName, bean};
                this.ror.invoke(null, addToProxyCacheDescriptor, args, methods[2]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Forwards the two-argument createAdminMBean through slot 3. MBeanCreationException has its
     * own catch, so the declared checked exception reaches the caller unchanged instead of being
     * wrapped by the Throwable catch after it.
     */
    public WebLogicMBean createAdminMBean(String name, String type) throws MBeanCreationException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            // Declared before the try so that result stays in scope for the cast after the finally
            // block.
            Object[] args;
            Object result;
            try {
                args = new Object[]{name, type};
                // The result is only stored here; the cast happens after the finally block, so the
                // transaction is already resumed if the value has an unexpected type.
                result = this.ror.invoke(null, createAdminMBean2Descriptor, args, methods[3]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (MBeanCreationException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

            // A null result casts to null and is returned as such. A value of another type throws
            // ClassCastException, which the outer handler rethrows unchanged.
            return (WebLogicMBean)result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Three-argument createAdminMBean through slot 4, handled like the two-argument form with
     * domain appended as the third element.
     */
    public WebLogicMBean createAdminMBean(String name, String type, String domain) throws MBeanCreationException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            Object[] args;
            Object result;
            try {
                args = new Object[]{name, type, domain};
                result = this.ror.invoke(null, createAdminMBean3Descriptor, args, methods[4]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (MBeanCreationException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

            return (WebLogicMBean)result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Four-argument createAdminMBean through slot 5; parent is the fourth array element, and the
     * result is cast to WebLogicMBean after the transaction is resumed.
     */
    public WebLogicMBean createAdminMBean(String name, String type, String domain, ConfigurationMBean parent) throws MBeanCreationException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            Object[] args;
            Object result;
            try {
                args = new Object[]{name, type, domain, parent};
                result = this.ror.invoke(null, createAdminMBean4Descriptor, args, methods[5]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (MBeanCreationException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

            return (WebLogicMBean)result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Single-argument createConfigurationMBean through slot 6; the one-element array holds only
     * type, and the result is cast to ConfigurationMBean.
     */
    public ConfigurationMBean createConfigurationMBean(String type) throws MBeanCreationException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            Object[] args;
            Object result;
            try {
                args = new Object[]{type};
                result = this.ror.invoke(null, createConfigurationMBean1Descriptor, args, methods[6]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (MBeanCreationException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

            return (ConfigurationMBean)result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Slot 7 form with type first and name second. The array follows the parameter order, which is
     * the reverse of createAdminMBean, where name comes first.
     */
    public ConfigurationMBean createConfigurationMBean(String type, String name) throws MBeanCreationException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            Object[] args;
            Object result;
            try {
                args = new Object[]{type, name};
                result = this.ror.invoke(null, createConfigurationMBean2Descriptor, args, methods[7]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (MBeanCreationException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

            return (ConfigurationMBean)result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Slot 8 form that adds parent as the third element; MBeanCreationException passes through,
     * and any other checked throwable is wrapped.
     */
    public ConfigurationMBean createConfigurationMBean(String type, String name, ConfigurationMBean parent) throws MBeanCreationException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            Object[] args;
            Object result;
            try {
                args = new Object[]{type, name, parent};
                result = this.ror.invoke(null, createConfigurationMBean3Descriptor, args, methods[8]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (MBeanCreationException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

            return (ConfigurationMBean)result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Forwards deleteMBean by ObjectName through slot 9. Both declared checked exceptions,
     * InstanceNotFoundException and MBeanRegistrationException, have their own catches, so neither
     * is wrapped.
     */
    public void deleteMBean(ObjectName objectName) throws InstanceNotFoundException, MBeanRegistrationException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            try {
                Object[] args = new Object[]{objectName};
                this.ror.invoke(null, deleteMBeanDescriptor, args, methods[9]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (InstanceNotFoundException e) {
                throw e;
            } catch (MBeanRegistrationException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Slot 10 form. The boolean flag is boxed with new Boolean so it can sit in the Object array
     * after the name; true becomes Boolean.TRUE's value at index 1.
     */
    public void deleteMBean(ObjectName objectName, boolean flag) throws InstanceNotFoundException, MBeanRegistrationException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            try {
                Object[] args = new Object[]{objectName, new Boolean(flag)};
                this.ror.invoke(null, deleteMBeanFlagDescriptor, args, methods[10]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (InstanceNotFoundException e) {
                throw e;
            } catch (MBeanRegistrationException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Deletes by bean reference instead of by name, through slot 11, with the same pass-through of
     * the two JMX checked exceptions.
     */
    public void deleteMBean(WebLogicMBean bean) throws InstanceNotFoundException, MBeanRegistrationException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            try {
                Object[] args = new Object[]{bean};
                this.ror.invoke(null, deleteMBeanBeanDescriptor, args, methods[11]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (InstanceNotFoundException e) {
                throw e;
            } catch (MBeanRegistrationException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Slot 12 form that combines the bean reference with a boxed flag;
     * deleteMBeanBeanFlagDescriptor pairs with methods[12].
     */
    public void deleteMBean(WebLogicMBean bean, boolean flag) throws InstanceNotFoundException, MBeanRegistrationException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            try {
                Object[] args = new Object[]{bean, new Boolean(flag)};
                this.ror.invoke(null, deleteMBeanBeanFlagDescriptor, args, methods[12]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (InstanceNotFoundException e) {
                throw e;
            } catch (MBeanRegistrationException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * findOrCreateAdminMBean with name and type, through slot 13. Unlike createAdminMBean, which
     * returns WebLogicMBean, this result is cast to ConfigurationMBean, so a value of any other
     * type fails after the transaction is resumed.
     */
    public ConfigurationMBean findOrCreateAdminMBean(String name, String type) throws MBeanCreationException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            Object[] args;
            Object result;
            try {
                args = new Object[]{name, type};
                result = this.ror.invoke(null, findOrCreateAdminMBean2Descriptor, args, methods[13]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (MBeanCreationException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

            return (ConfigurationMBean)result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Slot 14 form that adds domain as the third argument; error handling matches the two-argument
     * form.
     */
    public ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domain) throws MBeanCreationException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            Object[] args;
            Object result;
            try {
                args = new Object[]{name, type, domain};
                result = this.ror.invoke(null, findOrCreateAdminMBean3Descriptor, args, methods[14]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (MBeanCreationException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

            return (ConfigurationMBean)result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Slot 15 form with domain and parent; the four array elements follow the parameter order.
     */
    public ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domain, ConfigurationMBean parent) throws MBeanCreationException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            Object[] args;
            Object result;
            try {
                args = new Object[]{name, type, domain, parent};
                result = this.ror.invoke(null, findOrCreateAdminMBean4Descriptor, args, methods[15]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (MBeanCreationException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

            return (ConfigurationMBean)result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * findOrCreateConfigurationMBean with type then name, through slot 16; MBeanCreationException
     * is the only checked exception passed through.
     */
    public ConfigurationMBean findOrCreateConfigurationMBean(String type, String name) throws MBeanCreationException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            Object[] args;
            Object result;
            try {
                args = new Object[]{type, name};
                result = this.ror.invoke(null, findOrCreateConfigurationMBean2Descriptor, args, methods[16]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (MBeanCreationException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

            return (ConfigurationMBean)result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Slot 17 form that adds parent as the third element.
     */
    public ConfigurationMBean findOrCreateConfigurationMBean(String type, String name, ConfigurationMBean parent) throws MBeanCreationException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            Object[] args;
            Object result;
            try {
                args = new Object[]{type, name, parent};
                result = this.ror.invoke(null, findOrCreateConfigurationMBean3Descriptor, args, methods[17]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (MBeanCreationException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

            return (ConfigurationMBean)result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Forwards getActiveDomain through slot 18. Unlike the forms that store result for later, this
     * one casts and returns inside the try, so the finally block runs after the value is computed
     * and before the method actually returns.
     */
    public DomainMBean getActiveDomain() {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            try {
                // An empty array, not null, is passed for a call with no parameters.
                Object[] args = new Object[0];
                Object result = this.ror.invoke(null, getActiveDomainDescriptor, args, methods[18]);
                // A ClassCastException here is a RuntimeException, so the catch below rethrows it
                // unchanged and finally still resumes the transaction.
                return (DomainMBean)result;
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * getAdminMBean by name and type, through slot 19; InstanceNotFoundException is the only
     * checked exception let through unwrapped.
     */
    public ConfigurationMBean getAdminMBean(String name, String type) throws InstanceNotFoundException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            Object[] args;
            Object result;
            try {
                args = new Object[]{name, type};
                result = this.ror.invoke(null, getAdminMBean2Descriptor, args, methods[19]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (InstanceNotFoundException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

            return (ConfigurationMBean)result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Slot 20 form that adds domain as the third element.
     */
    public ConfigurationMBean getAdminMBean(String name, String type, String domain) throws InstanceNotFoundException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            Object[] args;
            Object result;
            try {
                args = new Object[]{name, type, domain};
                result = this.ror.invoke(null, getAdminMBean3Descriptor, args, methods[20]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (InstanceNotFoundException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

            return (ConfigurationMBean)result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * getAllMBeans without arguments, through slot 21; whatever invoke returns is cast to a raw
     * Set, with no element checks here.
     */
    public Set getAllMBeans() {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            try {
                Object[] args = new Object[0];
                Object result = this.ror.invoke(null, getAllMBeansDescriptor, args, methods[21]);
                return (Set)result;
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Slot 22 form that passes domain as the single argument, paired with
     * getAllMBeansByNameDescriptor.
     */
    public Set getAllMBeans(String domain) {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            try {
                Object[] args = new Object[]{domain};
                Object result = this.ror.invoke(null, getAllMBeansByNameDescriptor, args, methods[22]);
                return (Set)result;
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * getConfigurationMBean by name and type, through slot 23, with the same pass-through of
     * InstanceNotFoundException as getAdminMBean.
     */
    public ConfigurationMBean getConfigurationMBean(String name, String type) throws InstanceNotFoundException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            Object[] args;
            Object result;
            try {
                args = new Object[]{name, type};
                result = this.ror.invoke(null, getConfigurationMBeanDescriptor, args, methods[23]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (InstanceNotFoundException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

            return (ConfigurationMBean)result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * getDomainName through slot 24 with no arguments; the result is cast to String inside the
     * try, so a null reply is returned as null.
     */
    public String getDomainName() {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            try {
                Object[] args = new Object[0];
                Object result = this.ror.invoke(null, getDomainNameDescriptor, args, methods[24]);
                return (String)result;
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * getDynamicProxyMBean through slot 25. The invoke result is returned uncast as Object, so
     * this method never fails on the type of the result.
     */
    public Object getDynamicProxyMBean(ObjectName objectName) {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            try {
                Object[] args = new Object[]{objectName};
                Object result = this.ror.invoke(null, getDynamicProxyMBeanDescriptor, args, methods[25]);
                return result;
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * getMBean with a Class through slot 26; the Class object itself is the second array element.
     */
    public WebLogicMBean getMBean(String name, Class type) throws InstanceNotFoundException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            Object[] args;
            Object result;
            try {
                args = new Object[]{name, type};
                result = this.ror.invoke(null, getMBeanByClassDescriptor, args, methods[26]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (InstanceNotFoundException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

            return (WebLogicMBean)result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * getMBean with a type string through slot 27. Its array has the same shape as the Class
     * overload's, and only the descriptor and Method passed to invoke tell the two apart.
     */
    public WebLogicMBean getMBean(String name, String type) throws InstanceNotFoundException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            Object[] args;
            Object result;
            try {
                args = new Object[]{name, type};
                result = this.ror.invoke(null, getMBeanByNameDescriptor, args, methods[27]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (InstanceNotFoundException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

            return (WebLogicMBean)result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Slot 28 form that adds domain; the result is cast to WebLogicMBean after resume.
     */
    public WebLogicMBean getMBean(String name, String type, String domain) throws InstanceNotFoundException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            Object[] args;
            Object result;
            try {
                args = new Object[]{name, type, domain};
                result = this.ror.invoke(null, getMBean3Descriptor, args, methods[28]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (InstanceNotFoundException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

            return (WebLogicMBean)result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Slot 29 form with domain and location as the third and fourth elements.
     */
    public WebLogicMBean getMBean(String name, String type, String domain, String location) throws InstanceNotFoundException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            Object[] args;
            Object result;
            try {
                args = new Object[]{name, type, domain, location};
                result = this.ror.invoke(null, getMBean4Descriptor, args, methods[29]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (InstanceNotFoundException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

            return (WebLogicMBean)result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Lookup by ObjectName through slot 30; InstanceNotFoundException passes through unwrapped.
     */
    public WebLogicMBean getMBean(ObjectName objectName) throws InstanceNotFoundException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            Object[] args;
            Object result;
            try {
                args = new Object[]{objectName};
                result = this.ror.invoke(null, getMBeanByObjectNameDescriptor, args, methods[30]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (InstanceNotFoundException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

            return (WebLogicMBean)result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * getMBeanServer through slot 31 with no arguments; the result is cast to RemoteMBeanServer
     * inside the try, before the transaction is resumed.
     */
    public RemoteMBeanServer getMBeanServer() {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            try {
                Object[] args = new Object[0];
                Object result = this.ror.invoke(null, getMBeanServerDescriptor, args, methods[31]);
                return (RemoteMBeanServer)result;
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * getMBeansByClass through slot 32, sending the Class as the only element and returning the
     * raw Set.
     */
    public Set getMBeansByClass(Class type) {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            try {
                Object[] args = new Object[]{type};
                Object result = this.ror.invoke(null, getMBeansByClassDescriptor, args, methods[32]);
                return (Set)result;
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Slot 33 form that adds domain, paired with getMBeansByClassAndNameDescriptor.
     */
    public Set getMBeansByClass(Class type, String domain) {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            try {
                Object[] args = new Object[]{type, domain};
                Object result = this.ror.invoke(null, getMBeansByClassAndNameDescriptor, args, methods[33]);
                return (Set)result;
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Slot 34 form that narrows by a parent bean, paired with getMBeansByClassAndBeanDescriptor.
     */
    public Set getMBeansByClass(Class type, WebLogicMBean parent) {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            try {
                Object[] args = new Object[]{type, parent};
                Object result = this.ror.invoke(null, getMBeansByClassAndBeanDescriptor, args, methods[34]);
                return (Set)result;
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * getMBeansByType with a type string, through slot 35.
     */
    public Set getMBeansByType(String type) {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            try {
                Object[] args = new Object[]{type};
                Object result = this.ror.invoke(null, getMBeansByTypeDescriptor, args, methods[35]);
                return (Set)result;
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Slot 36 form that adds domain as the second element.
     */
    public Set getMBeansByType(String type, String domain) {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            try {
                Object[] args = new Object[]{type, domain};
                Object result = this.ror.invoke(null, getMBeansByTypeAndNameDescriptor, args, methods[36]);
                return (Set)result;
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * getRuntimeMBean by name and type, through slot 37; the result is cast to RuntimeMBean after
     * the transaction is resumed.
     */
    public RuntimeMBean getRuntimeMBean(String name, String type) throws InstanceNotFoundException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            Object[] args;
            Object result;
            try {
                args = new Object[]{name, type};
                result = this.ror.invoke(null, getRuntimeMBean2Descriptor, args, methods[37]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (InstanceNotFoundException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

            return (RuntimeMBean)result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Slot 38 form with a RuntimeMBean parent as the third element.
     */
    public RuntimeMBean getRuntimeMBean(String name, String type, RuntimeMBean parent) throws InstanceNotFoundException {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            Object[] args;
            Object result;
            try {
                args = new Object[]{name, type, parent};
                result = this.ror.invoke(null, getRuntimeMBean3Descriptor, args, methods[38]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (InstanceNotFoundException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

            return (RuntimeMBean)result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Forwards registerConfigMBeansForAdminChanges through slot 39, passing the list and the
     * server as the two array elements. It declares no checked exceptions, so any checked
     * throwable is wrapped.
     */
    public void registerConfigMBeansForAdminChanges(List beans, MBeanServer server) {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            try {
                Object[] args = new Object[]{beans, server};
                this.ror.invoke(null, registerConfigMBeansForAdminChangesDescriptor, args, methods[39]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * removeFromProxyCache through slot 40; the result is returned uncast as Object, as in
     * getDynamicProxyMBean.
     */
    public Object removeFromProxyCache(ObjectName objectName) {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            try {
                Object[] args = new Object[]{objectName};
                Object result = this.ror.invoke(null, removeFromProxyCacheDescriptor, args, methods[40]);
                return result;
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Slot 41 counterpart of the register call, taking the list and a name string; nothing is
     * returned.
     */
    public void unRegisterConfigMBeansForAdminChanges(List beans, String name) {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            try {
                Object[] args = new Object[]{beans, name};
                this.ror.invoke(null, unRegisterConfigMBeansForAdminChangesDescriptor, args, methods[41]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * updateManagedServerMSIFile through slot 42, the highest index ensureInitialized reads; the
     * byte array is sent as a single element after the name.
     */
    public void updateManagedServerMSIFile(String name, byte[] data) {
        try {
            Transaction _jts_tx = TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

            try {
                Object[] args = new Object[]{name, data};
                this.ror.invoke(null, updateManagedServerMSIFileDescriptor, args, methods[42]);
            } catch (Error e) {
                throw e;
            } catch (RuntimeException e) {
                throw e;
            } catch (Throwable e) {
                throw new RemoteRuntimeException("Unexpected Exception", e);
            } finally {
                TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(_jts_tx);
            }

        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Delegates to the StubInfo, so printing a stub makes no remote call and touches no
     * transaction.
     */
    public String toString() {
        return this.stubinfo.toString();
    }

    // rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the cast to a type variable is
        // erased, so no check happens at runtime and the original throwable is thrown as it is.
        // The RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }

}
