/*
 * Holds localised strings whose static fields are filled from the handlers message bundle when the
 * class loads.
 */
package com.lanronia.change.rcp.handlers;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.lanronia.change.rcp.handlers.messages"; //$NON-NLS-1$

	/**
	 * Receives the bundle value whose key matches this field name.
	 */
	public static String ImportDataSourcesHandler_0;

	static
	{
		initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{
	}
}
