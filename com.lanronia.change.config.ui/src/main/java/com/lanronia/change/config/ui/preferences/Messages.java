package com.lanronia.change.config.ui.preferences;

import org.eclipse.osgi.util.NLS;

public class Messages
    extends NLS
{
    private static final String BUNDLE_NAME = "com.lanronia.change.config.ui.preferences.messages"; //$NON-NLS-1$
    /**
     * Filled from the bundle when the class loads, so the field name must match a key in the
     * messages file.
     */
    public static String ConfigPreferencePage_PREFERENCE_PAGE_DESCRIPTION;
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * This class cannot be directly instantiated
     */
    private Messages()
    {
        // prevent instantiation
    }
}
