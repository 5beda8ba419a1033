/*
 * Holds the localized strings for the comparison report. The static initializer uses Eclipse NLS
 * to fill each public static field from the bundle named by BUNDLE_NAME, matching each field name
 * to a bundle key, so renaming a field requires renaming its key too.
 */
package com.lanronia.change.config.export.report.builder.comparison;

import org.eclipse.osgi.util.NLS;

@SuppressWarnings("nls")
public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.config.export.report.builder." //$NON-NLS-1$
			+ "comparison.messages"; //$NON-NLS-1$
	public static String CONFIGURATION_COMPARISON_REPORT;
	public static String RESULTS_GRID_TITLE;
	public static String TARGET_COLUMN;
	public static String MATCHED_COLUMN;
	public static String UNMATCHED_COLUMN;
	public static String NOT_FOUNT_COLUMN;
	public static String TARGET_RESULTS_GRID_TITLE;
	public static String GROUP_COLUMN;
	public static String GROUP_RESULTS_GRID_TITLE;
	public static String OPERATOR;
	public static String PROPERTY;
	public static String RESULT;
	public static String COLUMN_INDEX_NOT_NAMED;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
