/*
 * Loads localized strings from the notifications messages bundle into the public static field when
 * the class initialises.
 */
package com.lanronia.change.comparison.notifications;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.comparison.notifications.messages"; //$NON-NLS-1$
	/**
	 * Set by NLS from the bundle key with this name.
	 */
	public static String ComparisonNotificationManager_1;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
