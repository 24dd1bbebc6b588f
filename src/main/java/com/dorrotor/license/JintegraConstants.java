/*
 * Holds the fixed strings used by licensing: version values, XML element names, Container keys,
 * license type names and user-facing error texts. Its ext method hands out the short fragments A
 * to G, but only to callers that implement the marker interface
 * EFF3D64F_C866_4cbb_8236_4436C13C68B7. Any other caller gets a RuntimeException. The fragment is
 * chosen by the second character of the selector string, so a caller passes a selector whose
 * character at POS names the wanted fragment. JintegraLicParser joins several of these fragments,
 * followed by the licensee name, to form the password for its cipher.
 */
package com.dorrotor.license;

class JintegraConstants implements Constants {
    // Used by the ext method
    private final String A= "EB7DFBAE-"; 
    private final String B= "01C4BBA9B48F"; 
    private final String C= "19F1-"; 
    private final String D= "8266-"; 
    private final String E= "4b97-"; 
    private final String F= "{"; 
    private final String G= "}"; 

    protected static final String VERSION = "1.5.2";    // Version string
    protected static final int MAJOR_VERSION = 1;       // Major version

    protected static final String J_INTEGRA = "J-Integra";
    protected static final String PARSER = "parser";
    protected static final String PRODUCT_NAME = "name";
    protected static final String PRODUCT_ID = "id";
    protected static final String DATA1 = "data1";
    protected static final String DATA2 = "data2";

    /**
     * Container key under which JintegraLicParser stores the SecureVector of per-product licenses.
     */
    protected static final String TABLE_KEY = "{09D8A960-89E2-4816-938B-0592CD941153}";
    /**
     * Container key for the ProviderStruct that is built from the provider element.
     */
    protected static final String PROVIDER = "{9797E4CF-6681-430b-AE94-07D5BE3B368C}";

    protected static final String CLIENT_5_LIC = "Client";
    protected static final String SERVER_LIC = "Server";
    protected static final String TRIAL_LIC = "Trial";
    protected static final String DEVELOPMENT_LIC = "Development";
    protected static final String STACK_TRACE_MUST_BE_PRESENT="stack_trace_present";
    protected static final String STACK_TRACE_CANT_BE_PRESENT="stack_trace_not_present";
    protected static final String GENERIC_USE="generic_use";


    /**
     * Index of the selector character that ext switches on.
     */
    protected static final int POS = 1;

    /**
     * Text of the LicenseException raised when parsing or the access checks fail.
     */
    public static final String DEFAULT_MESSAGE = "No valid licensing information found.\n\nIn order to use the J-Integra runtime a proper license file must be installed.\n\nIf you have acquired a license, or if you are evaluating J-Integra or any\nJ-Integra related products, then you should have received a license file, together\nwith installation instructions by email when you downloaded the kit.\n\nIf you are having trouble installing the license, please goto http://www.dorrotor.com\nor refer to your documetation in the section about Licensing.\n";
    protected static final String TRIAL_EXPIRED_MESSAGE = "Your trial period has expired.\r\nPlease contact Dorrotor to purchase a license. http://www.dorrotor.com";
    protected static final String INVALID_USE_MESSAGE = "You are trying to use the product in an invalid way.\r\nPlease refer to your Product documentation, or goto http://www.dorrotor.com";
    protected static final String INVALID_PROVIDER = "Your License Provider appears to be invalid.\r\nPlease refer to your Product documentation, or goto http://www.dorrotor.com";

    /**
     * Used to retrieve constant values at runtime
     */
    public String ext(String s, Object o) {
        // The access check runs before the selector is read, so a non-marker caller is refused
        // even when its selector is valid.
        if (!(o instanceof EFF3D64F_C866_4cbb_8236_4436C13C68B7)) {
            throw new RuntimeException("Illegal Access");
        }
        // For example, ext("xB", marker) returns B because charAt(1) is 'B'. A selector shorter
        // than two characters throws StringIndexOutOfBoundsException.
        switch (s.charAt(POS)) {
            case 'A':return A;
            case 'B':return B;
            case 'C':return C;
            case 'D':return D;
            case 'E':return E;
             case 'F':return F;
             case 'G':return G;
            // An unknown selector character yields the empty string, not an exception.
            default:return "";            
        }
    }

    public int getMajorVersion() {
        return JintegraConstants.MAJOR_VERSION;
    }

    public String getVersionAsString() {
        return JintegraConstants.VERSION;
    }


}
