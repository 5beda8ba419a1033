package com.lanronia.change.explorer.filters;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This is an internal utility class.
 * 
 */
public class Messages {

	private static final String BUNDLE_NAME = "com.lanronia.change.explorer.filters.messages";//$NON-NLS-1$

	/**
	 * Loaded once when the class initialises; a missing bundle makes class loading fail.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
		// Prevent instantiation.
	}

	/**
	 * Returns message for key.
	 * 
	 * @param key
	 *            the key to look up
	 * @return the message
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A char plus a String concatenates, so a missing key "X" returns "!X!" instead of
			// throwing.
			return '!' + key + '!';
		}
	}
}
