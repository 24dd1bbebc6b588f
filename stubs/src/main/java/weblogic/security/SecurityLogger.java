// Stand-in for the application server's security message catalog: each call writes one log line;
// the calls whose text the caller uses return it.
package weblogic.security;

/**
 * Writes each message to standard error with a <Security> prefix; getInternalError returns its
 * text without logging, and only the two String-returning log methods hand back the logged text.
 */
public final class SecurityLogger {
    private SecurityLogger() {
    }

    private static String log(String msg) {
        System.err.println("<Security> " + msg);
        return msg;
    }

    public static String getInternalError() { return "Internal error in the SSL crypto configuration."; }
    public static void logIdentityCertificateExpired(String c) { log("Identity certificate has expired: " + c); }
    public static void logIdentityCertificateNotYetValid(String c) { log("Identity certificate is not yet valid: " + c); }
    public static void logIdentityCertificateNotValid(String c) { log("Identity certificate is not valid: " + c); }
    public static void logUnableToVerifyIdentityCertificate(String c) { log("Unable to verify the identity certificate: " + c); }
    public static void logDemoIdentityCertificateUsed(String c) { log("Demo identity certificate used in production mode: " + c); }
    public static void logCantCheckKeyMatch() { log("Cannot check that the certificate and the private key match."); }
    public static String logCertificateAndPrivateKeyMismatched() { return log("The server certificate and private key do not match."); }
    public static String logClientCertEnforcedNoTrustedCA() { return log("Client certificates are enforced but no trusted CAs are loaded."); }
    public static void logNoTrustedCAsLoaded() { log("No trusted CAs loaded."); }
    public static void logTrustCertificateExpired(String c) { log("Trusted CA certificate has expired: " + c); }
    public static void logTrustCertificateNotYetValid(String c) { log("Trusted CA certificate is not yet valid: " + c); }
    public static void logDemoTrustCertificateUsed(String c) { log("Demo trusted CA certificate used in production mode: " + c); }
}
