// Stand-in for the application server's bounded queue interface.
package weblogic.common.internal;

public interface QueueDef {
    int count();

    Object get();

    void put(Object o) throws QueueFullException;
}
