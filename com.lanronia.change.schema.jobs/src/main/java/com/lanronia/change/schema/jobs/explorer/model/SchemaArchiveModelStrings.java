/*
 * Fills ROOT_NODE_NAME from this package's messages bundle through NLS when the class is first
 * initialised.
 */
package com.lanronia.change.schema.jobs.explorer.model;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized schema archive model strings.
 */
public final class SchemaArchiveModelStrings extends NLS
{
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.jobs.explorer.model.messages"; //$NON-NLS-1$

	public static String ROOT_NODE_NAME;

	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, SchemaArchiveModelStrings.class);
	}

	private SchemaArchiveModelStrings()
	{
	}
}
