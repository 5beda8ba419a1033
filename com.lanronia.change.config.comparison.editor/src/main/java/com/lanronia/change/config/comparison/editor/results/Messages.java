package com.lanronia.change.config.comparison.editor.results;

import org.eclipse.osgi.util.NLS;

/**
 * Localised strings for this bundle.
 */
public final class Messages extends NLS {
	/** The bundle name */
	private static final String BUNDLE_NAME = "com.lanronia.change.config.comparison.editor.results.messages"; //$NON-NLS-1$

	/** The comparison Jasper Report Name label */
	public static String ConfigCompareResultsPage_ComparisonJasperReport;
	/** The comparison results label label */
	public static String ConfigCompareResultsPage_ComparisonResultsTitle;
	/** The comparison summary title */
	public static String ConfigCompareResultsPage_ComparisonSummaryTitle;
	/** The &quot;click here to view report&quot; label */
	public static String ConfigCompareResultsPage_ViewReportLink;
	/** The update UI job text */
	public static String ConfigCompareResultsPage_UpdateLinkJob;
	/** The export results label */
	public static String ConfigCompareResultsPage_ExportResults;
	/** The generate SQL script label */
	public static String ConfigCompareResultsPage_GenerateSqlScript;
	/** The source label label */
	public static String ConfigCompareResultsPage_SOURCE_LABEL;
	/** The target label label */
	public static String ConfigCompareResultsPage_TARGET_LABEL;
	/** The properties matched label */
	public static String ConfigCompareResultsPage_MATCHED_PROPERTIES_LABEL;
	/** The properties not matched label */
	public static String ConfigCompareResultsPage_NON_MATCHED_PROPERTIES_LABEL;
	/** The properties not found label */
	public static String ConfigCompareResultsPage_NOT_FOUND_PROPERTIES_LABEL;
	/** The removed item message pattern */
	public static String ConfigCompareResultsPage_REMOVED_ITEM_MESSAGE_PATTERN;
	/** The removed items message pattern */
	public static String ConfigCompareResultsPage_REMOVED_ITEMS_MESSAGE_PATTERN;
	/** The date format */
	public static String ConfigCompareResultsPage_DateFormat;
	/** The property matched tooltip label*/
	public static String ComparisonResultPageHelper_PropertyMatched;
	/** The property did not match tooltip label*/
	public static String ComparisonResultPageHelper_PropertyDidNotMatch;
	/** The property not found tooltip label*/
	public static String ComparisonResultPageHelper_PropertyNotFound;
	/** The multiple properties matched tooltip label*/
	public static String ComparisonResultPageHelper_PropertiesMatched;
	/** The multiple properties did not match tooltip label*/
	public static String ComparisonResultPageHelper_PropertiesDidNotMatch;
	/** The multiple property not found tooltip label*/
	public static String ComparisonResultPageHelper_PropertiesNotFound;
	/** ResultPage Name*/
	public static String ConfigCompareResultsPage_TabName;
	/** Result Job Name*/
	public static String ConfigCompareResultsPage_CLOSE_RESULTS_PAGE_JOB_LABEL;
	/** The not available label */
    public static String ConfigCompareResultsPage_NotAvailable;
    /** The missing datasource label */
    public static String ConfigCompareResultsPage_MissingDatasource;
	/** The comparison Generate script */
    public static String ConfigCompareResultsPage_GenerateScriptsLabel;
    /** Resolution view title */
    public static String ConfigCompareResultsPage_Resolution;
	/** The name label */
	public static String ComparisonResultColumnType_PROPERTY_LABEL;
	/** The source label */
	public static String ComparisonResultColumnType_SOURCE_LABEL;
	/** The operation label */
	public static String ComparisonResultColumnType_OPERATATION_LABEL;
	/** The summary updating job label */
	public static String ConfigResultsSummaryController_UpdateSummary;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private constructor to prevent instantiation.
	 */
	private Messages() {}
}
