package com.lanronia.change.config.archive.explorer.model;

import org.eclipse.osgi.util.NLS;

/**
 * String literals for the queries of the archive explorer model.
 */
public class SQLQueries extends NLS
{
	/**
	 * Query text lives in the sql bundle, not in code. Each field below must match a key there by
	 * name.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.config.archive.explorer.model.sql"; //$NON-NLS-1$
	
	public static String GET_ARCHIVES_VERSIONS_FOR_SYSTEM;
	
	public static String GET_ARCHIVE_JOBS_FOR_SYSTEM;
	
	public static String GET_REFINEMENTS_BY_TYPE;
	
	public static String GET_LATEST_ARCHIVE_JOB_VERSION;
	
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, SQLQueries.class);
	}
	
	private SQLQueries()
	{
		// nothing to do
	}
}
