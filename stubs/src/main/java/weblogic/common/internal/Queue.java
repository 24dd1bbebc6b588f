// Stand-in for the application server's bounded FIFO queue.
package weblogic.common.internal;

import java.util.LinkedList;

public class Queue implements QueueDef {
    private final String name;
    private final int capacity;
    private final LinkedList items = new LinkedList();

    public Queue(String name, int capacity) {
        this.name = name;
        this.capacity = capacity;
    }

    public synchronized int count() {
        return items.size();
    }

    /** The oldest entry, or null when the queue is empty. */
    public synchronized Object get() {
        return items.isEmpty() ? null : items.removeFirst();
    }

    public synchronized void put(Object o) throws QueueFullException {
        if (items.size() >= capacity) throw new QueueFullException(name + " is full");
        items.addLast(o);
    }
}
