/*
 * Fixed one-byte ChangeCipherSpec message whose type, length and body never vary.
 */
package com.zalmerix.tls.record;

/**
 * The ChangeCipherSpec message (a single byte 1).
 */
public final class ChangeCipherSpec implements Message {

    public int getMessageType() {
        return CHANGE_CIPHER_SPEC;
    }

    public int getMessageLength() {
        return 1;
    }

    public byte[] toByteArray() {
        return new byte[] {1};
    }
}
