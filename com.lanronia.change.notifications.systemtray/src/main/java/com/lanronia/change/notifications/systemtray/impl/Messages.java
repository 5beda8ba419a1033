/*
 * Holds the localized texts for the system-tray notifier. The static block fills each public field
 * from the properties bundle named by BUNDLE_NAME when the class is first loaded, matching each
 * entry by field name.
 */
package com.lanronia.change.notifications.systemtray.impl;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.notifications.systemtray.impl.messages"; //$NON-NLS-1$

	public static String PopupNotifierViewContribution_DescriptionLabel;
	public static String ShowPrefs;
	public static String SystemTrayNotification_0;
	public static String SystemTrayNotification_1;
	public static String SystemTrayNotification_2;
	public static String SystemTrayNotification_3;
	public static String SystemTrayNotification_4;
	public static String SystemTrayNotification_BodySuccess;
	public static String SystemTrayNotification_BodyFailure;
	public static String SystemTrayNotification_JobFailure;
	public static String SystemTrayNotification_Title;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
