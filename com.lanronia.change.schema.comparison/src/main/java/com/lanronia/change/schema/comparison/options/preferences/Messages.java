/*
 * Loads the localized strings for the preferences package from its messages bundle into the static
 * fields when the class loads.
 */
package com.lanronia.change.schema.comparison.options.preferences;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.options.preferences.messages"; //$NON-NLS-1$
	public static String ErrorLoadingOptions;
	public static String UnhandledOption;
	private Messages() {}

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
