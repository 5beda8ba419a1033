/*
 * Fills each public static String field below from the same-named key in the messages bundle when
 * the class first loads, using NLS.
 */
package com.lanronia.change.schema.comparison.editor;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String	BUNDLE_NAME	= "com.lanronia.change.schema.comparison.editor.messages"; //$NON-NLS-1$
	static
	{
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	public static String	SchemaComparisonManager_VersionSaveError;
	public static String	SchemaComparisonManager_VersionFileName;

	private Messages()
	{
		// Do not instantiate
	}
}
