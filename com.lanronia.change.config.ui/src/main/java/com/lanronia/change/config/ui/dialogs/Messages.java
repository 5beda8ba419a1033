/*
 * Holds the localized strings of the configuration standard selection dialog; NLS fills each
 * public static String field from the dialogs messages bundle when the class loads.
 */
package com.lanronia.change.config.ui.dialogs;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.config.ui.dialogs.messages"; //$NON-NLS-1$
	public static String ConfigStandardSelectionDialog_Standard;
	public static String ConfigStandardSelectionDialog_Text;
	public static String ConfigStandardSelectionDialog_Title;
	public static String ConfigStandardSelectionDialog_Type;
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
