/*
 * Holds the cipher, MAC and record counter for one direction of a connection. A fresh state passes
 * data through unchanged with an empty MAC, and the second constructor takes an already
 * initialised cipher and MAC.
 */
package com.zalmerix.tls.record;

import com.zalmerix.tls.provider.Cipher;
import com.zalmerix.tls.provider.Mac;

import java.security.NoSuchAlgorithmException;

/**
 * The cipher, MAC and sequence number of one direction of a connection.
 */
public final class CryptoRecordState {

    private Cipher cipher;
    private Mac mac;
    private long sequenceNumber = 0;

    /** The initial state: no cipher, no MAC, sequence number 0. */
    public CryptoRecordState() {
        try {
            this.cipher = Cipher.getInstance("NULL");
            this.mac = Mac.getInstance("NullMac");
        } catch (NoSuchAlgorithmException e) {
            // Neither name reaches a provider lookup, since both getInstance methods return those
            // kinds directly, so this branch is not taken with the shown classes.
            throw new IllegalStateException(e.toString());
        }
    }

    /** A pending state with an initialised cipher and MAC. */
    public CryptoRecordState(Cipher cipher, Mac mac) {
        this.cipher = cipher;
        this.mac = mac;
    }

    public Cipher getCipher() {
        return cipher;
    }

    public Mac getMac() {
        return mac;
    }

    /** The sequence number as the 8 bytes the SSL 3.0/TLS MAC takes. */
    public byte[] getSequenceNumber() {
        return Util.toUInt64(sequenceNumber);
    }

    /** The sequence number as the 4 bytes the SSL 2.0 MAC takes. */
    public byte[] getSSL2SequenceNumber() {
        // The cast keeps only the low 32 bits; for example, a count of 2^32 + 5 yields the bytes
        // for 5.
        return Util.toUInt32((int) sequenceNumber);
    }

    public long getSequenceCount() {
        return sequenceNumber;
    }

    /** SSL 2.0 counts records across the switch to encryption. */
    public void setSequenceCount(long count) {
        this.sequenceNumber = count;
    }

    public void incrementSequenceNumber() {
        sequenceNumber++;
    }
}
