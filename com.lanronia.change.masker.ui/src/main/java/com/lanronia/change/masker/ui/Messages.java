/*
 * Holds localized strings: when the class loads, NLS fills each public static String field from
 * the messages bundle of this package, matching the field name to the key.
 */
package com.lanronia.change.masker.ui;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.lanronia.change.masker.ui.messages"; //$NON-NLS-1$
	public static String StartEngine_Status;

	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{
	}
}
