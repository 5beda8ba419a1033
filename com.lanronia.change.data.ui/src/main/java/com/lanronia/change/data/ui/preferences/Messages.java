/*
 * Holds the preferences page and initializer strings as static fields, which NLS fills from the
 * BUNDLE_NAME properties when the class loads.
 */
package com.lanronia.change.data.ui.preferences;

import org.eclipse.osgi.util.NLS;

/**
 * Static string containing access to internationalized messages.
 */
public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.lanronia.change.data.ui.preferences.messages"; //$NON-NLS-1$

	public static String DataPreferencePage_0;

	public static String DataPreferencePage_1;

	public static String DataPreferencePage_2;

	public static String DataPreferencePage_3;

	public static String DataPreferencePage_4;

	public static String DataPreferencePage_5;

	public static String DataPreferencePage_6;

	public static String DataPreferencePage_7;

	public static String DataPreferencePage_8;

	public static String PreferenceInitializer_0;

	public static String PreferenceInitializer_1;

	/**
	 * Each field is matched by name to a bundle key, so renaming a field needs its key renamed.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{
	}
}
