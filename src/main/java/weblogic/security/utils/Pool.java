/*
 * Recycles objects made by a Factory: getInstance hands out a queued instance when one is waiting
 * and otherwise asks the factory for a new one, while returnInstance queues a returned object
 * until the queue holds size of them and destroys any extra. setup must run before the other
 * calls, since it creates the queue and stores the factory they all use.
 */
package weblogic.security.utils;

import java.lang.reflect.InvocationTargetException;

import weblogic.common.internal.Queue;
import weblogic.common.internal.QueueDef;
import weblogic.common.internal.QueueFullException;

/**
 * A Pool of instances that you needed created.
 *
 */
public final class Pool {

  private Factory factory;
  private QueueDef queue;
  private int size;
  private int outstanding = 0;

  private long lastUse;
  
  public int getSize() { return size; }

  public Pool() {
  }

  public Pool(Factory f,  int s) {
	  this();
	  setup(f, s);
  }

  public void setup(Factory f, int s) {
    this.size = s;
    this.factory = f;
    queue = new Queue(f.getClass().getName()+" Pool", s);
  }
  
  public Object getInstance()  throws InvocationTargetException {
  	synchronized(this) {
      outstanding++;
      // A queued instance is handed out whenever the queue holds one. Otherwise
      // a new one is created.
      if (queue.count() != 0)
        return queue.get();
  	}
    // created outside the lock
    return factory.newInstance();
  }

  public synchronized Object newInstance() throws InvocationTargetException {
    return factory.newInstance();
  }

  public synchronized void returnInstance(Object o) {
    outstanding--;
    // After close sets size to 0, an empty queue already equals size, so every object returned
    // later is destroyed instead of queued.
    if (queue.count() == size) {
      factory.destroyInstance(o);
      return;
    }
    try {
      queue.put(o);
    } catch (QueueFullException qfe) {
    }
  }

  public synchronized void destroyInstance(Object o) {
    outstanding--;
    factory.destroyInstance(o);
  }

  public synchronized boolean full() {
  	return queue.count() >= size;
  }
  
  public synchronized void close() {
    while (queue.count() != 0)
      factory.destroyInstance(queue.get());
    size = 0;
  }
  
  protected void finalize() throws Throwable {
    close();
  }
}
