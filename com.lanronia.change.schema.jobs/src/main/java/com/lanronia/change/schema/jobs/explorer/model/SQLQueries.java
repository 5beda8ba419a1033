/*
 * Loads the archive-jobs SQL text into its static field from this package's sql bundle, through
 * NLS, when the class is first initialised.
 */
package com.lanronia.change.schema.jobs.explorer.model;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized schema SQL queries
 */
public class SQLQueries extends NLS
{
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.jobs.explorer.model.sql"; //$NON-NLS-1$
	public static String GET_ARCHIVE_JOBS_FOR_SYSTEM;

	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, SQLQueries.class);
	}

	private SQLQueries()
	{
	}
}
