package com.zalmerix.net.ssl;

import java.security.cert.X509Certificate;

/**
 * Decides whether a peer's certificate chain is trusted. It is asked after the
 * built-in checks of the chain, with the result of those checks, and has the
 * last word.
 */
public interface TrustManager {

    /** The chain checked out: it is valid and ends at a trusted certificate. */
    public static final int ERR_NONE = 0;
    /** A certificate is expired or not yet valid. */
    public static final int ERR_CERT_EXPIRED = 1;
    /** The chain is broken: a certificate is not signed by the next one. */
    public static final int ERR_CERT_CHAIN_INVALID = 2;
    /** The chain does not end at a trusted certificate. */
    public static final int ERR_CERT_UNTRUSTED = 3;
    /** The peer sent no certificate. */
    public static final int ERR_NO_CERTIFICATE = 4;
    /** A CA certificate of the chain lacks the basic constraints of a CA. */
    public static final int ERR_BASIC_CONSTRAINTS = 5;

    /**
     * @param chain the peer's chain, its own certificate first
     * @param validateErr ERR_NONE or the first fault found
     * @return true if the chain is to be trusted
     */
    public boolean certificateCallback(X509Certificate[] chain, int validateErr);
}
