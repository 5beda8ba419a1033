/*
 * Holds preference keys for script execution and script generation, each paired with a boolean
 * default. Also holds date-time format patterns: one written in SQL form with time-zone fields,
 * and two for Java date formatting.
 */
package com.lanronia.change.data.resolution;

public class IResolutionConstants {
	
	public static final String PREF_CONNECTION_AUTOCOMMIT = "scriptexecution.autocommit"; //$NON-NLS-1$
	public static final String PREF_WARN_DUPLICATE_ROWS = "scriptgeneration.duplicaterows"; //$NON-NLS-1$
	public static final String PREF_EXCLUDE_DUPLICATE_ROWS = "scriptgeneration.excludeduplicaterows"; //$NON-NLS-1$
	public static final String PREF_QUOTED_IDENTIFIER = "scriptgeneration.quotedidentifier"; //$NON-NLS-1$

	public static final boolean DEFAULT_PREF_CONNECTION_AUTOCOMMIT= false;
	public static final boolean DEFAULT_PREF_WARN_DUPLICATE_ROWS= true;
	public static final boolean DEFAULT_PREF_EXCLUDE_DUPLICATE_ROWS= false;
	public static final boolean DEFAULT_PREF_QUOTED_IDENTIFIER = true;
		
	/**
	 * The surrounding single quotes belong to the constant, so the pattern can be placed into SQL
	 * text as a literal unchanged.
	 */
	public static final String SQL_TIME_ZONE_PATTERN = "'YYYY-MM-DD HH24:MI:SS.FF TZH:TZM'"; //$NON-NLS-1$
	public static final String JAVA_TIME_ZONE_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";	 //$NON-NLS-1$
	public static final String JAVA_TIME_24_ZONE_PATTERN = "HH:mm:ss.SSS"; //$NON-NLS-1$

	
}
