/*
 * Loads the message bundle once, when the class is initialized. getMessage returns the bundle's
 * text, or the key itself when the bundle failed to load or lacks that key.
 */
package com.zalmerix.locale;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Message texts of the TLS stack, looked up by numeric key in the bundle
 * <code>com.zalmerix.locale.Messages</code>. Where the bundle or a key is missing,
 * the key itself is returned.
 */
public final class Resources {

    private static ResourceBundle bundle;

    static {
        try {
            bundle = ResourceBundle.getBundle("com.zalmerix.locale.Messages");
        } catch (MissingResourceException e) {
            // A missing bundle is not an error; from then on every key comes back as its own text.
            bundle = null;
        }
    }

    private Resources() {
    }

    public static String getMessage(String key) {
        if (bundle != null) {
            try {
                return bundle.getString(key);
            } catch (MissingResourceException e) {
            }
        }
        return key;
    }
}
