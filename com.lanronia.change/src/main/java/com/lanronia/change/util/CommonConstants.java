/*
 * Holds string keys for report layout and report content settings. Beside some of these keys sit
 * int values: the two paper orientation codes and a default object count. The private constructor
 * means the class only serves as a holder for these constants.
 */
package com.lanronia.change.util;

public final class CommonConstants {

	private CommonConstants() {
		//Prevent it from being instatiated
	}
	
	public static final String REPORTS_IMAGE_LOGO_PATH = "reportsImageLogoPath"; //$NON-NLS-1$
	public static final String REPORTS_ACCENT_COLOR = "reportsAccentColor"; //$NON-NLS-1$
	public static final String REPORTS_PAPER_SIZE = "reportsPaperSize"; //$NON-NLS-1$
	public static final String REPORTS_PAPER_UNIT = "reportsPaperUnit"; //$NON-NLS-1$
	public static final String REPORTS_PAPER_MARGINS = "reportsPaperMargins";//$NON-NLS-1$
	public static final String REPORTS_PAPER_ORIENTATION = "reportsPaperOrientation"; //$NON-NLS-1$
	/**
	 * The orientation codes are kept next to REPORTS_PAPER_ORIENTATION; landscape is 1 and
	 * portrait is 0.
	 */
	public static final int REPORTS_PAPER_ORIENTATION_LANDCAPE = 1;
	public static final int REPORTS_PAPER_ORIENTATION_PORTRAIT = 0;
	public static final String REPORTS_FONT_PATH = "reportsFont"; //$NON-NLS-1$
	public static final String REPORTS_FONT_ENCODING = "reportsFontEncoding"; //$NON-NLS-1$
	/**
	 * From here on the keys are dotted lower-case names, while the report layout keys above use
	 * camel case.
	 */
	public static final String INCLUDE_MATCHING_SCHEMA_OBJECTS = "include.matching.schema.objects"; //$NON-NLS-1$
	public static final String INCLUDE_SYNC_DDL = "include.sync.ddl"; //$NON-NLS-1$

	/**
	 * This key is paired with DEFAULT_NUMBER_OF_OBJECTS_FOR_REPORT, whose value is 1000.
	 */
	public static final String NUMBER_OF_OBJECTS_FOR_REPORT = "number.of.objects.for.report";
	public static final int DEFAULT_NUMBER_OF_OBJECTS_FOR_REPORT = 1000;
	public static final String INCLUDE_MATCHING_DATA_FIELDS_DATABASE_LEVEL = "include.matching.data.fields.database.level"; //$NON-NLS-1$
	public static final String INCLUDE_MATCHING_DATA_FIELDS_TABLE_LEVEL = "include.matching.data.fields.table.level"; //$NON-NLS-1$
	public static final String INCLUDE_DETAIL_DATA_REPORTS_IN_NOTIFIER = "include.detail.data.reports.in.notifier"; //$NON-NLS-1$
	public static final String INCLUDE_MATCHING_CONFIGURATION_PARAMETERS = "include.matching.configuration.parameters"; //$NON-NLS-1$
	/**
	 * This is the only package-qualified key in the class, under the com.lanronia.change
	 * namespace.
	 */
	public static final String CONFIG_ID = "com.lanronia.change.config"; //$NON-NLS-1$
}
