/*
 * Holds localized text for the comparison results page, its results table columns and the table's
 * content and label providers. When the class loads, the static initializer has NLS assign each
 * public static String field from the key of the same name in the results messages bundle. The
 * private constructor prevents instances. Some strings are templates filled by Messages.bind. The
 * table content provider binds ResultsPage_DoneStatus with an error count and
 * SchemaComparisonResultsTableContentProvider_DatasourceMissing with a data source name.
 */
package com.lanronia.change.schema.comparison.editor.results;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.editor.results.messages"; //$NON-NLS-1$
	public static String ResultsPage_GenerateReport;
	public static String ResultsPage_ReportName;
	public static String ResultsPage_ShowIndividualResults;
	public static String ResultsPage_ShowErrors;
	public static String ResultsPage_ShowAutoSyncErrors;
	public static String ResultsPage_ShowErrorsDialogTitle;
	
	public static String ResultsPage_ComparisonCanceled;
	public static String ResultsPage_ComparisonEnded;
	public static String ResultsPage_ComparisonFailed;
	public static String ResultsPage_ComparisonStarted;
	public static String ResultsPage_SyncAll;
	public static String ResultsPage_TabName;
	public static String ResultsPage_SummarySectionName;
	public static String ResultsPage_SourceLabel;
	public static String ResultsPage_TargetLabel;
	public static String ResultsPage_Targets;
	public static String ResultsPage_StartTimeLabel;	
	public static String ResultsPage_ElapsedTime;	
	public static String ResultsPage_ComparisonResultsTitle;
	public static String ResultsPage_UpdatingBusyMsg;
	
	// Results Table Descriptor
	public static String ResultsTableDescriptor_TargetColumnTitle;
	public static String ResultsTableDescriptor_TaskColumnTitle;
	public static String ResultsTableDescriptor_ProgressColumnTitle;
	public static String ResultsTableDescriptor_CompareIndexColumnTitle;
	public static String ResultsTableDescriptor_ResultsColumnTitle;
	public static String ResultsTableDescriptor_ResolutionColumnTitle;
	public static String ResultsTableDescriptor_ErrorsColumnTitle;
	
	public static String ResultsPage_SyncAllTargets;
	public static String ResultsPage_TargetComparisonStarted;
	public static String ResultsPage_TargetComparisonEnded;
	public static String ResultsPage_TargetComparisonCanceled;
	public static String ResultsPage_TargetComparisonFailed;
	public static String ResultsPage_TargetAutoSyncStarted;
	public static String ResultsPage_TargetAutoSyncEnded;
	public static String ResultsPage_TargetAutoSyncCanceled;
		
	// Schema Comparison Results Table Content Provider
	public static String SchemaComparisonResultsTableContentProvider_DatasourceMissing;
	/**
	 * Shown in the target column when looking up the row's name in the version's target names
	 * throws an exception.
	 */
	public static String SchemaComparisonResultsTableContentProvider_DatasourceNotAvailable;	

	// Schema Comparison Results Table Label Provider
	public static String SchemaComparisonResultsTableLabelProvider_Match;	
	
	// Schema Comparison Results Page
	public static String ResultsPage_NothingToCompare;
	/**
	 * The content provider puts this value in the results column of done compare rows, and in the
	 * errors column whenever the error count is nonzero.
	 */
	public static String ResultsPage_Space;
	public static String ResultsPage_DoneStatus;	
	public static String ResultsPage_Done;	
	public static String ResultsPage_Error;
	public static String ResultsPage_Canceled;
	public static String ResultsPage_EstimatedSeconds;
	public static String ResultsPage_TimeRemaining;
	public static String ResultsPage_InvalidResult;
	public static String ResultsPage_MissingTarget;

	static {
		// Initialize the message bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	//Private constructor
	private Messages() {
		
	}
}
