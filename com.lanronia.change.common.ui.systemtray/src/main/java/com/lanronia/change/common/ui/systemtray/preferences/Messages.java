/*
 * Declares localized UI strings for the system tray preference page; the static initializer fills
 * each public field from the messages bundle by matching field names.
 */
package com.lanronia.change.common.ui.systemtray.preferences;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	/**
	 * Base name of the properties bundle that holds the values of these fields.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.systemtray.preferences.messages"; //$NON-NLS-1$

	public static String SystemTrayPreferencePage_BoldText;
	public static String SystemTrayPreferencePage_PageDescription;

	public static String SystemTrayPreferencePage_SessionDisabled;

	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{
	}
}
