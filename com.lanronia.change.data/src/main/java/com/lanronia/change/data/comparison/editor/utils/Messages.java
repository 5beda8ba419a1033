/*
 * Holds the localized strings for the utility classes; when the class loads,
 * NLS.initializeMessages assigns each public static field from the utils messages bundle by field
 * name, and Messages.bind fills in their placeholders.
 */
package com.lanronia.change.data.comparison.editor.utils;

import org.eclipse.osgi.util.NLS;

/**
 * Messages used by the utility classes in this plugin.
 */
public final class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.lanronia.change.data.comparison.editor.utils.messages";//$NON-NLS-1$

	public static String DataComparisonErrorHeader;
	public static String DataComparisonResultsContentMissing;
	public static String Specific_Missing_DataCompare_Result;
	public static String General_Missing_DataCompare_Result;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
