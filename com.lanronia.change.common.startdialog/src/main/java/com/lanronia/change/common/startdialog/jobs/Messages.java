package com.lanronia.change.common.startdialog.jobs;

import org.eclipse.osgi.util.NLS;

/**
 * An empty class, whose constants will be injected with messages found in messages.properties
 * (or whatever locale you are using).
 * 
 */
public class Messages extends NLS {
    /**
     * initializeMessages fills each public static String field from the key with the same name in
     * this bundle.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.common.startdialog.jobs.messages"; //$NON-NLS-1$

    /**
     * The field name must match a key in messages.properties, or the field gets no text.
     */
    public static String WelcomeJob_CommandLine;

    public static String WelcomeJob_Unknown;

    public static String WelcomeJob_Workbench;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
