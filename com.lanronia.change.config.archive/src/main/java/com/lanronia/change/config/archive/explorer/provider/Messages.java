/*
 * Holds localized strings, which NLS loads from the provider's messages bundle into the public
 * static fields; each field's name is its key in the bundle.
 */
package com.lanronia.change.config.archive.explorer.provider;

import org.eclipse.osgi.util.NLS;

/**
 * Messages that get externalized
 * 
 *
 */

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.config.archive.explorer.provider.messages"; //$NON-NLS-1$
	public static String ConfigArchiveContentProvider_ELIPSIS_BUTTON_LABEL;
	public static String ConfigArchiveContentProvider_PopulatingConfigurationArchives;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
