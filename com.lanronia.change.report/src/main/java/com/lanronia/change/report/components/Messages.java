/*
 * Holds the localized strings for the report components. The static initializer has Eclipse NLS
 * fill each public static String from the bundle entry whose key matches the field name, so
 * renaming a field also means renaming its key in the bundle. The strings are labels, page texts
 * and error message patterns.
 */
package com.lanronia.change.report.components;

import org.eclipse.osgi.util.NLS;

/**
 * Externalize strings in this file for localization purposes
 */
@SuppressWarnings("nls")
public class Messages extends NLS {

	/**
	 * This is the base name of the properties bundle, resolved next to this package, and it is
	 * passed to NLS.initializeMessages.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.report.components.messages"; //$NON-NLS-1$

	public static String BIG_PAGE_NUMBER;
	public static String CMReportUtil_RuntimeException;
	/**
	 * CMReportTableDatasource formats this pattern with MessageFormat using two arguments, the
	 * field name as {0} and the row index as {1}.
	 */
	public static String CMReportTableDatasource_JRExcetion;
	public static String PreferencesPage_ETRuntimeException;
	public static String PAGE_NUMBER;
	public static String CM_FOOTER;
	public static String CM_REPORT;
	public static String ALIAS_LABEL;
	public static String ARCHIVE_VERSION_LABEL;
	public static String ARCHIVE_CREATION_DATE_LABEL;
	public static String DB2_DATABASE_LABEL;
	public static String DB2_FUNCTIONPATH_LABEL;
	public static String DB2_SCHEMAID_LABEL;
	public static String HOST_LABEL;
	public static String ORACLE_SERVICE_NAME_LABEL;
	public static String ORACLE_SID_LABEL;
	public static String PLATFORM_LABEL;
	public static String PORT_LABEL;
	public static String SOURCE_NAME_LABEL;
	public static String SQL_SERVER_NAMED_PIPES;
	public static String SQL_SERVER_PROTOCOL_LABEL;
	public static String SQL_SERVER_TCP_IP;
	public static String TYPE_ARCHIVE_VALUE;
	public static String TYPE_LABEL;
	public static String TYPE_LIVE_VALUE;
	public static String TYPE_STANDARD_VALUE;
	public static String TYPE_MASKEDDATASOURCE_VALUE;
	public static String USER_LABEL;
	public static String ELAPSED_TIME_LABEL;

/**
 * These job, run-time and page-count keys are loaded the same way as the fields above; only the
 * field name matters for matching.
 */
public static String JOB_HOST_LABEL ;
public static String JOB_NAME_LABEL ;
public static String PROJECT_LABEL ;
public static String JOB_NOTES_LABEL ;
public static String JOB_OVERVIEW_LABEL ;
public static String JOB_OVERVIEW_SHORT_LABEL ;
public static String RUN_TIME_LABEL ;
public static String PAGE_COUNT ;
public static String BIG_PAGE_COUNT ;

public static String SOURCE_DATASOURCE_LABEL ;
public static String TARGET_DATASOURCE_LABEL ;
public static String SOURCE_DATASOURCES_LABEL ;
public static String TARGET_DATASOURCES_LABEL ;

public static String PROPERTIES_COLUMN_LABEL;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The class holds only static fields, so it is never instantiated.
	 */
	private Messages() {
	}
}
