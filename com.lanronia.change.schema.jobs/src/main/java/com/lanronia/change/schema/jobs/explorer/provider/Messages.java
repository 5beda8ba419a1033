/*
 * Localized strings for the explorer provider package, which Eclipse NLS loads into the static
 * fields when the class initializes.
 */
package com.lanronia.change.schema.jobs.explorer.provider;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME =
        "com.lanronia.change.schema.jobs.explorer.provider.messages"; //$NON-NLS-1$
    /**
     * The content provider uses this value as the family name of its node population jobs.
     */
    public static String SchemaArchiveNodePopulationFamily;
    public static String SchemaArchiveContentProviderJobName;
    public static String SchemaFolderDecorator_Schema;
    static {
        // initialize resource bundle
        NLS.initializeMessages( BUNDLE_NAME, Messages.class );
    }

    private Messages( ) {
    }

}
