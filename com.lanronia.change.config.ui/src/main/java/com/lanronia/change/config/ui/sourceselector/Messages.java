/*
 * Holds the localized dialog titles and messages for both source selectors. NLS fills each public
 * static String field from the bundle entry whose key matches the field name.
 */
package com.lanronia.change.config.ui.sourceselector;

import org.eclipse.osgi.util.NLS;

public class Messages
	extends NLS
{
	private static final String BUNDLE_NAME = "com.lanronia.change.config.ui.sourceselector.messages"; //$NON-NLS-1$
	public static String ArchiveVersionSelector_NO_AVAILABLE_JOBS_DIALOG_MESSAGE;
	public static String ArchiveVersionSelector_NO_AVAILABLE_JOBS_DIALOG_TITLE;
	public static String ConfigStandardSourceSelector_NoStandardsDialogMessage;
	public static String ConfigStandardSourceSelector_NoStandardsDialogTitle;
	/**
	 * This block runs once when the class loads, so the fields are filled before either selector
	 * reads them.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * This class cannot be directly instantiated
	 */
	private Messages()
	{
		// prevent instantiation
	}
}
