// Stand-in for the application server's kernel: named execute queues that run requests on their threads.
package weblogic.kernel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class Kernel {
    public static final String DEFAULT_QUEUE = "weblogic.kernel.Default";
    private static final Map queues = new HashMap();

    private Kernel() {
    }

    public static synchronized void addExecuteQueue(String name, String threadCountProperty, int defaultThreads) {
        if (queues.containsKey(name)) return;
        final String queueName = name;
        int threads = Integer.getInteger(threadCountProperty == null ? "" : threadCountProperty, defaultThreads).intValue();
        queues.put(name, Executors.newFixedThreadPool(Math.max(1, threads), new ThreadFactory() {
            public Thread newThread(Runnable r) {
                return new ExecuteThread(queueName, r);
            }
        }));
    }

    public static void execute(ExecuteRequest req) {
        execute(req, DEFAULT_QUEUE);
    }

    public static void execute(final ExecuteRequest req, String queueName) {
        ExecutorService queue;
        synchronized (Kernel.class) {
            if (!queues.containsKey(queueName)) addExecuteQueue(queueName, null, 1);
            queue = (ExecutorService) queues.get(queueName);
        }
        queue.execute(new Runnable() {
            public void run() {
                try {
                    req.execute((ExecuteThread) Thread.currentThread());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
