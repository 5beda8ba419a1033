/*
 * Holds the localized labels and error text for the archive report classes; NLS fills each public
 * static field from the named bundle when the class loads, matching keys to field names.
 */
package com.lanronia.change.config.export.report.builder.archive;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.config.export.report.builder.archive.messages"; //$NON-NLS-1$
    public static String CAPTURED_VERSION;
	public static String Configuration_Achive_Report;
	public static String Overview_Title;
	public static String Group;
	public static String Captured_Property_Count;
	public static String Property;
	public static String Configuration_Value;
	public static String Column_Index_Not_Named;
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }

}
