/*
 * Loads this preference package's localized text into its public static field, matching each field
 * name to a bundle key.
 */
package com.lanronia.change.config.archive.editor.options.preferences;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.config.archive.editor.options.preferences.messages"; //$NON-NLS-1$

	/**
	 * Text of the wrapping description label at the top of the archive options preference page.
	 */
	public static String ConfigurationArchiveOptionsPreferencePage_PageDescription;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
