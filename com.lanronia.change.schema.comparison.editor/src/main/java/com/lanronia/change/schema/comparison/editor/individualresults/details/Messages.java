/*
 * Holds the dialog's localized strings. The static block has NLS fill each public static field
 * from the messages bundle, matching property key to field name. The private constructor keeps the
 * class from being instantiated.
 */
package com.lanronia.change.schema.comparison.editor.individualresults.details;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.editor.individualresults.details.messages"; //$NON-NLS-1$

	public static String IndividualResultsDetailDialog_title;
	
	public static String IndividualResultsDetailDialog_ColumnModelName;
	
	public static String IndividualResultsDetailDialog_ColumnModelChangeType;
	
	/**
	 * Passed to MessageFormat with the source or target name as argument {0}.
	 */
	public static String IndividualResultsDetailDialog_ColumnModelValue;
	
	public static String IndividualResultsDetailDialog_ExportButtonLabel;
	
	public static String IndividualResultsDetailDialog_ExportDialogTitle;
	
	public static String IndividualResultsDetailDialog_ExportConfirmationQuery;

	public static String IndividualResultsDetailDialog_ExportConfirmationMessage;

	public static String IndividualResultsDetailDialog_ExportFailedMessage;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
