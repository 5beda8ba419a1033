/*
 * Holds the localized default data set job name, filled from this package's messages bundle during
 * class initialization.
 */
package com.lanronia.change.masker.jobs.action;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.masker.jobs.action.messages"; //$NON-NLS-1$
	public static String DataSetJobName;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
