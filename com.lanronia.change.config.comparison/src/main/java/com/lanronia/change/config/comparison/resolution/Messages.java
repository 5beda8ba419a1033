package com.lanronia.change.config.comparison.resolution;

import org.eclipse.osgi.util.NLS;

/**
 * This class provides access to all information within the property file.
 */
public class Messages extends NLS
{

	private static final String BUNDLE_NAME = "com.lanronia.change.config.comparison.resolution.messages"; //$NON-NLS-1$

	/**
	 * Filled by NLS from the bundle key of the same name when the class loads; renaming breaks the
	 * lookup.
	 */
	public static String DDLGenManager_NothingToSync;


	static
	{
		/* Load the NL messages into static public strings */
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The default constructor
	 */
	private Messages()
	{

	}
}
