/*
 * Loads localized labels into static fields from the messages bundle when the class is first used;
 * JobMetaData takes the failed or success label as the job outcome text.
 */
package com.lanronia.change.jobs.utils;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.lanronia.change.jobs.utils.messages"; //$NON-NLS-1$
	/**
	 * NLS assigns each field the bundle value whose key matches its name, so renaming a field
	 * requires renaming its key.
	 */
	public static String JobMetaData_FailedLabel;
	public static String JobMetaData_SuccessLabel;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
