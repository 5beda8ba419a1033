/*
 * Holds the localized description text for the comparison options preference page, which NLS loads
 * at class initialization from the bundle named by BUNDLE_NAME.
 */
package com.lanronia.change.config.comparison.editor.options.preferences;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.lanronia.change.config.comparison.editor.options.preferences.messages"; //$NON-NLS-1$

	public static String ConfigComparisonOptionsPreferencePage_ConfigComparisonOptionsPreferencePageDescription;

	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {}
}
