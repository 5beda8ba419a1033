/*
 * Loads the localized display name for the masker folder from this package's messages bundle when
 * the class is initialized.
 */
package com.lanronia.change.masker.jobs.explorer.provider;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.masker.jobs.explorer.provider.messages"; //$NON-NLS-1$
	public static String MaskerFolderDecorator_Masker;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
