/*
 * Loads the two localized version-name strings into these static fields through Eclipse NLS, using
 * the bundle named by BUNDLE_NAME.
 */
package com.lanronia.change.config.export.report.jobinfo.results.archive;

import org.eclipse.osgi.util.NLS;

@SuppressWarnings("nls")
public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.config.export.report." //$NON-NLS-1$
			+ "jobinfo.results.archive.messages"; //$NON-NLS-1$
	public static String DefaultConfigurationArchiveResults_NewUnsavedVersion;
	public static String DefaultConfigurationArchiveResults_VersionNumber;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
