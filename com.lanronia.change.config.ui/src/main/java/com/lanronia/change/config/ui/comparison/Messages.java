/*
 * Supplies localized strings for the comparison UI: when the class loads, NLS fills each public
 * static String field from the messages bundle.
 */
package com.lanronia.change.config.ui.comparison;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.config.ui.comparison.messages"; //$NON-NLS-1$
	public static String ConfigComparisonDialogProvider_Type;
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
