/*
 * Parses every certificate in one file with whichever provider answers for X.509 once the
 * Zalmerix_SSL provider is ranked first. For each certificate it prints the implementing class,
 * the subject and issuer names, the serial, the validity window, the signature algorithm and the
 * key algorithm. The provider's name and version are printed first, so the output shows which
 * provider did the parsing.
 */
package com.zalmerix.examples;

import com.Zalmerix_SSL;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.Security;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Iterator;

/**
 * Example: registers the Zalmerix_SSL provider first and parses the
 * certificates of a PEM or DER file with its CertificateFactory "X.509".
 * Usage: ParseCertificate file
 */
public class ParseCertificate {

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: ParseCertificate <certificate file, PEM or DER>");
            System.exit(2);
        }
        // Position 1 puts the provider ahead of every installed one, so the getInstance call below
        // resolves to its factory whenever it offers X.509.
        Security.insertProviderAt(new Zalmerix_SSL(), 1);
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        System.out.println("provider: " + cf.getProvider().getName() + " " + cf.getProvider().getVersion());
        InputStream in = new FileInputStream(args[0]);
        try {
            // generateCertificates returns every certificate in the stream, so a PEM bundle of
            // three certificates prints three blocks.
            Iterator it = cf.generateCertificates(in).iterator();
            while (it.hasNext()) {
                X509Certificate c = (X509Certificate) it.next();
                System.out.println("class:     " + c.getClass().getName());
                System.out.println("subject:   " + c.getSubjectX500Principal().getName());
                System.out.println("issuer:    " + c.getIssuerX500Principal().getName());
                // The serial is printed in hexadecimal, so a serial of 255 prints as ff.
                System.out.println("serial:    " + c.getSerialNumber().toString(16));
                System.out.println("valid:     " + c.getNotBefore() + " - " + c.getNotAfter());
                System.out.println("signature: " + c.getSigAlgName() + " (" + c.getSigAlgOID() + ")");
                System.out.println("key:       " + c.getPublicKey().getAlgorithm());
            }
        } finally {
            // Closed in finally, so the file handle is released even when parsing throws.
            in.close();
        }
    }
}
