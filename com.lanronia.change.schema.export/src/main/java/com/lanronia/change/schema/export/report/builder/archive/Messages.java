/*
 * Localized strings for the archive report. Eclipse NLS loads them from the messages bundle into
 * the public static fields, matching keys to field names.
 */
package com.lanronia.change.schema.export.report.builder.archive;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.export.report.builder.archive.messages"; //$NON-NLS-1$
	public static String ArchiveResultsCatalogOverview_CatalogColumnName;
	public static String ArchiveResultsCatalogOverview_NO_CATALOG;
	public static String ExtractForLabel;
	public static String OVERVIEW_LABEL_TYPE;
	public static String OVERVIEW_LABEL_COUNT;
	public static String SchemaArchiveReportBuilder_CATALOG_GRID_TITLE;
	public static String TYPE_LABEL_NAME;
	public static String RESULTS_GRID_TITLE_NO_CATALOG;
	public static String RESULTS_GRID_TITLE;
	public static String SECTION_TYPE_TITLE;
	public static String NAME_LABEL;
	public static String TYPE_LABEL;
	public static String VERSION_PROPERTY_LABEL;
	public static String SCHEMA_ARCHIVE_REPORT;
	public static String COLUMN_INDEX_NOT_NAMED;

	/**
	 * Runs once when the class loads, so keys in the bundle must match these field names exactly
	 * to supply their text.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private constructor: only the static fields are used.
	 */
	private Messages()
	{
	}
}
