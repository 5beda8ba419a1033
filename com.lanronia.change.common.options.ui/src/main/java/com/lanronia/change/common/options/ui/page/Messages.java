package com.lanronia.change.common.options.ui.page;

import org.eclipse.osgi.util.NLS;

/**
 * Messages file for the options UI package.
 */
public final class Messages extends NLS
{
	/**
	 * NLS fills each public static String field below from the bundle key with the same name. A
	 * field without a key gets no bundle text.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.common.options.ui.page.messages";

	public static String OptionsPage_LoadingOptions;

	public static String BaseOptionsPage_RestoreDefaults;
	public static String BaseOptionsPage_MakeDefault;

	static
	{
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{
		// Cannot create instances of this class
	}
}
