package com.lanronia.change.editor;

import org.eclipse.osgi.util.NLS;

/**
 * Internationalization messages of the change editor
 */
public final class Messages extends NLS {

	/** Bundle name */
	private static final String BUNDLE_NAME = "com.lanronia.change.editor.messages"; //$NON-NLS-1$

	/** Compare Job Basepage - Run Job Button tooltip */
	public static String ChangeJobEditorBasePage_RUN_JOB_TOOLTIP_PATTERN;

	/** Compare Editor Key Error Message */
	public static String CompareEditor_2;

	/** Compare Editor Server Property was not filled error message */
	public static String CompareEditor_3;
	
	/** Compare Editor - Editor Dialog Title */
	public static String CompareEditor_CompareEditorDialogTitle;

	/** Compare Editor Title - Stopped Comparison message */
	public static String CompareEditor_ConfirmJobCancelText;

	/** Compare Editor Title - Stopped Comparison Title */
	public static String CompareEditor_ConfirmJobCancelTitle;

	/** Compare Editor Title - Confirm save message */
	public static String CompareEditor_OnCloseConfirmSave;

	/** Compare Editor Title - Confirm save title */
	public static String CompareEditor_OnCloseConfirmSaveTitle;
	
	/** Compare Editor Title - Save Comparison failed */
	public static String CompareEditor_SaveComparisonFailedTitle;
	
	/** Compare Editor Title - Update Dirty State message */
	public static String CompareEditor_UpdateDirtyState;

	/** Compare Job Basepage - Comparison Job Name */
	public static String CompareEditorBasePage_ComparisonJobTypeName;
	
	/** Compare Job Basepage - Comparison Failure message */
	public static String CompareEditorBasePage_ComparisonFailure;

	/** Compare Job Basepage - Confirm Comparison Cancel Message */
	public static String CompareEditorBasePage_CancelCompare;

	/** Compare Base Page - Confirm cancel message */
	public static String CompareEditorBasePage_CancelJob;
	
	/**
	 * NLS.initializeMessages fills each public static String field from the key with the same name
	 * in the messages properties file of this package. Renaming a field therefore requires
	 * renaming its key, and a field with no key does not get the intended text.
	 */
	public static String OverviewPage_0;

	public static String OverviewPage_3;

	public static String OverviewPage_4;

	public static String OverviewPage_5;

	public static String OverviewPage_6;

	public static String OverviewPage_7;

	public static String OverviewPage_8;

	public static String OverviewPage_COMPLIANCE_CHECK_UPDATE_LABEL;

	public static String OverviewPage_ComplianceCheckboxLabel;

	public static String OverviewPage_SourceControl_CheckBoxlabel;

	public static String OverviewPage_DialogOpenJobTitle;

	public static String OverviewPage_OpenJob;

	public static String OverviewPage_SELECT_ITEM_LABEL;

	public static String OverviewPage_EditorDialogTitle;

	/**
	 * Fields added here need a matching key in every locale's properties file. The static block
	 * below assigns them when the class is first used.
	 */
	public static String ScriptJobDialog;
	
	public static String JobLabelID;
	
	public static String Update_Refinement_Model;
	
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/** Private Constructor to prevent instantiation */
	private Messages() {
	}
}
