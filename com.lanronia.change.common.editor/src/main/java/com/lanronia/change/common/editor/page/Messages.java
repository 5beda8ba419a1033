/*
 * Holds the localized strings for the editor pages. The static block has NLS fill each public
 * static String field from the bundle named by BUNDLE_NAME, matching each field to a key of the
 * same name.
 */
package com.lanronia.change.common.editor.page;

import org.eclipse.osgi.util.NLS;

/**
 *  Messages class.
 */
public class Messages extends NLS {

	/** Bundle name */
	private static final String BUNDLE_NAME = "com.lanronia.change.common.editor.page.messages"; //$NON-NLS-1$

	
	/**
	 * ArchiveOverviewPage returns this as its info section text.
	 */
	public static String ArchiveOverviewPage_1;
	/**
	 * ArchiveOverviewPage returns this as its source and target section text.
	 */
	public static String ArchiveOverviewPage_2;
	public static String ArchiveOverviewPage_ArchiveOverviewProgressMessage;
	public static String ChangeJobBasePage_CloneJobText;
	public static String ChangeJobBasePage_CommandlineText;
	public static String ChangeJobBasePage_CommandlineTooltip;
	public static String ChangeJobBasePage_RunJobText;
	public static String ChangeJobBasePage_RunJobTooltip;
	public static String ChangeJobBasePage_ScheduleText;
	public static String ChangeJobBasePage_StopText;
	public static String ChangeJobBasePage_StopTooltip;
	/**
	 * Used both as the close link's text and as the title of the close-results confirmation
	 * dialog.
	 */
	public static String ChangeJobBasePage_CloseDialogTitle;
	public static String ChangeJobBasePage_CloseDialogMsg;
	
	
	public static String Compliance;
	public static String DefaultEditorFlowValidator_NameContainsInvalidCharacter;
	/**
	 * DefaultEditorFlowValidator formats this with one argument, which is either EnumItemType
	 * SOURCE or EnumItemType TARGET.
	 */
	public static String DefaultEditorFlowValidator_DatasourceMissingMsg;
	/**
	 * Error that blocks the mapping page when the source and every target are Interbase or
	 * Firebird.
	 */
	public static String DefaultEditorFlowValidator_MappingPageUnavailable;
	
	public static String OverviewPage_0;
	public static String OverviewPage_1;
	public static String OverviewPage_2;
	public static String OverviewPage_3;
	
	public static String OverviewPage_4;
	public static String OverviewPage_5;
	
	public static String OverviewPage_InstructionManyTargets;
	public static String OverviewPage_InstructionOneTarget;
	public static String OverviewPage_ProjectDetailsButtonLabel;
	public static String OverviewPage_ProjectLabel;
	public static String OverviewPage_ResourceLocation;
	public static String OverviewPage_Unsaved;
	public static String OverviewPage_UpdatingPage;
	public static String OverviewPage_TrackResultsTooltip;


	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is never instantiated and only its static fields are used.
	 */
	private Messages() {}
}
