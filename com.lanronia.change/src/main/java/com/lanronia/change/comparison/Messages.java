/*
 * Loads localized strings from the messages bundle into the public static fields when the class
 * initialises.
 */
package com.lanronia.change.comparison;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.comparison.messages"; //$NON-NLS-1$
	/**
	 * NLS fills each field from the bundle key named like it.
	 */
	public static String AbstractComparator_0;
	public static String AbstractComparator_1;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
