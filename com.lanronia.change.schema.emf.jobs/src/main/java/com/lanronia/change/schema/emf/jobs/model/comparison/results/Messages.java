/*
 * Looks up localized text for the results model in one resource bundle, loaded once when the class
 * initializes.
 */
package com.lanronia.change.schema.emf.jobs.model.comparison.results;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Helper class to abstract the NLS from the model classes
 *
 *
 */
public class Messages {
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.emf.jobs.model.comparison.results.messages"; 

	
	private static final ResourceBundle RESOURCE_BUNDLE =
		ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key comes back wrapped in exclamation marks (e.g. "title" gives "!title!")
			// rather than throwing.
			return '!' + key + '!';
		}
	}
}
