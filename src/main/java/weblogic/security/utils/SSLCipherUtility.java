/*
 * Answers key size and export questions about SSL cipher suites from a fixed table keyed by suite
 * name without its "TLS_" or "SSL_" prefix, and rewrites those prefixes on suite names.
 * getInstance builds the single instance, whose constructor fills the table and then marks the
 * class initialized. lookupCipher strips the prefix and feeds the three getters, while the two
 * conversion methods work on strings alone and never consult the table.
 */
package weblogic.security.utils;

import java.util.Hashtable;

/**
 * SSLCipherUtility is a class that contains the novel parts of WebLogic
 * cipher key size restrictions. It has been consolidated to one location
 * to make compliance with Exporting and Importing issues simpler.
 *
 */
public final class SSLCipherUtility {

    /**
     * Set true only at the end of the constructor; getInstance builds a new instance while it is
     * false, so after one successful construction the same table is reused.
     */
    private static boolean initialized = false;
    private static SSLCipherUtility utilityClass = null;

    private Hashtable cipherInfoTable = null;

    /**
     * One table row: the cipherSuite value as given, the key size in bits and whether the suite is
     * exportable; rows are not changed after construction.
     */
    private final class cipherInfo {

        private int cipherSuite;
        private int keySize;
        private boolean isExportable;

        public cipherInfo(int cipherSuite, int keySize, boolean isExportable) {

            this.cipherSuite = cipherSuite;
            this.keySize = keySize;
            this.isExportable = isExportable;
        }

        public final int getCipherSuite() {
            return cipherSuite;
        }

        public final int getKeySize() {
            return keySize;
        }

        // 40 for exportable ciphers, 128 otherwise
        public final int getCompatabilityKeySize() {
            // keySize is ignored here: RSA_WITH_DES_CBC_SHA (56 bits, exportable) gives 40, and
            // RSA_WITH_3DES_EDE_CBC_SHA (168 bits, not exportable) gives 128.
            return (isExportable)?40:128;
        }

        public final boolean getIsExportable() {
            return isExportable;
        }
    }

    public static final synchronized SSLCipherUtility getInstance() {

        if (!initialized) {
            utilityClass = new SSLCipherUtility();
        }

        return utilityClass;
    }

    protected SSLCipherUtility() {

        // Keys carry no TLS_ or SSL_ prefix because lookupCipher strips it first. Some suites are
        // listed under two spellings, such as DES40 and DES_40, with identical values, so either
        // name resolves.
        cipherInfoTable = new Hashtable();

        // Please keep these name the same as the JDK
        cipherInfoTable.put("NULL_WITH_NULL_NULL", new
                cipherInfo(0, 0, true));
        cipherInfoTable.put("RSA_WITH_NULL_MD5", new
                cipherInfo(1, 0, true));
        cipherInfoTable.put("RSA_WITH_NULL_SHA", new
                cipherInfo(2, 0, true));

        cipherInfoTable.put("RSA_WITH_RC4_128_MD5", new
                cipherInfo(4, 128, false));
        cipherInfoTable.put("RSA_WITH_RC4_128_SHA", new
                cipherInfo(5, 128, false));
        cipherInfoTable.put("RSA_WITH_DES_CBC_SHA", new
                cipherInfo(9, 56, true));
        cipherInfoTable.put("RSA_WITH_3DES_EDE_CBC_SHA", new
                cipherInfo(10,
                        168, false));

        cipherInfoTable.put("RSA_EXPORT_WITH_RC4_40_MD5", new
                cipherInfo(3,
                        40, true));

        cipherInfoTable.put("RSA_EXPORT_WITH_DES40_CBC_SHA", new
                cipherInfo(8,
                        40, true));
        cipherInfoTable.put("RSA_EXPORT_WITH_DES_40_CBC_SHA", new
                cipherInfo(8,
                        40, true));

        cipherInfoTable.put("RSA_EXPORT1024_WITH_DES_CBC_SHA", new
                cipherInfo(98,
                        56, true));
        cipherInfoTable.put("RSA_EXPORT1024_WITH_RC4_56_SHA", new
                cipherInfo(100,
                        56, true));

        cipherInfoTable.put("DHE_DSS_WITH_DES_CBC_SHA",new
                cipherInfo(18,
                        56, false));
        cipherInfoTable.put("DHE_DSS_WITH_3DES_EDE_CBC_SHA",new
                cipherInfo(19,
                        168, false));
        cipherInfoTable.put("DHE_DSS_WITH_RC4_128_SHA",new
                cipherInfo(102,
                        128, false));

        cipherInfoTable.put("DHE_DSS_EXPORT_WITH_DES40_CBC_SHA", new
                cipherInfo(17,
                        40, true));
        cipherInfoTable.put("DHE_DSS_EXPORT_WITH_DES_40_CBC_SHA", new
                cipherInfo(17,
                        40, true));

        cipherInfoTable.put("DHE_DSS_EXPORT1024_WITH_DES_CBC_SHA", new
                cipherInfo(99,
                        56, true));
        cipherInfoTable.put("DHE_DSS_EXPORT1024_WITH_RC4_56_SHA", new
                cipherInfo(101,
                        56, true));

        cipherInfoTable.put("DH_anon_WITH_RC4_128_MD5",new
                cipherInfo(24,
                        128, false));
        cipherInfoTable.put("DH_anon_WITH_DES_CBC_SHA",new
                cipherInfo(26,
                        56, false));
        cipherInfoTable.put("DH_anon_WITH_3DES_EDE_CBC_SHA",new
                cipherInfo(27,
                        168, false));

        cipherInfoTable.put("DH_anon_EXPORT_WITH_RC4_40_MD5", new
                cipherInfo(23,
                        40, true));
        cipherInfoTable.put("DH_anon_EXPORT_WITH_DES40_CBC_SHA", new
                cipherInfo(25,
                        40, true));
        cipherInfoTable.put("DH_anon_EXPORT_WITH_DES_40_CBC_SHA", new
                cipherInfo(25,
                        40, true));

        cipherInfoTable.put("ECDH_ECDSA_WITH_RC4_128_SHA",new
                cipherInfo(72,
                        128, false));
        cipherInfoTable.put("ECDH_ECDSA_WITH_DES_CBC_SHA",new
                cipherInfo(73,
                        56, false));
        cipherInfoTable.put("ECDH_ECDSA_WITH_3DES_EDE_CBC_SHA",new
                cipherInfo(74,
                        168, false));

        cipherInfoTable.put("ECDH_ECDSA_EXPORT_WITH_RC4_40_SHA",new
                cipherInfo(65412,
                        40, true));
        cipherInfoTable.put("ECDH_ECDSA_EXPORT_WITH_RC4_56_SHA",new
                cipherInfo(65413,
                        56, true));

        // Set last, so the flag becomes true only once every row is in the table.
        initialized = true;
    }

    private final cipherInfo lookupCipher( String cipherName ) {

        String cipher;
        // Strips four characters, so "TLS_RSA_WITH_RC4_128_MD5" and "SSL_RSA_WITH_RC4_128_MD5"
        // both find the row with key size 128 that is not exportable; a name absent from the table
        // yields null.
        if (cipherName.startsWith("TLS_") || cipherName.startsWith("SSL_"))
            cipher = cipherName.substring(4);
        else
            cipher = cipherName;
        return (cipherInfo)cipherInfoTable.get( cipher );
    }

    /**
     * Each getter dereferences the lookup result directly, so an unlisted name, or a null name,
     * raises NullPointerException; getCipherKeySize("SSL_RSA_EXPORT1024_WITH_RC4_56_SHA") returns
     * 56.
     */
    public final boolean getCipherIsExportable(String cipherName) {
        return lookupCipher(cipherName).getIsExportable();
    }

    public final int getCompatabilityKeySize( String cipherName ) {
        return lookupCipher(cipherName).getCompatabilityKeySize();
    }

    public final int getCipherKeySize( String cipherName ) {
        return lookupCipher(cipherName).getKeySize();
    }

    /**
     * Converts an input Cipher Name containing the "TLS_" prefix into
     * its equivalent "SSL_" name.
     */
    public final String convertToSSLCipherName(String cipherName) {
	// Only the TLS_ prefix is rewritten: "TLS_RSA_WITH_NULL_SHA" becomes "SSL_RSA_WITH_NULL_SHA",
	// while a name already starting with SSL_ or with no prefix comes back unchanged.
	String result;

        if (cipherName.startsWith("TLS_"))
            result = "SSL_" + cipherName.substring(4);
        else
            result = cipherName;

	return result;
    }

    /**
     * Converts Cipher Names into versions where the "TLS_" or "SSL_"
     * prefix has been replaced by newPrefix. If no newPrefix is sent in
     * then the returned Cipher Names are only stripped of those prefixes.
     *
     * Cipher Names without a "TLS_" or "SSL_" prefix are kept whole
     * and newPrefix is put in front of them.
     *
     * Note this returns null!!!! if the cipherSuiteNames are null.
     */
    public final String[] changeCipherPrefix(
            String[] cipherSuiteNames, String newPrefix) {


        // Each output element matches the input at the same index. With newPrefix "TLS_",
        // "SSL_DH_anon_WITH_DES_CBC_SHA" becomes "TLS_DH_anon_WITH_DES_CBC_SHA" and "RC4" becomes
        // "TLS_RC4"; with null, the first becomes "DH_anon_WITH_DES_CBC_SHA". A null element
        // inside the array throws NullPointerException at startsWith.
        if (cipherSuiteNames == null) {
            return null;
        }
        String newSuites[] = new String[cipherSuiteNames.length];

        for (int suite = 0; suite < cipherSuiteNames.length; suite++) {

            String theSuite =
                    (cipherSuiteNames[suite].startsWith("TLS_") ||
                        cipherSuiteNames[suite].startsWith("SSL_")) ?
                        cipherSuiteNames[suite].substring(4) :
                        cipherSuiteNames[suite];

            if (newPrefix != null) {
                newSuites[suite] = newPrefix + theSuite;
            } else {
                newSuites[suite] = theSuite;
            }
        }

        return newSuites;
    }
}
