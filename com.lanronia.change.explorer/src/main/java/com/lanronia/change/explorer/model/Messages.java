/*
 * Localized strings: when the class loads, NLS fills each public static field from the messages
 * bundle entry with the same key.
 */
package com.lanronia.change.explorer.model;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.explorer.model.messages"; //$NON-NLS-1$
	public static String ChangeExplorerArrangementManager_11;
	public static String ChangeExplorerItem_TypeNotFound;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
