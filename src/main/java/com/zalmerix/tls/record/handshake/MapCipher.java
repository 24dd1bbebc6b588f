/*
 * Translates cipher suite codes between TLS tags and SSL 2.0 three-byte cipher kinds through one
 * two-column table, with the TLS tag first and the SSL 2.0 kind second; the hello messages use it
 * to build and read SSL 2.0 cipher spec lists.
 */
package com.zalmerix.tls.record.handshake;

/**
 * The SSL 2.0 cipher kinds and the TLS suites they match. Only the stream
 * ciphers map, since SSL 2.0 records are sent without padding.
 */
final class MapCipher {

    private static final int[][] MAP = {
        {0x04, 0x010080},   // RC4_128_WITH_MD5
        {0x03, 0x020080},   // RC4_128_EXPORT40_WITH_MD5
    };

    private MapCipher() {
    }

    /** @return 1 if the suite has an SSL 2.0 cipher kind, else 0 */
    static int isSSL2Cipher(int tag) {
        return toSSL2Kind(tag) < 0 ? 0 : 1;
    }

    /** @return the SSL 2.0 cipher kind of a suite, or -1 */
    static int toSSL2Kind(int tag) {
        for (int i = 0; i < MAP.length; i++) {
            if (MAP[i][0] == tag) {
                return MAP[i][1];
            }
        }
        return -1;
    }

    /**
     * @param kind a three-byte cipher spec of an SSL 2.0 hello
     * @return the suite's code, or -1 if it has none here
     */
    static int fromSSL2Kind(int kind) {
        // A spec whose top byte is zero is already a TLS tag carried in an SSL 2.0 hello, so it
        // passes through unchanged; for example 0x000004 gives 4 without a lookup, while 0x010080
        // is looked up and gives 0x04.
        if ((kind >> 16) == 0) {
            return kind;
        }
        for (int i = 0; i < MAP.length; i++) {
            if (MAP[i][1] == kind) {
                return MAP[i][0];
            }
        }
        return -1;
    }
}
