/*
 * Holds the localized texts for the preference page. The static initializer uses NLS to fill each
 * public static String field from the key of the same name in the properties bundle. A field with
 * no matching key is not filled from the bundle.
 */
package com.lanronia.change.data.result.preference;

import org.eclipse.osgi.util.NLS;

/**
 * Messages for com.lanronia.change.data.result.preference
 */
public class Messages extends NLS {

    /**
     * Base name of the properties file in this package, with locale variants found by suffix.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.data.result.preference.messages"; //$NON-NLS-1$

    /**
     * Private so that the class is used only through its static fields.
     */
    private Messages() {
    }

    
    public static String DataResultPreferencePage_0;

    public static String DataResultPreferencePage_1;

    public static String DataResultPreferencePage_2;

    public static String DataResultPreferencePage_3;

    public static String DataResultPreferencePage_4;

    public static String DataResultPreferencePage_5;

    public static String DataResultPreferencePage_6;

    public static String DataResultPreferencePage_Refresh;

    public static String DataResultPreferencePage_RefreshText;

    public static String DataResultPreferencePage_Seconds;

    public static String DataResultPreferencePage_Error;

    static {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
