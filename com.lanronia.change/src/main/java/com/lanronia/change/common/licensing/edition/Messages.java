/*
 * Loads the edition message bundle once at class initialization and looks up keys in it; a missing
 * key returns the key wrapped in exclamation marks instead of throwing.
 */
package com.lanronia.change.common.licensing.edition;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class Messages {
	private static final String BUNDLE_NAME = "com.lanronia.change.common.licensing.edition.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
