/*
 * Numeric handshake message types that the TLS and SSL 3.0 message classes return from
 * getHandshakeType; the SSL 2.0 message classes return literal numbers of their own instead of
 * these constants.
 */
package com.zalmerix.tls.record.handshake;

/**
 * Handshake message types of RFC 2246.
 */
interface HandshakeTypes {

    public static final int HELLO_REQUEST = 0;
    public static final int CLIENT_HELLO = 1;
    public static final int SERVER_HELLO = 2;
    public static final int CERTIFICATE = 11;
    public static final int SERVER_KEY_EXCHANGE = 12;
    public static final int CERTIFICATE_REQUEST = 13;
    public static final int SERVER_HELLO_DONE = 14;
    public static final int CERTIFICATE_VERIFY = 15;
    public static final int CLIENT_KEY_EXCHANGE = 16;
    public static final int FINISHED = 20;
}
