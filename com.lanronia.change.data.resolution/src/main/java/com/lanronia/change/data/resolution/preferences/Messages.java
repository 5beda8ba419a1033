/*
 * Holds the localized strings for the preference pages. When the class loads, NLS fills each
 * public static String field from the bundle entry that has the same name, so field names must
 * match the keys in the messages file.
 */
package com.lanronia.change.data.resolution.preferences;

import org.eclipse.osgi.util.NLS;

/**
 *	Externalized messages.
 */
public class Messages extends NLS {

	/**
	 * Bundle base name resolved by NLS. The messages properties file must exist under this package
	 * path.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.data.resolution.preferences.messages"; //$NON-NLS-1$
	
	// ScriptExecutionPreferencePage
	public static String ScriptExecutionPreferencePage_0;
	public static String ScriptExecutionPreferencePage_1;
	// ScriptGenerationPreferencePage strings
	public static String ScriptGenerationPreferencePage_0;
	public static String ScriptGenerationPreferencePage_1;
	public static String ScriptGenerationPreferencePage_2;
	public static String ScriptGenerationPreferencePage_3;

	static {
		// initialize resource bundle
		NLS.initializeMessages( BUNDLE_NAME, Messages.class );
	}

	private Messages() {
	}
}
