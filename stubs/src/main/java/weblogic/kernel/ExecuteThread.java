// Stand-in for the application server's execute-queue worker thread.
package weblogic.kernel;

public class ExecuteThread extends Thread {
    public ExecuteThread(String queueName, Runnable r) {
        super(r, queueName);
        setDaemon(true);
    }
}
