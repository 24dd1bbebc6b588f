// Stand-in for the application server's T3 server message catalog: each call writes one log line;
// logNoCertificatesSpecified also returns its text.
package weblogic.t3.srvr;

public final class T3SrvrLogger {
    private T3SrvrLogger() {
    }

    /**
     * Each message goes straight to standard error with a fixed prefix, unlike the server's
     * generated catalog logger, which writes through the server log under a message id.
     */
    private static String log(String msg) {
        System.err.println("<T3Srvr> " + msg);
        return msg;
    }

    public static void logSSLDomesticLicense() { log("SSL licence: domestic strength."); }
    public static void logSSLExportLicense() { log("SSL licence: export strength."); }
    public static void logSSLLicenseKeyNotFound(Exception e) { log("No SSL licence found: " + e.getMessage()); }
    public static void logExportableKeyMaxLifespan(int uses) { log("Exportable key maximum lifespan set to " + uses + " uses."); }
    public static void logCertificateContents(String cert) { log("Server certificate: " + cert); }
    public static void logInconsistentSecurityConfig(Exception e) { log("Inconsistent security configuration: " + e); }
    public static String logNoCertificatesSpecified() { return log("No server certificates specified."); }
    public static void logStrongCertsWeakLicense() { log("Full-strength certificate with an export-strength licence."); }
    public static void logStrongCiphersWeakLicense() { log("Full-strength cipher suite with an export-strength licence."); }
    public static void logStrongCertsStrongLicenseWeakCiphers() { log("Full-strength certificate and licence with export cipher suites."); }
    public static void logUsingFullStrengthSSL() { log("Using full-strength SSL."); }
    public static void logStrongLicenseWeakCerts() { log("Domestic licence with an export-strength certificate."); }
    public static void logUsingLowStrengthSSL() { log("Using export-strength SSL."); }
    public static void logCertificateExpiresSoon(long days, String cert) { log("Certificate expires in " + days + " days: " + cert); }
}
