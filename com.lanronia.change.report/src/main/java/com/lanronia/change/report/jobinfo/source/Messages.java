/*
 * Holds localized report labels, which Eclipse NLS loads from the messages bundle into the public
 * static String fields. Each field name is also its bundle key, so renaming a field means renaming
 * its key in every properties file of the bundle.
 */
package com.lanronia.change.report.jobinfo.source;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	
	/**
	 * Base name of the properties files; NLS also looks for locale-suffixed variants of it on the
	 * classpath.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.report.jobinfo.source.messages"; //$NON-NLS-1$
	
	public static String AbstractReportDataSource_ALIAS;
	public static String AbstractReportDataSource_DATA_SOURCE;
	public static String AbstractReportDataSource_DATA_SOURCE_NAME;
	public static String AbstractReportDataSource_DATA_SOURCE_TYPE;
	public static String AbstractReportDataSource_HOST;
	public static String AbstractReportDataSource_IS_DIRECT_CONNECTION;
	public static String AbstractReportDataSource_PLATFORM;
	public static String AbstractReportDataSource_PORT;
	public static String AbstractReportDataSource_USER;
	public static String DefaultDB2LUWDataSource_DB2CATALOG;
	public static String DefaultDB2LUWDataSource_DB2FUNCTIONPATH;
	public static String DefaultDB2LUWDataSource_DB2SCHEMAID;
	public static String DefaultOracleDataSource_SERVICE_NAME;
	public static String DefaultOracleDataSource_SID;
	public static String DefaultReportArchiveVersion_ARCHIVE;
	public static String DefaultReportArchiveVersion_ARCHIVE_DATASOURCE;
	public static String DefaultReportArchiveVersion_ARCHIVE_VERSION;
	public static String DefaultReportArchiveVersion_ARCHIVE_CREATION_DATE_VERSION;
	public static String DefaultReportStandard_STANDARD;
	public static String DefaultSQLServerDataSource_PROTOCOL;

	static {
		// Runs once at class initialization, so the fields are filled before any caller can read
		// them.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only static fields are used, so instances are blocked.
	 */
	private Messages() {}
}
