/*
 * Fills each public static String field from the key of the same name in the messages bundle,
 * through NLS when the class loads. The private constructor prevents instances.
 */
package com.lanronia.change.common.mapping.ui.preferences;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.common.mapping.ui.preferences.messages"; //$NON-NLS-1$
	
	public static String Mapping_OptionsLabel;
	public static String Mapping_IgnoreCaseLabel;
	public static String Mapping_IgnoreSpacesLabel;
	public static String Mapping_IgnoreUnderscoresLabel;
	public static String Mapping_ShowUsers;
	public static String MappingPreferencesPage_Description;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {}
}
