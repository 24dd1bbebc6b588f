/*
 * Adds the master secret and the protocol version string to the standard session.
 */
package com.zalmerix.net.ssl;

import javax.net.ssl.SSLSession;

/**
 * Session data beyond <code>javax.net.ssl.SSLSession</code>.
 */
public interface SSLSessionExtension extends SSLSession {

    public byte[] getMasterSecret();

    public String getProtocolVersion();
}
