/*
 * Holds the localized strings for the archive editor pages as public static fields that the
 * Eclipse NLS class fills in. When the class is first used, its static initializer has
 * NLS.initializeMessages read the properties bundle named by BUNDLE_NAME. Each value goes into the
 * field whose name equals its key. A field must therefore keep exactly the same name as its key;
 * renaming either side leaves the field without its text. Callers read the fields directly, for
 * example Messages.ArchiveJobRefinementsPage_InstructionMessage.
 */
package com.lanronia.change.config.archive.editor.refinements;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	/**
	 * Base name of the properties files; NLS also looks for locale-suffixed variants of this name.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.config.archive.editor.refinements.messages"; //$NON-NLS-1$

	public static String ArchiveEditor_ARCHIVE_JOB_SAVE_FAILED_TITLE;

	public static String ArchiveEditor_SAVE_ARCHIVE_DIALOG_MESSAGE;

	public static String ArchiveEditor_SAVE_ARCHIVE_DIALOG_TITLE;

	public static String ArchiveItemGroup_0;

	public static String ArchiveItemGroup_1;

	public static String ArchiveJobEditorBasePage_ARCHIVE_JOB_TYPE_NAME;

	public static String ArchiveJobEditorBasePage_DISABLE_ARCHIVE_JOB_RUN_BUTTON;

	public static String ArchiveJobEditorBasePage_ENABLE_ARCHIVE_JOB_RUN_BUTTON;

	/**
	 * Passed by ArchiveJobRefinementsPage to its superclass constructor as the job type name.
	 */
	public static String ArchiveJobRefinementsPage_ArchiveJobTypeName;
	public static String ArchiveJobRefinementsPage_ConfigurationArchiveJob;
	public static String ArchiveJobRefinementsPage_ArchiveJobName;

	public static String ArchiveJobRefinementsPage_DisableEditableWidgets;

	public static String ArchiveJobRefinementsPage_EnableEditableWidgets;
	
	/**
	 * Returned by ArchiveJobRefinementsPage.getInstructionMessage.
	 */
	public static String ArchiveJobRefinementsPage_InstructionMessage;


	public static String ArchiveOverviewPage_DISABLE_WIDGETS_JOB_LABEL;

	public static String ArchiveOverviewPage_ENABLE_WIDGETS_JOB_LABEL;

	public static String ConfigArchivePage_ArchiveJasperReport;

	public static String ConfigArchivePage_ArchiveJobVersionNumber;

	public static String ConfigArchivePage_ArchiveResultsSectionLabel;

	public static String ConfigArchivePage_ExportVersionLabel;

	public static String ConfigArchivePage_MultiPropLabel;

	public static String ConfigArchivePage_SinglePropLabel;

	public static String ConfigArchivePage_SourceLabel;

	public static String ConfigArchivePage_UpdatingArchiveVersionIsNull;
	
	public static String ConfigArchivePage_ArchiveJobVersionUnsaved;

	public static String ArchiveEditor_OverviewPageName;

	public static String ArchiveEditor_ArchivePageName;

	public static String ConfigArchivePage_ConfigSummaryLabel;

	public static String ConfigArchivePage_ViewReport;

	public static String OverviewPage_Header;

	public static String OverviewPage_InfoSection;

	public static String OverviewPage_NameLabel;

	public static String OverviewPage_NotesLabel;

	public static String OverviewPage_OpenArchive;

	public static String OverviewPage_DialogOpenArchiveTitle;

	public static String OverviewPage_SourceLabel;

	public static String OverviewPage_VersionLabel;
	
	public static String ArchiveEditor_ArchiveJobModified;
	
	public static String ArchiveEditor_ArchiveJobModifiedReloadPrompt;
	
	public static String ServerControl_5;
	
	public static String ServerControl_11;
	
	public static String ServerControl_12;
	
	public static String ServerControl_13;
	
	public static String ArchiveJobModel_NOPERMISSION_ERROR;
	
	public static String ArchiveOverviewPage_SourceControl_CheckBoxlabel;
	
	public static String NoDatasourceError;
	public static String ErrorMessageTitle;
	public static String JobLabelID;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is used only through its static fields.
	 */
	private Messages() {
	}

}
