/*
 * Holds the localized label texts for the data source composites; the static block has NLS fill
 * each public static field from the bundle entry of the same name.
 */
package com.lanronia.change.masker.datasources.composites;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.masker.datasources.composites.messages"; //$NON-NLS-1$
	public static String lbl_text_desc;
	public static String lbl_text_name;
	public static String DataSourceGeneralComposite_Project;
	static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
