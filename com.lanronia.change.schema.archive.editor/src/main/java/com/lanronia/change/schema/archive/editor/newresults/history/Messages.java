/*
 * Holds the localized strings for the object history dialog, covering titles, column headers,
 * button captions, progress text and the messages shown when an object is missing or a restore is
 * invalid. The static block calls NLS once at class load to copy each bundle entry into the public
 * field with the same name.
 */
package com.lanronia.change.schema.archive.editor.newresults.history;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * Base name of the history dialog's properties bundle; each public field below needs a
	 * matching key there.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.archive.editor.newresults.history.messages"; //$NON-NLS-1$
	public static String SchemaArchiveObjectHistoryDialog_Compare1;
	public static String SchemaArchiveObjectHistoryDialog_Restore1;
	public static String SchemaArchiveObjectHistoryDialog_DDLView;
	public static String SchemaArchiveObjectHistoryDialog_ObjectNotExists;
	public static String SchemaArchiveObjectHistoryDialog_Close;
	public static String SchemaArchiveObjectHistoryDialog_PleaseWait;
	public static String SchemaArchiveObjectHistoryDialog_View;
	public static String SchemaArchiveObjectHistoryDialog_ObjectHistory;
	public static String SchemaArchiveObjectHistoryDialog_Object;
	public static String SchemaArchiveObjectHistoryDialog_Datasource;
	public static String SchemaArchiveObjectHistoryDialog_ArchiveName;
	public static String SchemaArchiveObjectHistoryDialog_AllArchiveVersions;
	public static String SchemaArchiveObjectHistoryDialog_VersionNumber;
	public static String SchemaArchiveObjectHistoryDialog_CreateDate;
	public static String SchemaArchiveObjectHistoryDialog_Compare;
	public static String SchemaArchiveObjectHistoryDialog_NoObj;
	public static String SchemaArchiveObjectHistoryDialog_Restore;
	public static String SchemaArchiveObjectHistoryDialog_InvalidRestore;
	public static String SchemaArchiveObjectHistoryDialog_NoDifferences;
	public static String SchemaArchiveObjectHistoryDialog_RestoreProgress;
	public static String SchemaArchiveObjectHistoryDialog_SourceName;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private constructor keeps the class a static holder only.
	 */
	private Messages() {
	}
}
