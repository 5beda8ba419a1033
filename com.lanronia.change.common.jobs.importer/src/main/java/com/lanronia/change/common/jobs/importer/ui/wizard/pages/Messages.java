/*
 * Holds the localized strings for the wizard pages as public static fields, filled once by the
 * Eclipse NLS mechanism when the class is first loaded.
 */
package com.lanronia.change.common.jobs.importer.ui.wizard.pages;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle; each key in it must match a field name below exactly for
	 * that field to receive its text.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.common.jobs.importer.ui.wizard.pages.messages"; //$NON-NLS-1$
	/**
	 * The fields are not final because NLS assigns them reflectively during static initialization;
	 * a field with no matching key gets a placeholder message instead of staying null.
	 */
	public static  String DataSourceImportWrapperPage_DataConfig40;
	public static  String DataSourceImportWrapperPage_ImportFrom;
	public static  String DataSourceImportWrapperPage_Message;
	public static  String DataSourceImportWrapperPage_NoteDSForJobs;
	public static  String DataSourceImportWrapperPage_Schema40;
	public static  String DataSourceImportWrapperPage_Title;
	public static  String JobsSelectionPage_AllVersionsMessage;
	public static  String JobsSelectionPage_JobsDuplicated;
	public static  String JobsSelectionPage_NoJobsFound;
	public static  String JobsSelectionPage_SelectJobs;
	/**
	 * Used outside the jobs tree too: PreferenceImportPage takes its select and deselect button
	 * labels from these two entries.
	 */
	public static  String JobsTree_DeselectAll;
	public static  String JobsTree_Duplicated;
	public static  String JobsTree_Name;
	public static  String JobsTree_SelectAll;
	public static  String JobsTree_Status;
	public static  String JobsTree_VersionSuffixPAttern;
	public static  String PreferenceImportPage_ImportingPrefsMessage;
	public static  String PreferenceImportPage_ImportingSyncScriptsMessage;
	public static  String PreferenceImportPage_LimitedImportNotice;
	public static  String PreferenceImportPage_Message;
	public static  String PreferenceImportPage_NotePrefDSDir;
	public static  String PreferenceImportPage_Title;
	public static  String SyncScriptImportPage_No;
	public static  String SyncScriptImportPage_SyncImportMessage;
	public static  String SyncScriptImportPage_SyncImportQuestion;
	public static  String SyncScriptImportPage_SyncImportTitle;
	public static  String SyncScriptImportPage_Yes;
	public static  String WorkspaceSelectionPage_Browse;
	public static  String WorkspaceSelectionPage_BrowseMessage;
	public static  String WorkspaceSelectionPage_ChooseVersion;
	public static  String WorkspaceSelectionPage_SpecifyWSLocation;
	public static  String WorkspaceSelectionPage_SpecifyZipLocation;
	public static  String WorkspaceSelectionPage_VersionNotFound;
	public static  String WorkspaceSelectionPage_WorkspaceSelectionMessage;
	public static  String WorkspaceSelectionPage_WorkspaceSelectionTitle;
	public static  String WorkspaceSelectionPage_LocationNotValid;
	public static  String WorkspaceSelectionPage_NewerVersion;
	public static  String WorkspaceSelectionPage_ZipFile;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor keeps other classes from creating instances; only the static fields
	 * are used.
	 */
	private Messages() {
	}
}
