/*
 * Registers a Java security provider that maps the X.509 CertificateFactory service to an
 * implementation class named by string.
 */
package com;

import java.security.Provider;

public final class Zalmerix_SSL extends Provider {

    private static final String INFO = "Zalmerix SSL Provider: For X509 Implementation, X.509 - X509Certificate";


    public Zalmerix_SSL() {
        /* We are the Zalmerix SSL provider */
        super("Zalmerix_SSL", 3.1, INFO);

        put( "CertificateFactory.X509", "com.zalmerix.security.cert.internal.x509.X509Factory" );

        // Alias entry, so a request for "X.509" resolves to the "X509" factory entry above.
        put( "Alg.Alias.CertificateFactory.X.509", "X509" );

    }
}
