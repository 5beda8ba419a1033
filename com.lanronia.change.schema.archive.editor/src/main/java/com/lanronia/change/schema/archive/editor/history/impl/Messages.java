/*
 * Holds the localized texts of the archive history columns and label provider; NLS sets each
 * public static field from the properties bundle named by BUNDLE_NAME, matching keys to field
 * names.
 */
package com.lanronia.change.schema.archive.editor.history.impl;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.archive.editor.history.impl.messages"; //$NON-NLS-1$

	public static String SchemaArchiveHistoryColumn_Status;
	public static String SchemaArchiveHistoryColumn_Version;
	public static String SchemaArchiveHistoryColumn_Date;
	public static String SchemaArchiveHistoryColumn_RunBy;
	public static String SchemaArchiveHistoryColumn_Workbench;
	public static String SchemaArchiveHistoryColumn_CommandLine;
	public static String SchemaArchiveHistoryColumn_HostName;
	public static String SchemaArchiveHistoryColumn_File;
	public static String SchemaArchiveHistoryColumn_FileNotAvailable;
	public static String SchemaArchiveHistoryLabelProvider_FileNotFound;

	static {
		// Runs once when the class loads, so the fields are set before any of them is read.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
