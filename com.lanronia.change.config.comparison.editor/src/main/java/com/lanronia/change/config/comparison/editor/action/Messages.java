/*
 * Holds the localized strings for the comparison editor actions. When the class loads, the static
 * initializer has NLS fill every public static String field from the resource bundle named below,
 * matching each field name to a key of the same name. Callers just read the fields, for example as
 * dialog titles or texts or as patterns passed to NLS.bind.
 */
package com.lanronia.change.config.comparison.editor.action;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Resolved by NLS to a messages properties file in this package, plus locale-specific variants
	 * of it.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.config.comparison.editor.action.messages"; //$NON-NLS-1$

	/**
	 * The fields are non-final because NLS assigns them by reflection, and each name has to match
	 * its bundle key exactly.
	 */
	public static String CancelConfigComparisonAction_CancelComparisonConfirmation;
	public static String CancelConfigComparisonAction_CancelComparisonTitle;

	public static String ConfigComparisonAction_CompareConfigNow;
	public static String ConfigComparisonAction_ComparisonErrorMessage;
	public static String ConfigComparisonAction_ComparisonFailure;
	public static String ConfigComparisonAction_ComparisonFailureLabel;
	public static String ConfigComparisonAction_FailedLoadingResultsPage;
	public static String ConfigComparisonAction_Failure;
	public static String ConfigComparisonAction_InvalidArchiveWizardDescription;
	public static String ConfigComparisonAction_InvalidArchiveWizardDescriptionNoArchives;
	public static String ConfigComparisonAction_InvalidArchiveWizardTitle;
	public static String ConfigComparisonAction_InvalidVersionMessage;
	public static String ConfigComparisonAction_InvalidVersionMissingResourceFileMessage;
	public static String ConfigComparisonAction_NotifyJobRunning;
	public static String ConfigComparisonAction_PleaseSpecifyASourceForTheConfigComparison;
	public static String ConfigComparisonAction_PleaseSpecifyATargetForTheConfigComparison;
	public static String ConfigComparisonAction_RemoveInvalidArchiveJobName;
	public static String ConfigComparisonAction_Succes;
	public static String GenerateScriptAction_NoPropertiesDialogMessage;
	public static String GenerateScriptAction_NoPropertiesDialogTitle;
	public static String GenerateScriptAction_OpenEditorJobName;

	public static String OpenConfigCompareResultAction_AddingResultsPage;
	public static String OpenConfigCompareResultAction_JobRunningErrorMessage;
	public static String OpenConfigCompareResultAction_LoadingResultsData;
	public static String OpenConfigCompareResultAction_OpenResultErrorMessage;	
	public static String OpenConfigCompareResultAction_ShowResultHistoryErrorTitle;
	public static String OpenConfigCompareResultAction_TabOpeningError;
	
	/**
	 * This field, like the ones around it, is looked up only by name, so renaming it means
	 * renaming its key in the bundle as well.
	 */
	public static String SchemaCompareAction_0;
	public static String SourceNotInSameProject;

	public static String ViewConfigComparisonReportAction_ReportName;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor keeps the class from being instantiated, since all of its state is
	 * static.
	 */
	private Messages() {
	}
}
