/*
 * Maps keys to sessions in one synchronized Hashtable, so a session can sit under several keys at
 * once. byte[] keys are wrapped in a SessionID on every put and get, because arrays compare by
 * identity and an equal ID in a new array would otherwise miss. removeSession drops every key that
 * points at a session, and getKeys unwraps IDs back to byte[].
 */
package com.zalmerix.tls;

import com.zalmerix.tls.interfaceimpl.SessionID;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The session cache. Sessions are kept under their session ID (byte[], compared
 * by content) and, for client resumption, under the peer's ID.
 */
public class TLSSessionDB {

    private Hashtable table = new Hashtable();

    private static Object toKey(Object key) {
        return key instanceof byte[] ? new SessionID((byte[]) key) : key;
    }

    public synchronized void put(Object key, TLSSession session) {
        table.put(toKey(key), session);
    }

    public synchronized TLSSession get(Object key) {
        return (TLSSession) table.get(toKey(key));
    }

    /** Removes every key under which this session is kept. */
    public synchronized void removeSession(TLSSession session) {
        // Iterates over a copy of the keys so that removing entries doesn't disturb the iteration.
        // Sessions are matched by identity, not equals.
        for (Enumeration e = new Vector(table.keySet()).elements(); e.hasMoreElements(); ) {
            Object k = e.nextElement();
            if (table.get(k) == session) {
                table.remove(k);
            }
        }
    }

    /**
     * @return the keys: session IDs as byte[], peer IDs as they were given
     */
    public synchronized Enumeration getKeys() {
        Vector v = new Vector();
        for (Enumeration e = table.keys(); e.hasMoreElements(); ) {
            Object k = e.nextElement();
            // A SessionID given directly as a key is also returned as byte[].
            v.addElement(k instanceof SessionID ? ((SessionID) k).getID() : k);
        }
        return v.elements();
    }
}
