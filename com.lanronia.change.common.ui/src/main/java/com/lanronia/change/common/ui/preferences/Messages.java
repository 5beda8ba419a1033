/*
 * Holds localized UI strings for the preference pages as public static fields. Eclipse NLS fills
 * them from the messages bundle when the class loads. Each field gets the value of the bundle key
 * with its exact name. So renaming a field needs the same change in the properties file, or the
 * page shows a missing-message text instead of the label.
 */
package com.lanronia.change.common.ui.preferences;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	/**
	 * This is a bundle base name, not a file path, so locale-specific variants of the properties
	 * file are picked up as well.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.preferences.messages"; //$NON-NLS-1$

	/**
	 * The fields are not final, because NLS assigns them by reflection during class loading.
	 */
	public static String Error_Message;

	public static String Error_Title;

	public static String ErrorMessage;

	public static String ErrorTitle;

	public static String FontPath;

	public static String Font_Description;

	public static String Font_Tab_Name;

	public static String FontEncoding;

	public static String Load;

	public static String ReportContentsOptions_IncludeMatchingConfigParamsLabel;

	public static String ReportContentsOptions_IncludeMatchingDataDatabaseLevelLabel;

	public static String ReportContentsOptions_IncludeMatchingDataTableLevelLabel;

	public static String ReportContentsOptions_IncludeMatchingConfigParamsTooltip;

	public static String ReportContentsOptions_IncludeMatchingDataDatabaseLevelTooltip;

	public static String ReportContentsOptions_IncludeMatchingDataTableLevelTooltip;

	public static String ReportContentsOptions_IncludeSchemaObjectsLabel;

	public static String ReportContentsOptions_IncludeSchemaObjectsTooltip;

	public static String ReportContentsOptionsConfigGroupLabel;

	public static String ReportContentsOptionsIncludeDetailReportsInNotifiersLabel;

	public static String ReportContentsOptionsDataGroupLabel;

	public static String ReportContentsOptionsSchemaGroupLabel;

	public static String ReportContentsOptionsIncludeDetailReportsInNotifiersTooltip;

	public static String ReportContentsOptions_IncludeDiffOfSourceAndTargetDDL;
	
	public static String ReportContentsOptions_IncludeDiffOfSourceAndTargetDDLToolTip;

	public static String ReportContentsOptions_IncludeSyncDDL;
	
	public static String ReportContentsOptions_IncludeSyncDDLToolTip;

	public static   String ReportsPreferencePage_0;

	public static   String ReportsPreferencePage_BottomLabel;

	public static   String ReportsPreferencePage_Contents;

	public static   String ReportsPreferencePage_LandscapeLabel;

	public static   String ReportsPreferencePage_LeftLabel;

	public static   String ReportsPreferencePage_LoadImageToolTip;

	public static   String ReportsPreferencePage_MarginsLabel;

	public static   String ReportsPreferencePage_MinimumHeight;

	public static   String ReportsPreferencePage_MinimumWidth;

	public static   String ReportsPreferencePage_PaperSetupLabel;

	public static   String ReportsPreferencePage_PaperSizeLabel;

	public static   String ReportsPreferencePage_PaperSizeTabLabel;

	public static   String ReportsPreferencePage_PortraitLabel;

	public static   String ReportsPreferencePage_RightLabel;

	public static   String ReportsPreferencePage_TopLabel;

	public static   String ReportsPreferencePage_UnitLabel;

	public static   String ReportsPreferencePageImageOption;

	public static String AccentColor;

	public static String LogoSectionLabel;

	public static  String SelectColor;

	public static String SelectAccentColorToolTip;

	public static String SelectAccentColor;

	public static String LabelDescription;

	public static String NonExistingFile;

	public static String TaskSchedulerPreferencePage_AlwaysSchedule;
	public static String TaskSchedulerPreferencePage_BatDirectory;
	public static String TaskSchedulerPreferencePage_TaskScheduler;
	
	/**
	 * CommandlinePreferencePage uses this as the header of its script format group.
	 */
	public static String CommandlineScriptWizardPreference_Script_Format;
	
	public static String ReportContentsOptions_SplitReports;
	public static String ReportContentsOptions_NumberOfObjectsAccepted;
	public static String ReportContentsOptions_NumberOfObjectsAcceptedMax;
	public static String ReportContentsOptions_NoOfObjectes;
	
	/**
	 * ChangeManagementPreferencePage uses this as its page description.
	 */
	public static String ChangeManagementPreference_EmptyPageMessage;
	/**
	 * CommandlinePreferencePage shows this as its note when the edition does not allow command
	 * line execution.
	 */
	public static String CommandlinePreferencePage_0;
	static
	{
		// This runs once on first use of the class, so every field is set before any page reads
		// it.
		NLS.initializeMessages( BUNDLE_NAME, Messages.class );
	}

	/**
	 * The class only carries static strings and is never instantiated.
	 */
	private Messages()
	{
		//do not instantiate
	}
}
