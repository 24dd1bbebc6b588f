// Stand-in for the application server's cipher factory: the JCE's Cipher by transformation.
package weblogic.jce;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class WLCipher {
    private WLCipher() {
    }

    public static Cipher getInstance(String transformation) throws GeneralSecurityException {
        return Cipher.getInstance(transformation);
    }

    public static Cipher getInstance(String transformation, String provider) throws GeneralSecurityException {
        return Cipher.getInstance(transformation, provider);
    }
}
