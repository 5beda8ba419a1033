package com.lanronia.change.config;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Static access to the configuration-management message bundle. It cannot be instantiated.
 */
public final class ConfigManagementResourceBundle {
	private static final String CONFIGURATION_MANAGEMENT_RESOURCE_BASE_NAME = "com/lanronia/ems/config/ConfigManagementResources"; //$NON-NLS-1$

	/**
	 * The bundle is loaded once, at class initialization. If it cannot be found, class
	 * initialization fails rather than a single lookup.
	 */
	private static ResourceBundle bundle = ResourceBundle
			.getBundle(CONFIGURATION_MANAGEMENT_RESOURCE_BASE_NAME);

	private ConfigManagementResourceBundle() {
		// do not create instances of this class
	}

	/**
	 * Gets a string from the resource bundle.
	 */
	public static String getString(String key) {
		return bundle.getString(key);
	}

	/**
	 * Gets a string from the resource bundle and formats it using the arguments
	 * specified
	 * 
	 * @param key
	 *            the key to look up
	 * @param args
	 *            the arguments
	 * @return the string
	 * @see {@link MessageFormat#format}
	 */
	public static String format(String key, Object... args) {
		// Arguments fill the {0}, {1}... placeholders. A single quote in the pattern starts quoted
		// text, so a literal quote must be written twice.
		return MessageFormat.format(getString(key), args);
	}
}
