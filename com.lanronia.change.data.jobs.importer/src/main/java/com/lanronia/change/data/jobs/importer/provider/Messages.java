/*
 * Holds this package's localized strings: when the class loads, NLS.initializeMessages fills each
 * public static field from the messages bundle.
 */
package com.lanronia.change.data.jobs.importer.provider;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.data.jobs.importer.provider.messages"; //$NON-NLS-1$
	public static String DataImportableJobInfoManager_DataComparisonJobs;
	public static String DataImportableJobInfoManager_DataJobs;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
