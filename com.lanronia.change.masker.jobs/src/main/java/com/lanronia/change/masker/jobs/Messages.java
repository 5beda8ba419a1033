/*
 * Loads the localized masker job labels from the messages resource bundle into the static string
 * fields when the class is first initialized.
 */
package com.lanronia.change.masker.jobs;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.masker.jobs.messages"; //$NON-NLS-1$
	public static String MaskerJobPopulator_MaskerJobLabel;
	public static String MaskerJobPopulator_MaskerJobTypeLabel;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
