// Stand-in for the application server's transaction manager: each thread's current transaction.
package weblogic.transaction;

import javax.transaction.Transaction;

public class TransactionManager {
    private final ThreadLocal current = new ThreadLocal();

    public Transaction getTransaction() {
        return (Transaction) current.get();
    }

    public void setTransaction(Transaction tx) {
        current.set(tx);
    }

    /** Detaches the thread's transaction and returns it (null if there is none). */
    public Transaction forceSuspend() {
        Transaction tx = (Transaction) current.get();
        current.set(null);
        return tx;
    }

    /** Attaches the given transaction to the thread again. */
    public void forceResume(Transaction tx) {
        current.set(tx);
    }
}
