/*
 * Holds the localized strings for the detail report classes. When the class loads, the static
 * block has NLS fill each public static field from the bundle entry of the same name. Callers use
 * Messages.bind to insert arguments into the strings that take them.
 */
package com.lanronia.change.data.export.report.builder.detail;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.data.export.report.builder.detail.messages"; //$NON-NLS-1$
	public static String ColumnRowsModel_NULL;
	public static String RECORD;
	public static String DIFFERENCES;
	public static String DATA_COMPARISON_DETAIL_REPORT;
	public static String COLUMN_INDEX_NOT_NAMED;
	public static String MATCHED;
	public static String ONLY_IN;
	public static String DIFFERENT;
	public static String COLUMN;
	public static String VALUE;
	public static String RECORDS;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor blocks instances, because the strings are only read as static
	 * fields.
	 */
	private Messages() {
	}
}
