/*
 * Shared constants for the three supported versions, each with a record version equal to itself
 * and no roll flags.
 */
package com.zalmerix.tls.interfaceimpl;

/**
 * The protocol versions this stack speaks.
 */
public interface ProtocolVersions {

    public static final ProtocolVersion SSL20 = new ProtocolVersion(0, 2);

    public static final ProtocolVersion SSL30 = new ProtocolVersion(3, 0);

    public static final ProtocolVersion TLS10 = new ProtocolVersion(3, 1);
}
