package com.lanronia.change.data.core.options;

import org.eclipse.osgi.util.NLS;

/**
 * Fills the static String fields from the options message bundle on first use, through Eclipse
 * NLS.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.data.core.options.messages"; //$NON-NLS-1$
	private Messages() {
	}

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	public static String DataPreferencePage_0;

}
