/*
 * Holds the localized labels and descriptions for the preference types. NLS fills each public
 * static String field from the named properties bundle by matching keys to field names.
 */
package com.lanronia.change.common.jobs.importer.preference;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    private static final String BUNDLE_NAME = "com.lanronia.change.common.jobs.importer.preference.messages"; //$NON-NLS-1$

    public static String PreferenceImportPage_DataSource;

    public static String PreferenceImportPage_DescDataSource;

    public static String PreferenceImportPage_DescLogging;

    public static String PreferenceImportPage_DescNotification;

    public static String PreferenceImportPage_DescOtherCM;

    public static String PreferenceImportPage_Logging;

    public static String PreferenceImportPage_Notification;

    public static String PreferenceImportPage_Other;

    static {
        // Runs when the class loads, so the fields are set before any of them is read.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
