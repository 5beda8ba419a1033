/*
 * Fills the public static string fields from the named properties bundle when the class is
 * initialized, matching each field to a key of the same name; ChangeManager supplies the popup's
 * main title.
 */
package com.lanronia.change.common.ui.systemtray.notification.impl;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	/**
	 * NLS resolves this base name to messages properties files in this package, including locale
	 * variants.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.systemtray.notification.impl.messages"; //$NON-NLS-1$

	private Messages() {
	}

	public static String NotificationTypes_0;
	public static String NotificationTypes_1;
	public static String NotificationTypes_2;
	public static String NotificationTypes_3;
	public static String DefaultNotificationPopup_refreshJobTitle;
	public static String DefaultNotificationPopup_sendJobTitle;
	public static String NotificationManager_0;
	public static String NotificationManager_1;
	public static String NotificationManager_2;
	public static String ChangeManager;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
