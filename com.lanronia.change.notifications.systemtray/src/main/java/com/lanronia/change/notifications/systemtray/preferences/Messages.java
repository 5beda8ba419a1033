/*
 * Holds the translated texts for the preference pages as static string fields, which NLS fills
 * once from a properties bundle when the class is first loaded.
 */
package com.lanronia.change.notifications.systemtray.preferences;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties file; NLS matches each key in it to the static field of the same
	 * name, so renaming a field means renaming its key too.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.notifications.systemtray.preferences.messages"; //$NON-NLS-1$

	/**
	 * Fields must stay public, static and non-final for NLS to assign them; a field with no key
	 * gets a missing-message text rather than staying null.
	 */
	public static String PopupNotificationPreferencePage_InvalidFile;
	public static String PopupNotificationPreferencePage_MinimizedToTray;

	public static String PopusNotificationPreferencePage_CustomSound;
	public static String PopusNotificationPreferencePage_PlaySound;
	public static String PopusNotificationPreferencePage_SelectSound;

	public static String SystemTrayNotificationPreferencePage_ALWAYS;
	public static String SystemTrayNotificationPreferencePage_ERROR;
	public static String SystemTrayNotificationPreferencePage_LogGroup;
	public static String SystemTrayNotificationPreferencePage_LogText;
	public static String SystemTrayNotificationPreferencePage_RunFromGroup;
	public static String SystemTrayNotificationPreferencePage_RunFromText;
	public static String SystemTrayNotificationPreferencePage_ThreashholdText;
	public static String SystemTrayNotificationPreferencePage_ThreasholdGroup;

	public static String SystemTrayPreferencePage_Description; 
	public static String SystemTrayPreferencePage_EnableDescripton;
	public static String SystemTrayPreferencePage_MainGroup;
	public static String SystemTrayPreferencePage_OutcomeDescription;
	public static String SystemTrayPreferencePage_OutcomeGroup;
	public static String SystemTrayPreferencePage_ReportDescription;
	public static String SystemTrayPreferencePage_ReportGroup;
	public static String SystemTrayPreferencePage_WaitTime;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only the static fields are used, so no instances are made.
	 */
	private Messages() {
	}
}
