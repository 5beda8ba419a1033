package com.lanronia.change.common.ui.licensing.datasources;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * Class that exposes the messages resource bundle.
 * 
 */
public final class Messages {

    /**
     * The bundle name where the messages might be found.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.licensing.datasources.messages"; //$NON-NLS-1$

    /**
     * The resource bundle.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    /**
     * Hidden constructor.
     */
    private Messages() {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Searches for the given key in the internal resource bundle.
     * 
     * @param key
     *            the key to be used in the search.
     * @return the String, or the key enclosed in '!' in case there is no
     *         message for it.
     * @throws NullPointerException
     *             in case the key is <code>null</code>.
     */
    public static String getString(String key) {
        try {
            // The bundle is loaded when the class is first used. A missing bundle fails that first
            // use, not this call.
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            // Missing keys come back as the key between exclamation marks, so "Foo" becomes
            // "!Foo!". A missing text shows up visibly instead of throwing.
            return '!' + key + '!';
        }
    }

}
