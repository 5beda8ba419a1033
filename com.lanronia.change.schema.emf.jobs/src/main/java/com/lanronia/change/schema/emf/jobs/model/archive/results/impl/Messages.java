package com.lanronia.change.schema.emf.jobs.model.archive.results.impl;

import org.eclipse.osgi.util.NLS;

/**
 * Message class.
 * 
 */
public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.emf.jobs.model.archive.results.impl.messages"; //$NON-NLS-1$

	/**
	 * The Schema Archive Version formatting.
	 */
	public static String SchemaArchiveVersionImpl_Version;

	/**
	 * Fills each public static String field from the bundle entry whose key matches the field
	 * name.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{}
}
