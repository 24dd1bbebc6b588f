/*
 * Subclasses supply the per-byte add and get. add(String) feeds the string's bytes, in the
 * platform default encoding, through that same per-byte add.
 */
package com.dorrotor.license.Acme.Crypto;

/**
 * A running hash over the bytes added to it; toString gives its value as hex.
 */
public abstract class Hash {

    public abstract void add(byte b);

    /** The current value, most significant byte first. */
    public abstract byte[] get();

    public void add(String s) {
        byte[] b = s.getBytes();
        for (int i = 0; i < b.length; i++) {
            add(b[i]);
        }
    }

    public String toString() {
        return CryptoUtils.hex(get());
    }
}
