/*
 * Holds a session ID as a private byte array, cloned on construction and again in getID, so
 * changes made outside never reach the stored ID. A null or absent ID becomes the empty array that
 * isEmpty reports. equals and hashCode go by content, so two IDs with the same bytes match as hash
 * keys.
 */
package com.zalmerix.tls.interfaceimpl;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A session ID (0 to 32 bytes), compared by content.
 */
public final class SessionID implements Serializable {

    private byte[] id;

    /** An empty session ID: no session is asked for or given. */
    public SessionID() {
        this.id = new byte[0];
    }

    public SessionID(byte[] id) {
        this.id = id == null ? new byte[0] : (byte[]) id.clone();
    }

    public boolean isEmpty() {
        return id.length == 0;
    }

    public byte[] getID() {
        return (byte[]) id.clone();
    }

    public boolean equals(Object o) {
        return o instanceof SessionID && Arrays.equals(id, ((SessionID) o).id);
    }

    public int hashCode() {
        return Arrays.hashCode(id);
    }

    public String toString() {
        return com.zalmerix.tls.TLSUtils.dumpHex(id, 0, id.length);
    }
}
