/*
 * Loads the localized strings of the explorer provider package through NLS when the class is first
 * used.
 */
package com.lanronia.change.data.jobs.explorer.provider;

import org.eclipse.osgi.util.NLS;

@SuppressWarnings("nls")
public class Messages extends NLS {
    private static final String BUNDLE_NAME =
                "com.lanronia.change.data.jobs.explorer.provider.messages"; //$NON-NLS-1$

    /**
     * Display label that DataFolderDecorator returns for the Data folder.
     */
    public static String DataFolderDecorator_Data;

    private Messages() {
    }

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
