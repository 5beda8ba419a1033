/*
 * Holds the localized tray menu and tooltip texts: the static initializer has NLS load the named
 * resource bundle and assign each key's value to the public static field with the same name.
 */
package com.lanronia.change.common.ui.systemtray;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.systemtray.messages"; //$NON-NLS-1$

	public static String SystemTrayManager_Close;

	public static String SystemTrayManager_Minimize;

	public static String SystemTrayManager_Restore;

	public static String SystemTrayManager_RemoveTray;
	
	public static String SystemTrayManager_ApplicationName;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
