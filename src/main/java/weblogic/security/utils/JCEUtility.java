/*
 * Builds, once per process, a table of the algorithms used by SSL and probes the JCE for each one,
 * recording whether its signature, digest, MAC, cipher or key agreement can come from the JCE and
 * which provider supplied it. getInstance creates the single JCEUtility, whose constructor builds
 * one CryptoInfo subclass per algorithm; each CryptoInfo constructor calls tryUsingJCE, which
 * calls the subclass's initCrypto and records the provider the JCE picked. The constructor then
 * stores the entry by algorithm name and folds its provider into two flags, one for providers not
 * matching the SUN or SunRsaSign prefixes and one for JsafeJCE in particular. getCryptoToUse and
 * getProviderToUse later answer from this table, logging through SSLSetup.debug.
 */
package weblogic.security.utils;

import java.security.MessageDigest;
import java.security.Provider;
import java.security.Security;
import java.security.Signature;
import java.util.Hashtable;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;

import weblogic.jce.WLCipher;
import weblogic.security.SecurityLogger;

/**
 * JCEUtility records, for each algorithm used by SSL, whether the JCE
 * versions of the cryptography classes can be used and through which
 * provider, and reports this information through SSLSetup debugging.
 */

public final class JCEUtility {

    /**
     * These values index debugCryptoToUse for debug output, so each value must stay equal to the
     * position of its name in that array (0, 1, 2).
     */
    public static final int USEHARDWIRED=0;
    public static final int USEJCE=1;
    public static final int USEJCEPROVIDER=2;

    // indexed by the USE* values above
    private static final String debugCryptoToUse[] = {
                "USEHARDWIRED","USEJCE","USEJCEPROVIDER"};

    public static final String RSAKEYAGREEMENT="RSA";
    /**
     * The provider-name constants below are compared with startsWith against the recorded provider
     * strings, so they act as prefixes rather than exact names.
     */
    public static final String SUNRSASIGNPROVIDER="SunRsaSign";
    public static final String JSAFEJCEPROVIDER="JsafeJCE";
    public static final String NCIPHERJCEPROVIDER="nCipherKM";
    public static final String SUNJCEPROVIDER="";
    public static final String SUNPROVIDER="SUN";
    public static final String SUNJGSSPROVIDER="";

    /**
     * Created lazily by getInstance under the class lock; it stays null until the first call.
     */
    private static JCEUtility utilityClass = null;

    /**
     * Maps algorithm name to its CryptoInfo; it is filled only in the constructor and only read
     * afterwards.
     */
    private Hashtable cryptoInfoTable = null;
    
    /**
     * Both flags start false and are only ever set to true, by checkIfJCECanBeUsedForSSL during
     * construction or by the public setters; nothing in this class resets them.
     */
    private boolean jceUsedForSomeSSL = false;
    private boolean jsafeJCEUsedForSomeSSL = false;

    /**
     * Being static synchronized, two threads making the first call at once still get one instance,
     * and the probing in the constructor runs once.
     */
    public static final synchronized JCEUtility getInstance() {

        if ( utilityClass == null ) {
            utilityClass = new JCEUtility();
        }

        return utilityClass;
    }

    private JCEUtility() {

        // Every entry uses the two-argument constructor, so each is probed immediately and ends up
        // USEJCE if the JCE supplied it or USEHARDWIRED otherwise; none of these entries becomes
        // USEJCEPROVIDER. The boolean marks whether SSL uses the algorithm, and only entries
        // marked true can set the JCE flags.
        CryptoInfo cryptoInfoArray[] = {
                new SignatureInfo("ECDSA", false),
                new SignatureInfo("SHA1withDSA", false),
                new SignatureInfo("MD5withRSA",true),
                new SignatureInfo("SHA1withRSA",true),
                new SignatureInfo("MD2withRSA",false),

                new MessageDigestInfo("SHA",true),
                new MessageDigestInfo("MD5",true),

                new MacInfo("NullMac", true),
                new MacInfo("HmacSHA1", true),
                new MacInfo("HmacMD5", true),

                new CipherInfo("DES/CBC/NoPadding",true),
                // will fail with some providers
                new CipherInfo("DESede/CBC/NoPadding",true),
                new CipherInfo("DESede/ECB/NoPadding",false),
                new CipherInfo("RC4",true),
                new CipherInfo("RSA/ECB/PKCS1Padding",true),
                new CipherInfo("RSA/ECB/NoPadding",true),

                new KeyAgreementInfo("Anonymous",false),
                new KeyAgreementInfo("ECDH",false),
                new KeyAgreementInfo("DiffieHellman",true),
                new KeyAgreementInfo("RSA",true) };

        // All 20 algorithm keys differ (the key agreement is plain "RSA" while the ciphers are
        // "RSA/ECB/..."), so no put replaces an earlier entry.
        cryptoInfoTable = new Hashtable( cryptoInfoArray.length );
        for ( int i= 0; i < cryptoInfoArray.length; i++ ) {
            cryptoInfoTable.put( cryptoInfoArray[i].getAlgorithm(),
                    cryptoInfoArray[i] );
            // Runs after the entry's own constructor has probed the JCE, so the entry's mode and
            // recorded provider already reflect that probe.
            checkIfJCECanBeUsedForSSL( cryptoInfoArray[i] );
            SSLSetup.debug(3,cryptoInfoArray[i].toString());
        }

        // The summary and provider listing are built only at debug level 3 or above, so
        // Security.getProviders is not walked otherwise.
        if ( SSLSetup.getDebugLevel() >= 3 ) {
            SSLSetup.debug(3,
                    "JCE used for some SSL = " +
                            jceUsedForSomeSSL);
            SSLSetup.debug(3,
                    "jsafeJCE used for some SSL = " + jsafeJCEUsedForSomeSSL);            
            printProviderList();
        }

    }

    public final int getCryptoToUse( String algorithm) {

        // Lookup is by exact string, so "sha" does not match the "SHA" entry and takes the else
        // branch.
        CryptoInfo cryptoInfo = (CryptoInfo)cryptoInfoTable.get(algorithm);

        if ( cryptoInfo != null ) {

            int cryptoToUse = cryptoInfo.getCryptoToUse();
            if ( SSLSetup.getDebugLevel() >= 3 ) {
                // debugCryptoToUse[cryptoToUse] turns 1 into "USEJCE", relying on the USE* values
                // matching the array order.
                SSLSetup.debug(3, "Crypto to use for " +
                    algorithm + " is " +
                    debugCryptoToUse[cryptoToUse] );
                if ( cryptoToUse == JCEUtility.USEJCEPROVIDER ) {
                    SSLSetup.debug(3, "Provider to use for " +
                        algorithm + " is " +
                        cryptoInfo.getProviderToUse() );
                }
            }
            return cryptoToUse;

        } else {

            // If there is no entry, assume that JCE must handle things
            SSLSetup.debug(3,
                    "Assuming JCE will handle " + algorithm );
            // An algorithm missing from the table is reported as USEJCE rather than USEHARDWIRED,
            // so callers go to the JCE for anything not listed.
            return JCEUtility.USEJCE;

        }
    }

    /**
     * Call to get the provider for a particular algorithim. There are two
     * cases for which a provider will be returned:
     * <lu>
     * <li>JCEUtility has been set to use a specific provider.</li>
     * <li>JCEUtility has been told to just use JCE and JCE finds the crypto
     *     on one of the registered providers.</li>
     * </lu>
     * @param algorithm
     * @return name of provider to use. null will be returned if JCEUtility is
     *              not using JCE.
     */

    public final String getProviderToUse( String algorithm) {

        // Three outcomes: the configured provider for a USEJCEPROVIDER entry, the provider
        // recorded by the probe for a USEJCE entry (null if none was recorded), and null for a
        // USEHARDWIRED entry or an algorithm not in the table.
        CryptoInfo cryptoInfo = (CryptoInfo)cryptoInfoTable.get(algorithm);

        if ( cryptoInfo != null ) {

            int cryptoToUse = cryptoInfo.getCryptoToUse();

            if ( cryptoToUse == JCEUtility.USEJCEPROVIDER ) {
                String providerToUse = cryptoInfo.getProviderToUse();
                SSLSetup.debug(3, "Provider to use for " +
                    algorithm + " is " +
                    providerToUse );
                return providerToUse;
            } else {
                SSLSetup.debug(3, "Algorithm " + algorithm +
                    " is not configured for a specific provider" );
                if ( cryptoToUse == JCEUtility.USEJCE ) {
                    // providerFound comes from Provider.toString, so it holds the provider name
                    // followed by its version, not the bare name.
                    String providerFound = cryptoInfo.getProviderFound();
                    SSLSetup.debug(3, "Provider found by default for " +
                        algorithm + " is " +
                        (providerFound==null?"NULL":providerFound) );
                    return providerFound;
                } else {
                    return null;
                }
            }
        } else {
            SSLSetup.debug(3, "No algorithm specific information found for " +
                    algorithm );
            return null;
        }
    }

    /**
     * @return true if JCE is used by at least one configured SSL connection
     */
    public boolean isJCEUsedForSomeSSL() {
        return jceUsedForSomeSSL;
    }

    /**
     * Sets jceUsedForSomeSSL to true
     */
    public void setJCEUsedForSomeSSL() {
        jceUsedForSomeSSL = true;
    }

    /**
     * @return true if JsafeJCE is used by JCE for at least one configured
     *              SSL connection
     */
    public boolean isJsafeJCEUsedForSomeSSL() {
        return jsafeJCEUsedForSomeSSL;
    }

    /**
     * Sets jsafeJCEUsedForSomeSSL to true - should only be called
     * after jceUsedForSomeSSL has been set to true
     */
    public void setJsafeJCEUsedForSomeSSL() {
        jsafeJCEUsedForSomeSSL = true;
    }

    private final void checkIfJCECanBeUsedForSSL(
            CryptoInfo cryptoInfo ) {

        // Only entries SSL uses and whose probe succeeded count. Because the provider string
        // carries a version after the name, it is tested by prefix and case-sensitively: a string
        // starting "SUN" or "SunRsaSign" is skipped, one starting "SunJCE" matches neither prefix
        // and sets the JCE flag, and one starting "JsafeJCE" sets both flags.
        if ( cryptoInfo.isUsedByWLS() &&
                ( cryptoInfo.getCryptoToUse() !=
                        JCEUtility.USEHARDWIRED ) ) {
            String providerFound = cryptoInfo.getProviderFound();
            if ( providerFound != null &&
                    !providerFound.startsWith(SUNRSASIGNPROVIDER) &&
                    !providerFound.startsWith(SUNPROVIDER) ) {
                setJCEUsedForSomeSSL();
                if ( providerFound.startsWith(JSAFEJCEPROVIDER) ) {
                    // Reached only after the JCE flag has been set, so along this path the
                    // JsafeJCE flag being true implies the JCE flag is true.
                    setJsafeJCEUsedForSomeSSL();
                }                
            }
        }
    }

    private static final void printProviderList() {

        // Logs each registered provider in preference order, two debug lines per provider: index
        // with name, then its info string.
        Provider providers[] = Security.getProviders();
        for ( int i= 0; i < providers.length; i++ ) {
            SSLSetup.debug(3,
                "   provider[" + i + "] - " +
                providers[i].getName() );
            SSLSetup.debug(3,
                "          " + providers[i].getInfo() );
        }
    }

    /**
     * Holds one algorithm's probe result; subclasses supply only the JCE class name and how to
     * obtain an instance, so probing, verification and formatting are shared here.
     */
    private static abstract class CryptoInfo{

        static final int SIGNATURE=1;
        static final int MSG_DIGEST=2;
        static final int MAC=3;
        static final int CIPHER=4;
        static final int KEY_AGREEMENT=5;

        protected boolean sslInWLSUses;
        /**
         * Defaults to USEHARDWIRED, so an entry whose probe fails keeps that mode.
         */
        protected int cryptoToUse = JCEUtility.USEHARDWIRED;
        protected String algorithmName;
        // if not null implies use JCE provider
        protected String providerToUse = null;

        // established during initialization
        protected String providerFound = null;

        // keeps the instance created while probing the JCE alive
        private Object saveInstanceToAvoidJDKDeadlockBugs= null;

        /**
         * Use this call to initialize the values when all possible
         * algorithms should be checked.
         * @param algorithmName
         * @param sslInWLSUses
         */
        public CryptoInfo( String algorithmName , boolean sslInWLSUses ) {

            this.algorithmName = algorithmName;
            this.sslInWLSUses = sslInWLSUses;

            // The probe runs inside this constructor and so calls the subclass's initCrypto before
            // the subclass constructor body runs; this works because the subclasses declare no
            // fields of their own.
            if ( tryUsingJCE() ) {
                this.cryptoToUse = USEJCE;
            }
        }

        /**
         * Use this call to initialize the values when only one
         * algorithm should be checked as defined by the
         * parameters
         */
        public CryptoInfo( String algorithmName, boolean sslInWLSUses,
                int cryptoToUse, String providerToUse )
                         throws Exception {

            // The fields are assigned before verify because its probe reads algorithmName and
            // providerToUse; if verify throws, the constructor throws and no entry is produced.
            this.algorithmName = algorithmName;
            this.sslInWLSUses = sslInWLSUses;
            this.cryptoToUse = cryptoToUse;
            this.providerToUse = providerToUse;

            verify();
        }


        public final boolean isUsedByWLS() {
            return sslInWLSUses;
        }

        public final String getProviderToUse() {
            return providerToUse;
        }

        public final String getProviderFound() {
            return providerFound;
        }
        
        public final int getCryptoToUse() {
            return cryptoToUse;
        }

        public final String getAlgorithm() {
            return algorithmName;
        }

        /**
         * Checks the configuration by trying to load the crypto through
         * the JCE.
         *
         * @throws Exception if the configuration is invalid or the JCE
         *                   cannot supply the algorithm
         */

        private final void verify()
                                    throws Exception {
            // A hard-wired choice needs no JCE, so nothing is probed and providerFound stays null.
            if ( cryptoToUse == JCEUtility.USEHARDWIRED ) {
                return;
            }

            // USEJCEPROVIDER without a provider name is rejected before probing; otherwise
            // initCrypto would silently take the provider-less getInstance path.
            if ( cryptoToUse == JCEUtility.USEJCEPROVIDER &&
                    providerToUse == null ) {
                SSLSetup.debug(0,
                        "Internal coding error configuration specified");
                throw new Exception(SecurityLogger.getInternalError());
            }

            if (!tryUsingJCE()) {
                SSLSetup.debug(0,
                        "JCE specified but unable to use it");
                throw new Exception(SecurityLogger.getInternalError());
            }
        }

        private boolean tryUsingJCE( ) {

            boolean isJCEAvail = false;
            try {
                // initCrypto sets providerFound as a side effect before returning, so the success
                // message below can print it; if getInstance throws, providerFound is not
                // assigned.
                saveInstanceToAvoidJDKDeadlockBugs = initCrypto();
                isJCEAvail = true;
                SSLSetup.debug(3,
                    "JCE support for algorithm " + algorithmName
                            + ", class "
                            + saveInstanceToAvoidJDKDeadlockBugs
                                                .getClass().getName()
                            + " using provider " + providerFound );
            } catch (Exception eaten) {
                // Any Exception, such as an unknown algorithm or provider, means no JCE support;
                // the exception itself goes to the log only when SSLSetup.getDebugEaten is true.
                SSLSetup.debug(3,
                    (SSLSetup.getDebugEaten()?eaten:null),
                    "No JCE support" +
                        ((providerToUse==null)?"":
                        " using " + providerToUse) +
                        " for algorithm " + algorithmName +
                        ", class " + getCryptoClassName() );
            }
            return isJCEAvail;
        }

        public String toString() {
            // Produces rows like "RC4 | javax.crypto.Cipher | USEJCE | <provider string>"; the
            // provider column is absent for USEHARDWIRED, reads NULL when a USEJCE entry recorded
            // no provider, and NULL-ERROR when a USEJCEPROVIDER entry has none configured.
            String line =
                algorithmName + " | " +
                getCryptoClassName() + " | " +
                debugCryptoToUse[cryptoToUse];
            if ( cryptoToUse == JCEUtility.USEJCE) {
                line += " | " +
                        (providerFound==null?"NULL":providerFound);
            } else if ( cryptoToUse == JCEUtility.USEJCEPROVIDER) {
                line += " | " +
                        (providerToUse==null?"NULL-ERROR":providerToUse);
            }
            return line;
        }
        public abstract String getCryptoClassName();
        protected abstract Object initCrypto() throws Exception;
    }

    private static class SignatureInfo extends CryptoInfo {

        public SignatureInfo(String algorithmName, boolean sslInWLSUses ) {
            super( algorithmName , sslInWLSUses);
        }

        public SignatureInfo(String algorithmName, boolean sslInWLSUses,
                int cryptoToUse, String providerToUse) throws Exception {
            super( algorithmName , sslInWLSUses,
                   cryptoToUse, providerToUse);
        }

        public String getCryptoClassName() {
            return "java.security.Signature";
        }

        /**
         * With no configured provider the JCE returns the first registered provider offering the
         * algorithm; with one configured, only that provider is asked, and its absence throws.
         */
        protected Object initCrypto() throws  Exception {
            Signature signature = (providerToUse==null)?
                    Signature.getInstance(algorithmName) :
                    Signature.getInstance(algorithmName, providerToUse);
            providerFound =
                signature.getProvider().toString();
            return signature;
        }
    }


    private static class MessageDigestInfo extends CryptoInfo {

        public MessageDigestInfo(String algorithmName, boolean sslInWLSUses ) {
            super( algorithmName , sslInWLSUses);
        }

        public MessageDigestInfo(String algorithmName, boolean sslInWLSUses,
                int cryptoToUse, String providerToUse) throws Exception {
            super( algorithmName, sslInWLSUses,
                   cryptoToUse, providerToUse);
        }

        public String getCryptoClassName() {
            return "java.security.MessageDigest";
        }

        protected Object initCrypto() throws  Exception {
            MessageDigest messageDigest =
                        (providerToUse==null)?
                        MessageDigest.getInstance(algorithmName) :
                        MessageDigest.getInstance(algorithmName, providerToUse);
            providerFound =
                messageDigest.getProvider().toString();
            return messageDigest;
        }
    }


    private static class MacInfo extends CryptoInfo {

        public MacInfo(String algorithmName, boolean sslInWLSUses ) {
            super( algorithmName , sslInWLSUses);
        }

        public MacInfo(String algorithmName, boolean sslInWLSUses,
                int cryptoToUse, String providerToUse) throws Exception {
            super( algorithmName , sslInWLSUses,
                   cryptoToUse, providerToUse);
        }

        public String getCryptoClassName() {
            return "javax.crypto.Mac";
        }

        protected Object initCrypto() throws  Exception {
            Mac mac = (providerToUse==null)?
                    Mac.getInstance(algorithmName) :
                    Mac.getInstance(algorithmName, providerToUse);
            providerFound =
                mac.getProvider().toString();
            return mac;
        }
    }

    private static class CipherInfo extends CryptoInfo {

        public CipherInfo(String algorithmName, boolean sslInWLSUses ) {
            super( algorithmName , sslInWLSUses);
        }

        public CipherInfo(String algorithmName, boolean sslInWLSUses,
                        int cryptoToUse, String providerToUse) throws Exception {
            super( algorithmName , sslInWLSUses,
                   cryptoToUse, providerToUse);
        }

        public String getCryptoClassName() {
            return "javax.crypto.Cipher";
        }

        protected Object initCrypto() throws  Exception {
            // Obtained through WLCipher.getInstance rather than Cipher.getInstance, but held as a
            // javax.crypto.Cipher, whose getProvider supplies providerFound.
            Cipher cipher = (providerToUse==null)?
                    WLCipher.getInstance(algorithmName) :
                    WLCipher.getInstance(algorithmName, providerToUse);
            providerFound =
                cipher.getProvider().toString();
            return cipher;
        }
    }

    private static class KeyAgreementInfo extends CryptoInfo {

        public KeyAgreementInfo(String algorithmName, boolean sslInWLSUses ) {
            super( algorithmName , sslInWLSUses);
        }

        public KeyAgreementInfo(String algorithmName, boolean sslInWLSUses,
                        int cryptoToUse, String providerToUse) throws Exception {
            super( algorithmName , sslInWLSUses,
                   cryptoToUse, providerToUse);
        }

        public String getCryptoClassName() {
            return "javax.crypto.KeyAgreement";
        }

        protected Object initCrypto() throws  Exception {
            KeyAgreement keyAgreement = (providerToUse==null)?
                    KeyAgreement.getInstance(algorithmName) :
                    KeyAgreement.getInstance(algorithmName, providerToUse);
            // As in the other subclasses, providerFound is read from the instance actually
            // returned, so it names whichever provider served the request.
            providerFound =
                keyAgreement.getProvider().toString();
            return keyAgreement;
        }
    }
}
