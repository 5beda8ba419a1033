package com.lanronia.change.data.ui.comparison;

import org.eclipse.osgi.util.NLS;

/**
 * Static string containing access to internationalized messages.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.data.ui.comparison.messages"; //$NON-NLS-1$

	/**
	 * NLS fills this field at class load from the bundle key with the same name.
	 */
	public static String DataComparisonDialogProvider_0;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
