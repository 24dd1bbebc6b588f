// Stand-in for the application server's transaction helper: hands out the one transaction manager.
package weblogic.transaction;

public class TransactionHelper {
    private static final TransactionHelper helper = new TransactionHelper();
    private final TransactionManager tm = new TransactionManager();

    public static TransactionHelper getTransactionHelper() {
        return helper;
    }

    public TransactionManager getTransactionManager() {
        return tm;
    }
}
