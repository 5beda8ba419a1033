/*
 * Holds the welcome dialog's localized text as public static String fields, which Eclipse's NLS
 * class fills from a properties bundle when the class is first loaded. Each field takes the value
 * whose key equals the field name, so renaming a field needs the same change in every properties
 * file of the bundle. A key missing from the bundle yields a placeholder message instead of the
 * translation. The tab pages read the fields directly, for example
 * Messages.WelcomeDialog_TAB_NEW_JOB.
 */
package com.lanronia.change.common.startdialog;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS
{
	/**
	 * The base name of the bundle; locale variants are found from it through the usual language
	 * and country suffixes.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.common.startdialog.messages"; //$NON-NLS-1$

	/**
	 * These fields are not final because NLS assigns them by reflection in the static block below.
	 */
	public static String AbstractRecentJobsComposite_OPEN_JOB;

	public static String CheatSheetInfoDialog_0;

	public static String CheatSheetInfoDialog_1;

	public static String CreateNewTabComposite_START_ACTION;

	public static String CreateNewTabComposite_TASK_QUESTION;
	
	public static String CreateNewTabComposite_TELL_ME_MORE_ACTION;
	
	public static String CreateNewTabComposite_TYPE_QUESTION;

	public static String EWelcomeObjectType_CONFIG_TYPE;

	public static String EWelcomeObjectType_DATA_TYPE;

	public static String EWelcomeObjectType_SCHEMA_TYPE;

	public static String EWelcomeObjectType_SETUP_TYPE;

	public static String EWelcomeTask_ARCHIVE_SHORT;

	public static String EWelcomeTask_COMPARE_SHORT;

	public static String EWelcomeTask_IMPORTWS_LONG;

	public static String EWelcomeTask_IMPORTWS_NAME;

	public static String EWelcomeTask_IMPORTWS_SHORT;

	public static String EWelcomeTask_MASK_SHORT;

	public static String EWelcomeTask_MIGRATE_SHORT;

	public static String EWelcomeTask_MONITOR_SHORT;

	public static String EWelcomeTask_STANDARD_SHORT;

	public static String TellMeMoreDialog_TITLE;
	
	public static String NewJobTabComposite_ObjectTypeLabel;

	public static String RecentlyEditedJobsComposite_TABLE_HEADER_CHANGED_DATE;

	public static String RecentlyEditedJobsComposite_TABLE_HEADER_NAME;

	public static String RecentlyEditedJobsComposite_TABLE_HEADER_TYPE;

	public static String RecentlyRunJobsComposite_NOTAPPLICABLE;

	public static String RecentlyRunJobsComposite_TABLE_HEADERCOMPARE_INDEX;

	public static String RecentlyRunJobsComposite_TABLE_HEADERERROR_COUNT;

	public static String RecentlyRunJobsComposite_TABLE_HEADERHOST;

	public static String RecentlyRunJobsComposite_TABLE_HEADERNAME;

	public static String RecentlyRunJobsComposite_TABLE_HEADEROUTCOME;

	public static String RecentlyRunJobsComposite_TABLE_HEADERRUN_BY;

	public static String RecentlyRunJobsComposite_TABLE_HEADERSTART_TIME;

	public static String RecentlyRunJobsComposite_TABLE_HEADERTYPE;

	public static String TASK_COMPARE_DESCRIPTION;

	public static String TASK_COMPARE_NAME;

	public static String TASK_MASK_DESCRIPTION;

	public static String TASK_MASK_NAME;

	public static String TASK_MIGRATE_DESCRIPTION;

	public static String TASK_MIGRATE_NAME;

	public static String TASK_MONITOR_DESCRIPTION;

	public static String TASK_MONITOR_NAME;

	public static String TASK_STANDARD_DESCRIPTION;

	public static String TASK_STANDARD_NAME;

	public static String TASK_VERSION_DESCRIPTION;

	public static String TASK_VERSION_NAME;

	public static String TutorialComposite_TAKE_TUTORIAL_ACTION;
	
	public static String WelcomeDialog_SHOW_ON_STARTUP;

	/**
	 * Besides being tab text, this value is what the getting-started page passes to
	 * WelcomePreferences.setDefaultTab, so the stored default depends on the translation.
	 */
	public static String WelcomeDialog_TAB_GETTING_STARTED;

	public static String WelcomeDialog_TAB_NEW_JOB;

	public static String WelcomeDialog_TAB_RECENT_EDIT;

	public static String WelcomeDialog_TAB_RECENT_RUN;

	public static String WelcomeDialog_TAB_TUTORIALS;
	
	public static String WelcomeDialog_WELCOME_TITLE;

	/**
	 * Runs once, on first use of the class, before any field can be read.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor means the class is used only through its static fields.
	 */
	private Messages()
	{
	}
}
