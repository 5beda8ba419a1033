/*
 * Holds the localized display names of ConfigurationPropertyType; the static block has NLS load
 * the bundle and fill each public static String field from the entry whose key matches the field
 * name.
 */
package com.lanronia.change.config.propertysource.api;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.lanronia.change.config.propertysource.api.messages"; //$NON-NLS-1$
	
	public static String ConfigurationPropertyType_BOOLEAN_DISPLAY_NAME;
	public static String ConfigurationPropertyType_NUMERIC_DISPLAY_NAME;
	public static String ConfigurationPropertyType_STRING_DISPLAY_NAME;

	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{
	}
}
