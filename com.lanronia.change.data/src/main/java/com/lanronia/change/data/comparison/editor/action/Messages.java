/*
 * Holds the localized strings for the editor actions. When the class loads, each public static
 * String field is filled from the properties bundle entry whose key matches the field name.
 * Callers read the fields directly, and Messages.bind puts arguments, such as the source and
 * target aliases, into the sync confirmation text.
 */
package com.lanronia.change.data.comparison.editor.action;

import org.eclipse.osgi.util.NLS;

public class Messages  extends NLS
{
	/**
	 * Base name of the properties bundle; renaming a field needs the same change to its key in
	 * that bundle.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.data.comparison.editor.action.messages"; //$NON-NLS-1$
	public static String DataCompareAction_11;
	public static String DataCompareAction_12;
	public static String DataCompareAction_13;
	public static String DataCompareAction_14;
	public static String DataCompareAction_15;
	public static String DataCompareAction_16;
	public static String DataCompareAction_17;
	public static String DataCompareAction_4;
	public static String DataSyncAction_4;
	public static String DataSyncScriptUICallback_DoYouWantOpen;
	public static String DataSyncScriptUICallback_OpenDMLScript;
	public static String DataSyncScriptUICallback_OpeningDMLScript;
	public static String DataCompareAction_NoSource;
	public static String DataCompareAction_NoTarget;
	public static String ExecuteDataSynchronizeJob_NoIncludedMessage;
	public static String ExecuteDataSynchronizeJob_NoIncludedTitle;
	public static String ExecuteDataSynchronizeJob_ReInspectMessage;
	public static String ExecuteDataSynchronizeJob_ReInspectTitle;
	public static String MappingPage_2;
	public static String OpenDataCompareEditor_0;
	public static String OpenDataCompareEditor_1;
	public static String OpenDataCompareEditor_2;
	public static String OpenDataResultAction_OpenErrorJobName;
	public static String OpenDataResultAction_OpenErrorMessage;
	public static String OpenDataResultAction_OpenErrorTitle;
	public static String OpenDataResultAction_OpenJobName;
	public static String OpenMappingRefinementTabAction_0;
	public static String DataCompareAction_UnableToRunDataComparisonJob;
	public static String CancelDataComparisonAction_CancelComparisonConfirmation;
	public static String CancelDataComparisonAction_CancelComparisonTitle;
	public static String CancelDataComparisonAction_CancelSyncConfirmation;
	public static String CancelDataComparisonAction_CancelSyncTitle;
	public static String ExecuteDataSynchronizeJob_DataJobTypeId;
	/**
	 * Bound with two arguments, the source alias and then the target alias, by the sync
	 * confirmation dialog.
	 */
	public static String ExecuteDataSynchronizeJob_SyncConfirmationMessage;
	public static String ExecuteDataSynchronizeJob_SyncConfirmationTitle;
	public static String Job_Succes;
	public static String Job_Failure;
	public static String Message_Title;
	public static String ViewDataComparisonReportAction_DataComparisonReportOverview;
	public static String EngineNotYetStarted;
	public static String CancelDataMigrationTitle;

	/**
	 * Runs once when the class loads, so the fields are filled before any code reads them.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private Messages()
	{
	}



}
