/*
 * Binds the public static String fields below to localized text from the messages bundle, loaded
 * once when the class initializes.
 */
package com.lanronia.change.masker.sync;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.masker.sync.messages"; //$NON-NLS-1$

	public static String Error_Label;
	public static String Task_Aborted;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
