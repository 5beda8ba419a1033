/*
 * Holds the results editor's localized strings as public static fields that the Eclipse NLS class
 * fills once, when the class is first loaded. The static block binds each field to the entry with
 * the same name in the properties bundle given by BUNDLE_NAME, so a field and its key must be
 * renamed together. Callers read the fields directly, as with
 * Messages.DuplicateRowValidator_Title, and fill placeholders with the inherited bind, as
 * DiffDialogRowResultWrapper does with two column names.
 */
package com.lanronia.change.data.comparison.editor.results;

import org.eclipse.osgi.util.NLS;

/**
 * NLS utility class.
 * 
 */
public final class Messages extends NLS
{
	/**
	 * Base name of the properties bundle, looked up through this class's loader; NLS picks the
	 * locale-specific variant of it.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.data.comparison.editor.results.messages"; //$NON-NLS-1$

	/**
	 * Private, so the class serves only as a holder of static fields and is never instantiated.
	 */
	private Messages()
	{
	}

	/**
	 * Each field must stay public, static and non-final, because NLS assigns these fields by
	 * reflection, and it cannot set a final field.
	 */
	public static String AutoSynchronizationResults;
	public static String AutoSynchronizationSummary;
	public static String Data_AutoSync_Progress;
	public static String Data_AutoSync_RemainingProgress;
	/**
	 * In numbered names such as DatabaseResultsPage_0, the number is part of the key and must
	 * match the bundle entry exactly.
	 */
	public static String DatabaseResultsPage_0;
	public static String DatabaseResultsPage_16;
	public static String DatabaseResultsPage_17;	
	public static String DatabaseResultsPage_20;	
	public static String DatabaseResultsPage_21;
	public static String DatabaseResultsPage_22;
	public static String DatabaseResultsPage_23;

	public static String DatabaseResultsPage_AllRowsOption;
	public static String DatabaseResultsPage_DBResultsTabText;
	public static String DatabaseResultsPage_ExportDiffResultsFailed;
	public static String DatabaseResultsPage_ExportDiffResultsFailedMessage;
	public static String DatabaseResultsPage_FirstPage;
	public static String DatabaseResultsPage_LastPage;
	public static String DatabaseResultsPage_MismatchedRowsOption;
	public static String DatabaseResultsPage_NextPage;
	public static String DatabaseResultsPage_NoRowInfoSaved;
	public static String DatabaseResultsPage_OnlySourceRows;
	public static String DatabaseResultsPage_OnlyTargetRows;
	public static String DatabaseResultsPage_PageCount;
	public static String DatabaseResultsPage_PageNumber;
	public static String DatabaseResultsPage_PreviousPage;
	public static String DatabaseResultsPage_ResultsOverviewTitle;
	public static String DatabaseResultsPage_Rows;
	public static String DatabaseResultsPage_SelectedTableTitle;
	public static String DatabaseResultsPage_ShowRowsOptions;
	public static String DatabaseResultsPage_SourceRowsOption;
	public static String DatabaseResultsPage_TableToolTip;
	public static String DatabaseResultsPage_TargetRowsOption;
	public static String DatabaseResultsPage_TooltipDoNotResolve;
	public static String DatabaseResultsPage_TooltipMakeSourceMatchTarget;
	public static String DatabaseResultsPage_TooltipMakeTargetMatchSource;
	public static String DatabaseResultsPage_ToolTipText21;
	public static String DatabaseResultsPage_ToolTipText22;
	public static String DatabaseResultsPage_ToolTipText23;
	public static String DatabaseResultsPage_ToolTipText24;
	public static String DatabaseResultsPage_ToolTipText25;
	public static String DatabaseResultsPage_ToolTipText26;
	public static String DatabaseResultsPage_ViewDiffReportFailedMessage;
	public static String DatabaseResultsPage_ViewDiffRepotFailed;
	public static String DatabaseResultsPage_ViewToolTip;
	
	public static String DatabaseResultsPage_ExportResults;
	public static String DatabaseResultsPage_ViewReport;
	public static String DatabaseRow_0;
	public static String DatabaseRow_1;
	public static String DatabaseRow_2;
	public static String DatabaseRow_CompareIndex;
	public static String DatabaseRow_Match;
	public static String DatabaseRow_Progress;
	public static String DatabaseRow_Results;
	public static String DatabaseRow_Status;
	public static String DataDiffDialog_RowGroupTitle;
	public static String DataDiffDialog_TooltipNextColumn;
	public static String DataDiffDialog_TooltipNextRow;
	public static String DataDiffDialog_TooltipPreviousColumn;
	public static String DataDiffDialog_TooltipPreviousRow;
	public static String DataDiffDialog_LoadData;
	public static String DataDiffDialog_TooltipLoadData;
	/**
	 * Used by DiffDialogRowResultWrapper as the text for a null cell value on a side where the row
	 * exists.
	 */
	public static String DiffDialogRowResultWrapper_1;
	/**
	 * Passed to bind with the source column name as argument 0 and the target column name as
	 * argument 1.
	 */
	public static String DiffDialogRowResultWrapper_TitleWithTwoNames;
	/**
	 * Label of the toggle in the duplicate-row dialog; the Title and Message entries below give
	 * that dialog's heading and question.
	 */
	public static String DuplicateRowValidator_ExcludeDuplicateRows;
	public static String DuplicateRowValidator_Ok;
	public static String DuplicateRowValidator_Cancel;
	public static String DuplicateRowValidator_Message;
	public static String DuplicateRowValidator_Title;
	public static String Export_EmptyReport;
	public static String Export_EmptyReportMessage;
	public static String ResultsDatabasesTableModel_0;
	public static String ResultsDatabasesTableModel_1;
	public static String ResultsDatabasesTableModel_DotDotDot;
	public static String ResultsDatabasesTableModel_ShowErrors;
	public static String ResultsDatabasesTableModel_ViewResults;
	public static String ResultsOverviewRow_HeaderDifferent;
	public static String ResultsOverviewRow_HeaderLeft;
	public static String ResultsOverviewRow_HeaderMatched;
	public static String ResultsOverviewRow_HeaderRight;
	public static String ResultsOverviewRow_HeaderSource;
	public static String ResultsOverviewRow_HeaderTarget;
	public static String ResultsPage_0;
	public static String ResultsPage_1;
	public static String ResultsPage_10;
	public static String ResultsPage_11;
	public static String ResultsPage_12;
	public static String ResultsPage_13;
	public static String ResultsPage_14;
	public static String ResultsPage_15;
	public static String ResultsPage_16;
	public static String ResultsPage_18;
	public static String ResultsPage_21;
	public static String ResultsPage_6;
	public static String ResultsPage_7;
	public static String ResultsPage_8;
	public static String ResultsPage_9;
	public static String ResultsPage_ExportResults;
	public static String ResultsPage_GenerateSQL;
	public static String ResultsPage_Progress;
	public static String ResultsPage_ComparisonProgress;
	public static String ResultsPage_ComparisonRemainingRowsProgress;

	public static String ResultsPage_ReportName;
	public static String ResultsPage_DetailReportName;

	public static String ResultsPage_ReportPreference;
	public static String ResultsPage_rows;
	public static String ResultsPage_SourceTotarget;
	/**
	 * Tab text of ResultsPage, passed to the base page constructor.
	 */
	public static String ResultsPage_TabName;
	public static String ResultsPage_Summary;
	public static String ResultsPage_Resolution;
	public static String ResultsPage_Results;
	public static String ResultsPage_TargetToSource;
	public static String ResultsPage_totalrow;
	public static String ResultsPage_ElapsedTime;
	public static String ResultsPage_EstimatedRemainingTime;
	public static String ResultsPage_ViewReport;
	public static String ResultsPageBuilder_ScriptGenerated;
	public static String ResultsPageMigrationBuilder_CompleteRowsMoved;
	public static String SyncLabelText0;
	public static String TableSelectedTableModel_NULLVALUE;
	public static String TableSelectedTableModel_ResolveTooltip;
	public static String DataDiffView_0;
	
	public static String MigrationStatus;
	public static String RowsMovedString;

	/**
	 * Runs once when the class is loaded, so every field is filled before other code can read it.
	 * A field with no matching bundle entry gets an NLS placeholder message that names the missing
	 * key, so it is not left null.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
