// Stand-in for the application server's exception of a put into a full queue.
package weblogic.common.internal;

public class QueueFullException extends Exception {
    public QueueFullException(String msg) {
        super(msg);
    }
}
