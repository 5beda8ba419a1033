/*
 * Holds the options page title and instruction text as static fields, which NLS fills from this
 * package's messages bundle when the class loads.
 */
package com.lanronia.change.schema.archive.editor.options;

import org.eclipse.osgi.util.NLS;

/**
 * The Class Messages.
 */
public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.archive.editor.options.messages"; //$NON-NLS-1$
	public static String SchemaArchiveOptionsPage_InstructionMessage;
	public static String SchemaArchiveOptionsPage_Options_Page;

	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{
	}
}
