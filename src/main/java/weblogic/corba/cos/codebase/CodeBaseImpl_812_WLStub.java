package weblogic.corba.cos.codebase;

import java.lang.reflect.Method;

import javax.transaction.Transaction;

import org.omg.SendingContext.CodeBase;
import org.omg.SendingContext.RunTime;

import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

/**
 * <p>
 * The Stub object is the local proxy for the remote implementation of this
 * interface. Calls made on it are relayed to the real remote object through
 * its remote reference.
 * </p>
 *
 * <p>
 * The Stub class implements StubInfoIntf. The class is responsible for relaying the
 * remote calls to the remote object.
 * </p>
 */

@SuppressWarnings({"cast","unchecked"})
public final class CodeBaseImpl_812_WLStub extends Stub implements StubInfoIntf, CodeBase, RunTime, org.omg.CORBA.Object, weblogic.corba.idl.Object
{
    private static RuntimeMethodDescriptor basesDescriptor;
    private static RuntimeMethodDescriptor getIrDescriptor;
    // Indexed by position: entry 0 is bases, 1 get_ir, 2 implementation, 3 implementations, 4 meta
    // and 5 metas. Each descriptor and its proxy method use the same fixed index, so both sides
    // must change together.
    private static Method[] remoteMethods;
    private static RuntimeMethodDescriptor metaDescriptor;
    private final RemoteReference ror;
    private static RuntimeMethodDescriptor implementationsDescriptor;
    // Resolved on first need and shared by all six descriptors.
    private static Class cachedCodeBaseClass;
    // Read and written only under the class lock in ensureInitialized. Once true, later stubs
    // reuse the static descriptors.
    private static boolean initialized;
    private static RuntimeMethodDescriptor implementationDescriptor;
    private static RuntimeMethodDescriptor metasDescriptor;
    private final StubInfo stubinfo;

    /**
     * The Stub constructor takes the StubInfo object, which provides access to
     * a remote reference object (to relay requests to) and remote method info.
     *
     * @param s the StubInfo object for the specific remote object
     */
    public CodeBaseImpl_812_WLStub(StubInfo s) {
        super(s);
        stubinfo = s;
        // Static setup must finish before any proxy method reads the shared descriptors.
        ensureInitialized(stubinfo);

        // setup remote reference object
        ror = stubinfo.getRemoteRef();
    }



    public StubInfo getStubInfo() {
        return stubinfo;
    }

    // Synchronized so that concurrent first constructions build the shared descriptors only once.
    // If any step throws, initialized stays false and the next constructor retries the whole
    // setup.
    private static synchronized void ensureInitialized(StubInfo stubinfo) {
        if (initialized) {
            return;
        }
        // obtain our methods

        remoteMethods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces());

        // precalculate our method descriptors and classes

        basesDescriptor = new weblogic.rmi.internal.MethodDescriptor(remoteMethods[0],
            ((cachedCodeBaseClass == null) ?  (cachedCodeBaseClass = loadClass("org.omg.SendingContext.CodeBase")) : cachedCodeBaseClass),
            false,
            false,
            false,
            true,
            0
        );

        // The descriptors differ only in the remote method index. The flags and the CodeBase class
        // are the same for all six.
        getIrDescriptor = new weblogic.rmi.internal.MethodDescriptor(remoteMethods[1],
            ((cachedCodeBaseClass == null) ?  (cachedCodeBaseClass = loadClass("org.omg.SendingContext.CodeBase")) : cachedCodeBaseClass),
            false,
            false,
            false,
            true,
            0
        );

        implementationDescriptor = new weblogic.rmi.internal.MethodDescriptor(remoteMethods[2],
            ((cachedCodeBaseClass == null) ?  (cachedCodeBaseClass = loadClass("org.omg.SendingContext.CodeBase")) : cachedCodeBaseClass),
            false,
            false,
            false,
            true,
            0
        );

        implementationsDescriptor = new weblogic.rmi.internal.MethodDescriptor(remoteMethods[3],
            ((cachedCodeBaseClass == null) ?  (cachedCodeBaseClass = loadClass("org.omg.SendingContext.CodeBase")) : cachedCodeBaseClass),
            false,
            false,
            false,
            true,
            0
        );

        metaDescriptor = new weblogic.rmi.internal.MethodDescriptor(remoteMethods[4],
            ((cachedCodeBaseClass == null) ?  (cachedCodeBaseClass = loadClass("org.omg.SendingContext.CodeBase")) : cachedCodeBaseClass),
            false,
            false,
            false,
            true,
            0
        );

        metasDescriptor = new weblogic.rmi.internal.MethodDescriptor(remoteMethods[5],
            ((cachedCodeBaseClass == null) ?  (cachedCodeBaseClass = loadClass("org.omg.SendingContext.CodeBase")) : cachedCodeBaseClass),
            false,
            false,
            false,
            true,
            0
        );

        // Set last, so a partly built set of descriptors is never marked ready.
        initialized = true;
    }

    // Turns the checked ClassNotFoundException into an Error, so a missing class fails stub
    // construction without a checked throws clause.
    static Class loadClass(String n) {
        try {
            return Class.forName(n);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }



/**
* Returns the Superclass relationship using the implied InterfaceDef
*  Repository.
*
* @throws org.omg.CORBA.SystemException The exception
*            thrown when a problem has occurred in the underlying object implementation
*/
    public String[] bases(String p0)
    {


        // The remote call runs with the caller's transaction suspended. The finally block resumes
        // it whether invoke returns or throws.
        Transaction forcews = null;
		forcews = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

        try {
            String[] result;
            
            try {
                // The argument array holds the single String parameter. The Method passed must be
                // the same entry the descriptor was built from.
                result = ( String[]) ror.invoke(null, basesDescriptor,
                    new Object[] { p0 }, remoteMethods[0]);
            } catch (Error e) {
                
                // Errors and runtime exceptions pass through unchanged, without wrapping.
                throw e;
            } catch (RuntimeException e) {
                
                throw e;
            } catch (Throwable e) {
                
                // Anything left here is a checked throwable. These CORBA operations declare none,
                // so it is wrapped in an unchecked RemoteRuntimeException that keeps the cause.
                throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
            }
            
            return result;
        } finally {
            weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(forcews);
        }
    }


/**
* Returns a reference to the Interface Repository object that describes
*  the valuetypes supported by this ORB.
*
* @throws org.omg.CORBA.SystemException The exception
*            thrown when a problem has occurred in the underlying object implementation
*/
    public org.omg.CORBA.Repository get_ir()
    {


        // Same suspend and resume around the call as in bases.
        Transaction forcews = null;
		forcews = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

        try {
            org.omg.CORBA.Repository result;
            
            try {
                // get_ir takes no parameters, so an empty argument array is sent.
                result = ( org.omg.CORBA.Repository) ror.invoke(null, getIrDescriptor,
                    new Object[] {  }, remoteMethods[1]);
            } catch (Error e) {
                
                throw e;
            } catch (RuntimeException e) {
                
                throw e;
            } catch (Throwable e) {
                
                throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
            }
            
            return result;
        } finally {
            weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(forcews);
        }
    }


/**
* Returns the FullValue Implementation relationship using the implied
*  InterfaceDef Repository.
*
* @throws org.omg.CORBA.SystemException The exception
*            thrown when a problem has occurred in the underlying object implementation
*/
    public String implementation(String p0)
    {


        // Same suspend and resume around the call as in bases.
        Transaction forcews = null;
		forcews = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

        try {
            String result;
            
            try {
                result = ( String) ror.invoke(null, implementationDescriptor,
                    new Object[] { p0 }, remoteMethods[2]);
            } catch (Error e) {
                
                throw e;
            } catch (RuntimeException e) {
                
                throw e;
            } catch (Throwable e) {
                
                throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
            }
            
            return result;
        } finally {
            weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(forcews);
        }
    }


/**
* Returns the FullValue Implementations relationship using the implied
*  InterfaceDef Repository.
*
* @throws org.omg.CORBA.SystemException The exception
*            thrown when a problem has occurred in the underlying object implementation
*/
    public String[] implementations(String[] p0)
    {


        // Same suspend and resume around the call as in bases.
        Transaction forcews = null;
		forcews = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

        try {
            String[] result;
            
            try {
                // The whole String array travels as one argument.
                result = ( String[]) ror.invoke(null, implementationsDescriptor,
                    new Object[] { p0 }, remoteMethods[3]);
            } catch (Error e) {
                
                throw e;
            } catch (RuntimeException e) {
                
                throw e;
            } catch (Throwable e) {
                
                throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
            }
            
            return result;
        } finally {
            weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(forcews);
        }
    }


/**
* Returns the FullValueDescription for a repository id by using the
*  implied InterfaceDef Repository.
*
* @throws org.omg.CORBA.SystemException The exception
*            thrown when a problem has occurred in the underlying object implementation
*/
    public org.omg.CORBA.ValueDefPackage.FullValueDescription meta(String p0)
    {


        // Same suspend and resume around the call as in bases.
        Transaction forcews = null;
		forcews = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

        try {
            org.omg.CORBA.ValueDefPackage.FullValueDescription result;
            
            try {
                result = ( org.omg.CORBA.ValueDefPackage.FullValueDescription) ror.invoke(null, metaDescriptor,
                    new Object[] { p0 }, remoteMethods[4]);
            } catch (Error e) {
                
                throw e;
            } catch (RuntimeException e) {
                
                throw e;
            } catch (Throwable e) {
                
                throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
            }
            
            return result;
        } finally {
            weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(forcews);
        }
    }


/**
* Returns the FullValueDescription for the repository ids by using the
*  implied InterfaceDef Repository.
*
* @throws org.omg.CORBA.SystemException The exception
*            thrown when a problem has occurred in the underlying object implementation
*/
    public org.omg.CORBA.ValueDefPackage.FullValueDescription[] metas(String[] p0)
    {


        // Same suspend and resume around the call as in bases.
        Transaction forcews = null;
		forcews = weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceSuspend();

        try {
            org.omg.CORBA.ValueDefPackage.FullValueDescription[] result;
            
            try {
                // The whole String array travels as one argument.
                result = ( org.omg.CORBA.ValueDefPackage.FullValueDescription[]) ror.invoke(null, metasDescriptor,
                    new Object[] { p0 }, remoteMethods[5]);
            } catch (Error e) {
                
                throw e;
            } catch (RuntimeException e) {
                
                throw e;
            } catch (Throwable e) {
                
                throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e);
            }
            
            return result;
        } finally {
            weblogic.transaction.TransactionHelper.getTransactionHelper().getTransactionManager().forceResume(forcews);
        }
    }

/**
* Returns the string form of this stub's StubInfo.
*/
    public String toString() {
        return stubinfo.toString();
    }
}
