// Stand-in for the application server's execute-queue worker thread.
package weblogic.kernel;

public class ExecuteThread extends Thread {
    private final String queueName;

    public ExecuteThread(String queueName, Runnable r) {
        super(r, queueName);
        this.queueName = queueName;
        setDaemon(true);
    }

    public String getQueueName() {
        return queueName;
    }
}
