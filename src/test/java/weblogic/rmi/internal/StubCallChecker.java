/*
 * Exercises a remote stub class method by method through reflection, without a network. run wraps
 * a recording dynamic proxy of the remote interface in a LocalRemoteRef and puts that behind a
 * RemoteReference that can be made to fail first. It then builds the stub from a StubInfo over
 * that reference and, for each method, checks a normal call, a failure raised by the reference,
 * and each declared exception thrown by the target. The fields are the channel between loop and
 * proxy: the loop sets what to return or throw, the proxy records what arrived. Values come from
 * dummy and differ by a number, so a swapped argument or replaced result fails.
 */
package weblogic.rmi.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;

import javax.transaction.Transaction;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.transaction.TransactionManager;
import weblogic.transaction.TransactionHelper;

/**
 * Calls every remote method of a stub whose reference dispatches to a recording local object, and
 * checks that the call reaches that method with the caller's arguments, outside the caller's
 * transaction, and that its result or exception comes back as the stub declares.
 */
public final class StubCallChecker {
    /**
     * Written by the target proxy on each call it receives: the method, its arguments and the
     * transaction current at that moment.
     */
    private Method called;
    private Object[] calledArgs;
    private Transaction txDuringCall;
    /**
     * Set by the loop before a call: what the target throws or returns next; toThrow wins when
     * both are set.
     */
    private Throwable toThrow;
    private Object toReturn;
    /**
     * When set, the reference throws it before the call reaches the local ref.
     */
    private Throwable refThrows;

    public static void checkAllCalls(Class stubClass, Class remoteInterface) throws Exception {
        new StubCallChecker().run(stubClass, remoteInterface);
    }

    private void run(Class stubClass, Class remoteInterface) throws Exception {
        Object target = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { remoteInterface },
            new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] a) throws Throwable {
                    called = m;
                    // A proxy passes null for a method without parameters; the empty array then
                    // compares equal to the empty args array the loop passes.
                    calledArgs = a == null ? new Object[0] : a;
                    // Read while the call runs: the stub must have suspended the caller's
                    // transaction, so null is expected here.
                    txDuringCall = TransactionHelper.getTransactionHelper().getTransactionManager().getTransaction();
                    if (toThrow != null) throw toThrow;
                    return toReturn;
                }
            });
        // LocalRemoteRef is handed the target; the anonymous reference forwards to it unless
        // refThrows is set.
        final LocalRemoteRef local = new LocalRemoteRef(target);
        RemoteReference ref = new RemoteReference() {
            public Object invoke(java.rmi.Remote s, RuntimeMethodDescriptor d, Object[] a, Method m) throws Throwable {
                if (refThrows != null) throw refThrows;
                return local.invoke(s, d, a, m);
            }
        };
        StubInfo info = new StubInfo(ref, new Class[] { remoteInterface });
        // The stub class must have a public constructor taking a StubInfo, or getConstructor stops
        // the check.
        Object stub = stubClass.getConstructor(new Class[] { StubInfo.class }).newInstance(new Object[] { info });
        TransactionManager tm = TransactionHelper.getTransactionHelper().getTransactionManager();
        // The caller's transaction is a do-nothing proxy of Transaction, enough to set and compare
        // by identity.
        Transaction callerTx = (Transaction) dummy(Transaction.class, 0);

        Method[] ms = remoteInterface.getMethods();
        int remote = 0;
        for (int i = 0; i < ms.length; i++) {
            Method m = ms[i];
            String owner = m.getDeclaringClass().getName();
            // Methods declared by org.omg.CORBA.Object, which an IIOP interface can inherit, are
            // skipped and not counted as remote calls.
            if (owner.equals("org.omg.CORBA.Object")) continue;
            remote++;
            Object[] args = new Object[m.getParameterTypes().length];
            // Parameter j gets dummy number j + 1 and the return value 99, so arguments of one
            // type at neighbouring places differ from each other and from the result.
            for (int j = 0; j < args.length; j++)
                args[j] = dummy(m.getParameterTypes()[j], j + 1);

            // a normal call
            called = null;
            // called is cleared so a stub that never reaches the target fails the check instead of
            // reusing the last method.
            toThrow = null;
            toReturn = m.getReturnType() == void.class ? null : dummy(m.getReturnType(), 99);
            // The caller's transaction is installed only before the normal call; the failure cases
            // that follow rely on the stub having put it back.
            tm.setTransaction(callerTx);
            Object result = m.invoke(stub, args);
            assertEquals(m.toString(), m, called);
            assertArrayEquals(m.toString(), args, calledArgs);
            assertNull("call ran inside the caller's transaction: " + m, txDuringCall);
            assertSame("transaction not resumed after " + m, callerTx, tm.getTransaction());
            // For an interface return type dummy gives a proxy whose equals is identity, so this
            // passes only if the result is the very object the target returned.
            if (m.getReturnType() != void.class)
                assertEquals(m.toString(), toReturn, result);

            // an undeclared checked exception of the call comes back wrapped
            refThrows = new IOException("undeclared");
            // The reference throws before the target runs; the IOException must arrive wrapped in
            // RemoteRuntimeException, as the same instance in its cause.
            Throwable t = thrownBy(stub, m, args);
            assertTrue(m + " threw " + t, t instanceof RemoteRuntimeException);
            assertSame(m.toString(), refThrows, t.getCause());
            assertSame("transaction not resumed after failed " + m, callerTx, tm.getTransaction());
            // Cleared so the declared-exception calls reach the target.
            refThrows = null;

            // each declared checked exception comes back as it is
            Class[] declared = m.getExceptionTypes();
            for (int k = 0; k < declared.length; k++) {
                // Each declared type is thrown from the target and must reach the caller as the
                // same instance, neither wrapped nor replaced.
                toThrow = newException(declared[k]);
                assertSame(m + " " + declared[k], toThrow, thrownBy(stub, m, args));
            }
        }
        // Leaves the thread with no transaction so none carries into later tests.
        tm.setTransaction(null);
        // An interface with no counted method is accepted only for stub classes whose name begins
        // with weblogic.corba.cos.codebase.RunTime.
        assertTrue(remote > 0 || stubClass.getName().startsWith("weblogic.corba.cos.codebase.RunTime"));
    }

    /**
     * Method.invoke wraps what the stub throws in InvocationTargetException; this returns the
     * unwrapped throwable and fails the test if the call returned normally, the final return only
     * satisfying the method's signature.
     */
    private static Throwable thrownBy(Object stub, Method m, Object[] args) throws Exception {
        try {
            m.invoke(stub, args);
        } catch (InvocationTargetException e) {
            return e.getTargetException();
        }
        fail("no exception from " + m);
        return null;
    }

    /**
     * Tries every public String constructor first, passing the text declared; failing that, takes
     * the first public constructor that has no parameters or takes an Exception. A type with none
     * of these stops the check.
     */
    private static Throwable newException(Class c) throws Exception {
        Constructor[] cs = c.getConstructors();
        for (int i = 0; i < cs.length; i++) {
            Class[] p = cs[i].getParameterTypes();
            if (p.length == 1 && p[0] == String.class) return (Throwable) cs[i].newInstance(new Object[] { "declared" });
        }
        for (int i = 0; i < cs.length; i++) {
            Class[] p = cs[i].getParameterTypes();
            if (p.length == 0) return (Throwable) cs[i].newInstance(new Object[0]);
            if (p.length == 1 && p[0] == Exception.class)
                return (Throwable) cs[i].newInstance(new Object[] { new Exception("declared") });
        }
        throw new IllegalArgumentException("cannot make a " + c);
    }

    /** A distinct value of the type, told apart by n. */
    static Object dummy(Class c, int n) throws Exception {
        if (c == String.class) return "s" + n;
        if (c == int.class) return new Integer(n);
        // Odd n gives true and even n false; Class alternates the same way between Integer and
        // String.
        if (c == boolean.class) return Boolean.valueOf(n % 2 == 1);
        if (c == Class.class) return n % 2 == 0 ? String.class : Integer.class;
        if (c == byte[].class) return new byte[] { (byte) n };
        if (c == String[].class) return new String[] { "a" + n, "b" + n };
        if (c == Object.class) return "o" + n;
        if (c == java.util.Hashtable.class) {
            java.util.Hashtable h = new java.util.Hashtable();
            h.put("k", "v" + n);
            return h;
        }
        if (c == java.util.List.class) return new ArrayList(Arrays.asList(new Object[] { "l" + n }));
        if (c == java.util.Set.class) return new java.util.HashSet(Arrays.asList(new Object[] { "e" + n }));
        // ObjectName values differ through the key, so n = 2 gives test:n=2.
        if (c == javax.management.ObjectName.class) return new javax.management.ObjectName("test:n=" + n);
        // Other arrays hold only default elements and have length n mod 3: the return value 99
        // gives length 0, the first argument length 1.
        if (c.isArray()) return java.lang.reflect.Array.newInstance(c.getComponentType(), n % 3);
        if (c.isInterface()) {
            final String label = c.getName() + "#" + n;
            // Any other interface becomes a proxy whose equals is identity and whose toString
            // names the interface and n; every other call returns null, which fails for a
            // primitive return type.
            return Proxy.newProxyInstance(StubCallChecker.class.getClassLoader(), new Class[] { c },
                new InvocationHandler() {
                    public Object invoke(Object p, Method m, Object[] a) {
                        if (m.getName().equals("equals")) return Boolean.valueOf(p == a[0]);
                        if (m.getName().equals("hashCode")) return new Integer(System.identityHashCode(p));
                        if (m.getName().equals("toString")) return label;
                        return null;
                    }
                });
        }
        // Remaining classes need a public no-arg constructor; a type without one makes the check
        // throw.
        return c.getConstructor(new Class[0]).newInstance(new Object[0]);
    }

}
