/*
 * Loads localized strings from this package's messages bundle into the static fields below when
 * the class is first used.
 */
package com.lanronia.change.common.ui.jobs.base;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.jobs.base.messages"; //$NON-NLS-1$

	private Messages() {
	}

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	public static String DefaultArchiveJob_ArchiveJobsType;
	public static String DefaultComparisonJob_ComparisonJobType;
}
