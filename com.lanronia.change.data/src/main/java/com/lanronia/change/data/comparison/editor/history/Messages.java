/*
 * Holds the localized strings for the data comparison history page, its columns and its actions;
 * the static block fills each public static field from the message bundle when the class is first
 * loaded.
 */
package com.lanronia.change.data.comparison.editor.history;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	/**
	 * NLS finds the bundle from this base name and matches each field's name to a key in it, so
	 * renaming a field means renaming its key too.
	 */
	private static final String	BUNDLE_NAME	= "com.lanronia.change.data.comparison.editor.history.messages"; //$NON-NLS-1$

	public static String		DataComparisonHistoryColumn_CommandLine;

	public static String		DataComparisonHistoryColumn_FileLabel;

	public static String		DataComparisonHistoryColumn_HostName;

	public static String		DataComparisonHistoryColumn_JobTypeColumn;

	public static String		DataComparisonHistoryColumn_NoFile;

	public static String		DataComparisonHistoryColumn_RunByLabel;

	public static String		DataComparisonHistoryColumn_RunColumnLabel;

	public static String		DataComparisonHistoryColumn_SourceLabel;

	public static String		DataComparisonHistoryColumn_TargetLabel;

	public static String		DataComparisonHistoryColumn_Workbench;

	public static String		DataComparisonHistoryPage_ConfirmRemoveMessage;

	public static String		DataComparisonHistoryPage_ConfirmRemoveTitle;

	public static String		DataComparisonHistoryPage_InstructionMessage;

	public static String		DataComparisonHistoryPage_RemoveJobName;

	public static String		DataComparisonHistoryPage_RemoveLabel;

	public static String		DataComparisonHistoryPage_Title;

	public static String		DataResultExportResultsAction_ExportResults;

	public static String		DataResultOpenAction_OpenLabel;

	public static String		DataResultViewReportAction_viewReport;
	public static String		DataCompareHistoryPage_HISTORY_REFRESH_JOB_MESSAGE;
	public static String		DataComparisonHistoryColumn_StatusLabel;
	public static String		DataComparisonHistoryPage_File_Not_Found;
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so that the class is used only through its static fields.
	 */
	private Messages()
	{
	}
}
