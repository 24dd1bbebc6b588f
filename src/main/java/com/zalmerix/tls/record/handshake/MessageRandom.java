/*
 * Holds the random bytes of a hello and copies them on the way in and on the way out, so no caller
 * can change them after construction.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.interfaceimpl.TLSSystem;
import com.zalmerix.tls.record.Util;

/**
 * The random of a hello: 4 bytes of GMT time in seconds and 28 random bytes,
 * or any number of random bytes (an SSL 2.0 challenge or connection ID).
 */
final class MessageRandom {

    private byte[] random;

    MessageRandom() {
        random = new byte[32];
        byte[] rnd = new byte[28];
        TLSSystem.getRandomNumberGenerator().nextBytes(rnd);
        // The first 4 bytes are the current time in whole seconds, written through Util.toUInt32,
        // and the other 28 come from the system's random generator.
        System.arraycopy(Util.toUInt32((int) (System.currentTimeMillis() / 1000)), 0, random, 0, 4);
        System.arraycopy(rnd, 0, random, 4, 28);
    }

    MessageRandom(int len) {
        random = new byte[len];
        TLSSystem.getRandomNumberGenerator().nextBytes(random);
    }

    MessageRandom(byte[] bytes) {
        random = (byte[]) bytes.clone();
    }

    byte[] getRandomBytes() {
        return (byte[]) random.clone();
    }

    byte[] toByteArray() {
        return (byte[]) random.clone();
    }
}
