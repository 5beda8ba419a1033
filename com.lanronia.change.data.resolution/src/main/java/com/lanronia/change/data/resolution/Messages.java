/*
 * Loads localized message text into the public static String fields through Eclipse NLS, which
 * matches each field by name to a key in the messages bundle.
 */
package com.lanronia.change.data.resolution;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.data.resolution.messages"; //$NON-NLS-1$

	private Messages() {}

	static {		
		// Runs when the class loads, so the fields are filled before any exception message reads
		// them.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	public static String DataResolution_0;
	public static String DataResolution_1;
	public static String DataResolution_2;
	public static String DataResolution_3;
	public static String DataResolution_4;
	public static String DataResolution_5;
	public static String RowIdentifier_0;
	public static String RowIdentifier_1;
	public static String RowIdentifier_2;
	public static String TableIdentifier_1;
	public static String TableIdentifier_3;
	public static String ColumnValue_0;
	public static String ColumnValue_1;
}
