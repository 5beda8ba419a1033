/*
 * Holds the localized strings for the schema archive selection dialog, filled from the dialogs
 * messages bundle when the class loads.
 */
package com.lanronia.change.schema.ui.dialogs;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.ui.dialogs.messages"; //$NON-NLS-1$
    /**
     * NLS sets each public static String field from the bundle key that has the same name.
     */
    public static String SchemaArchiveSelectionWizard_SchemaArchiveJob;
    public static String SchemaArchiveSelectionWizard_SelectAnSchemaArchiveJobVersion;
    public static String SchemaArchiveSelectionWizard_SelectSchemaArchiveJobVersion;
    public static String SchemaArchiveSelectionWizard_Version;
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
