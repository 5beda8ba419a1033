/*
 * Holds the localized strings for the comparison package. The static block has NLS fill each
 * public static field from the entry in the messages bundle with the same key when the class first
 * loads.
 */
package com.lanronia.change.schema.ui.comparison;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

    private static final String BUNDLE_NAME = "com.lanronia.change.schema.ui.comparison.messages"; //$NON-NLS-1$
    public static String SchemaComparisonDialogProvider_Type;
    public static String SchemaMigrationDialogProvider_Type;
    public static String NoAvailableSelection_Title;
    public static String NoAvailableSelection_Information;

    private Messages() {
        // Do not instantiate
    }

    static {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
