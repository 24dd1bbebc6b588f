/*
 * Common view of anything the record layer sends: its record content type, which is one of the
 * constants here, its length and its encoded bytes.
 */
package com.zalmerix.tls.record;

/**
 * A message sent in records of one content type.
 */
public interface Message {

    public static final int SSL_20_RECORD = 0;
    public static final int CHANGE_CIPHER_SPEC = 20;
    public static final int ALERT = 21;
    public static final int HANDSHAKE = 22;
    public static final int APPLICATION_DATA = 23;

    /** The record content type (0 for an SSL 2.0 record). */
    public int getMessageType();

    public int getMessageLength();

    public byte[] toByteArray();
}
