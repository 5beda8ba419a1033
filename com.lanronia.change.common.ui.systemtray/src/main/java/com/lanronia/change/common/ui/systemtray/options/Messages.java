/*
 * Holds the localized option names and descriptions for the system tray settings. NLS fills each
 * public static field at class load from the messages bundle entry whose key matches the field
 * name.
 */
package com.lanronia.change.common.ui.systemtray.options;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.systemtray.options.messages"; //$NON-NLS-1$
	public static String SystemTrayOptionsManager_MinimizeTrayOptionDescription;
	public static String SystemTrayOptionsManager_MinimizeTrayOptionName;
	public static String SystemTrayOptionsManager_ShowTrayOptionDescription;
	public static String SystemTrayOptionsManager_ShowTrayOptionName;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
