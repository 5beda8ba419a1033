/*
 * Holds localized strings. The static block has NLS fill each public static String field from the
 * bundle named by BUNDLE_NAME, matching keys to field names.
 */
package com.lanronia.change.schema.comparison.customoptions.util;

import org.eclipse.osgi.util.NLS;

/**
 * Internationalization Messages class.
 * 
 */
public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.customoptions.util.messages"; //$NON-NLS-1$

	public static String CustomOptionSaveService_DuplicateName;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
