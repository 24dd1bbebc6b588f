/*
 * Process-wide key/value store that lets the licensing classes share parsed objects through static
 * state.
 */
package com.dorrotor.license;

import java.util.Hashtable;

public class Container {
    /**
     * Shared by every caller and never cleared; Hashtable rejects null keys and values.
     */
    protected static Hashtable _ht = new Hashtable();

    public static Object getValue(Object obj) {
        return _ht.get(obj);
    }

    public static void put(Object key, Object val) {
        _ht.put(key, val);
    }
}
