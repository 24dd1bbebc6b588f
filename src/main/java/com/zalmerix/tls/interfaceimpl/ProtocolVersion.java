/*
 * Holds a protocol version as major and minor numbers, a separate version for record headers, and
 * three hello flags. The name constructor maps each hello protocol name to a version and flags
 * through set. getHelloVersion works out what a client offers, and resetRecord later brings the
 * record version in line with the version itself. equals and hashCode look only at major and
 * minor, so flags and record version never affect comparison.
 */
package com.zalmerix.tls.interfaceimpl;

import java.io.Serializable;

/**
 * A protocol version (SSL 2.0, SSL 3.0 or TLS 1.0) together with the version a
 * client writes in its record headers before the version is negotiated, and
 * the hello options of a client: an SSL 2.0 compatible hello, roll forward (a
 * newer version than the one asked for is accepted) and roll back (an older
 * one is accepted).
 *
 * Hello protocol names: "SSL2", "SSL3", "TLS1" (only that version),
 * "SSL3_TLS1" (SSL 3.0, TLS 1.0 accepted), "TLS1_SSL3" (TLS 1.0, SSL 3.0
 * accepted), "SSL2HELLO_SSL3" (SSL 2.0 compatible hello asking for SSL 3.0,
 * SSL 2.0 accepted) and "SSL2HELLO_TLS1" (SSL 2.0 compatible hello asking for
 * TLS 1.0, SSL 3.0 and SSL 2.0 accepted).
 */
public final class ProtocolVersion implements Serializable {

    private int major;
    private int minor;
    private int recordMajor;
    private int recordMinor;
    private boolean ssl2Hello = false;
    private boolean rollForward = false;
    private boolean rollBack = false;

    /**
     * @exception IllegalArgumentException if this is not SSL 2.0, SSL 3.0 or TLS 1.0
     */
    public ProtocolVersion(int major, int minor) {
        // The allowed pairs are 3.0, 3.1 and 0.2; SSL 2.0 is written as major 0, minor 2, not as
        // 2.0.
        if (!((major == 3 && (minor == 0 || minor == 1)) || (major == 0 && minor == 2))) {
            throw new IllegalArgumentException("Unsupported protocol version " + major + "." + minor);
        }
        this.major = major;
        this.minor = minor;
        this.recordMajor = major;
        this.recordMinor = minor;
        // Only the SSL 2.0 version starts with an SSL 2.0 compatible hello; both roll flags stay
        // false on this path.
        this.ssl2Hello = major == 0;
    }

    /**
     * @param name a hello protocol name
     * @exception IllegalArgumentException for an unknown name
     */
    public ProtocolVersion(String name) {
        if ("SSL2".equals(name)) {
            set(0, 2, true, false, false);
        } else if ("SSL3".equals(name)) {
            set(3, 0, false, false, false);
        } else if ("TLS1".equals(name)) {
            set(3, 1, false, false, false);
        } else if ("SSL3_TLS1".equals(name)) {
            set(3, 0, false, true, false);
        } else if ("TLS1_SSL3".equals(name)) {
            set(3, 1, false, false, true);
            // TLS1_SSL3 asks for 3.1 in its hello but writes 3.0 in record headers until
            // resetRecord is called.
            recordMinor = 0;
        } else if ("SSL2HELLO_SSL3".equals(name)) {
            set(3, 0, true, false, true);
        } else if ("SSL2HELLO_TLS1".equals(name)) {
            set(3, 1, true, false, true);
        } else {
            throw new IllegalArgumentException("Unknown hello protocol " + name);
        }
    }

    private void set(int major, int minor, boolean ssl2Hello, boolean rollForward, boolean rollBack) {
        this.major = major;
        this.minor = minor;
        this.recordMajor = major;
        this.recordMinor = minor;
        this.ssl2Hello = ssl2Hello;
        this.rollForward = rollForward;
        this.rollBack = rollBack;
    }

    /** A copy carrying the same version and options. */
    public ProtocolVersion copy() {
        // Goes through the checked constructor, then overwrites the record version and flags,
        // which the constructor would otherwise derive from the version alone.
        ProtocolVersion pv = new ProtocolVersion(major, minor);
        pv.recordMajor = recordMajor;
        pv.recordMinor = recordMinor;
        pv.ssl2Hello = ssl2Hello;
        pv.rollForward = rollForward;
        pv.rollBack = rollBack;
        return pv;
    }

    /**
     * The version a client offers in its hello: TLS 1.0 when it rolls forward,
     * else its own.
     */
    public ProtocolVersion getHelloVersion() {
        // Example: SSL3_TLS1 is 3.0 with rollForward set, so it offers 3.1, while TLS1_SSL3 offers
        // its own 3.1. The result is a new object whose record version equals its version and
        // whose roll flags are false.
        return rollForward ? new ProtocolVersion(3, 1) : new ProtocolVersion(major, minor);
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getRecordMajor() {
        return recordMajor;
    }

    public int getRecordMinor() {
        return recordMinor;
    }

    /** The record headers carry this version from now on. */
    public void resetRecord() {
        recordMajor = major;
        recordMinor = minor;
    }

    public boolean isSSL2Hello() {
        return ssl2Hello;
    }

    public boolean isRollForward() {
        return rollForward;
    }

    public boolean isRollBack() {
        return rollBack;
    }

    public boolean equals(Object o) {
        if (!(o instanceof ProtocolVersion)) {
            return false;
        }
        ProtocolVersion pv = (ProtocolVersion) o;
        // Objects with the same version but different flags or record versions are equal; hashCode
        // agrees by putting major in the high byte, so 3.1 hashes to 769.
        return pv.major == major && pv.minor == minor;
    }

    public int hashCode() {
        return (major << 8) | minor;
    }

    public String toString() {
        if (major == 0) {
            return "SSLv2";
        }
        // With major 3 only minor 0 or 1 can occur, so any non-zero minor prints as TLSv1.
        return minor == 0 ? "SSLv3" : "TLSv1";
    }
}
