/*
 * Holds the localized labels for the summary group and summary row types, which the static
 * initializer loads into these public static fields from the named bundle when the class is first
 * used.
 */
package com.lanronia.change.config.comparison.editor.results.table.model;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.config.comparison.editor.results.table.model.messages"; //$NON-NLS-1$

	/**
	 * NLS fills each field from the bundle key equal to its name, so renaming a field needs the
	 * same change in the bundle.
	 */
	public static String DefaultResultTreeTableModel_SUMMARY_ROW_LABEL;
	public static String SummaryRowType_MATCHED_TYPE_LABEL;
	public static String SummaryRowType_NOT_MATCHED_TYPE_LABEL;
	public static String SummaryRowType_NOT_FOUND_TYPE_LABEL;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
