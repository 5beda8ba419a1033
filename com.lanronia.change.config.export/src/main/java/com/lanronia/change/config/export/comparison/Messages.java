/*
 * Holds the localized strings for the configuration comparison exporters. They are loaded once
 * from the comparison messages bundle through Eclipse NLS, which assigns each public static String
 * field the value whose key equals the field's name. The exporters bind the file-name patterns
 * with the fourteen-digit run timestamp as their single argument. The XML tag values become
 * element and attribute names in ComparisonXMLExporter, so editing them changes the shape of the
 * exported XML.
 */
package com.lanronia.change.config.export.comparison;

import org.eclipse.osgi.util.NLS;

/**
 * Configuration comparison export messages.
 */
public final class Messages extends NLS {
	/** bundle name. */
	private static final String BUNDLE_NAME = "com.lanronia.change.config.export.comparison.messages"; //$NON-NLS-1$

	//Common Strings
	public static String AbstractComparisonExporter_archiveType;
	/**
	 * Strings shared across the comparison output formats: the output file name, labels for the
	 * source types and the display text for each result.
	 */
	public static String AbstractComparisonExporter_ComparisonOutputFileName;
	public static String AbstractComparisonExporter_datasourceType;
	public static String AbstractComparisonExporter_ResultMatched;
	public static String AbstractComparisonExporter_ResultNotFound;
	public static String AbstractComparisonExporter_ResultUnmatched;
	public static String AbstractComparisonExporter_standardType;
	
	//CSV
	public static String ComparisonCSVExporter_FileName;

	//HTML
	public static String ComparisonHTMLExporter_FileName;

	//Jasper generic Strings
	public static String ComparisonResultJasperExporter_CONFIG_COMPARISON_REPORT;
	/**
	 * Report title and labels for the Jasper-based comparison reports.
	 */
	public static String ComparisonResultJasperExporter_CoreSqlProperties;
	
	//RTF
	public static String ComparisonRTFExporter_FileName;
	
	//XML
	public static String ComparisonXMLExporter_FileName;

	//PDF
	public static String ComparisonPDFExporter_FileName;
	
	/** Column headers */
	public static String ComparisonCSVExporter_PropertyName;
	/**
	 * Column headers for the CSV rows.
	 */
	public static String ComparisonCSVExporter_Operator;
	public static String ComparisonCSVExporter_Result;
	
	
	
	/** Configuration comparison detail XML tags. */  
	public static String ComparisonXMLExporter_0;
	/**
	 * ComparisonXMLExporter_0 names the root element. TagName is used for both the property-group
	 * name attribute and the property name attribute.
	 */
	public static String ComparisonXMLExporter_1;
	public static String ComparisonXMLExporter_2;
	public static String ComparisonXMLExporter_ElapsedTime;
	public static String ComparisonXMLExporter_TagFailed;
	public static String ComparisonXMLExporter_TagJobId;
	public static String ComparisonXMLExporter_TagName;
	public static String ComparisonXMLExporter_TagNotFound;
	public static String ComparisonXMLExporter_TagOperator;
	public static String ComparisonXMLExporter_TagPassed;
	public static String ComparisonXMLExporter_TagProperty;
	public static String ComparisonXMLExporter_TagPropertyGroup;
	public static String ComparisonXMLExporter_TagResult;
	public static String ComparisonXMLExporter_TagSource;
	public static String ComparisonXMLExporter_TagSourceValue;
	public static String ComparisonXMLExporter_TagTarget;
	public static String ComparisonXMLExporter_TagTargetValue;
	public static String ComparisonXMLExporter_TagType;
	
	/** Report column headers. */
	public static String ComparisonResultJasperExporter_Matched;
	/**
	 * Headers for the report's result and property columns.
	 */
	public static String ComparisonResultJasperExporter_Not_Found;
	public static String ComparisonResultJasperExporter_Not_Matched;
	public static String ComparisonResultJasperExporter_Properties;
	public static String ComparisonResultJasperExporter_Property;
	
	/** Comparison result detail elements */  
	public static String ResultIterator_ElapsedTime;
	/**
	 * Labels for the job, source and target details that ResultIterator writes.
	 */
	public static String ResultIterator_Host;
	public static String ResultIterator_JobName;
	public static String ResultIterator_NoResult;
	public static String ResultIterator_Platform;
	public static String ResultIterator_Port;
	public static String ResultIterator_Project;
	public static String ResultIterator_SourceName;
	public static String ResultIterator_Standard;
	public static String ResultIterator_StartTime;
	public static String ResultIterator_TargetName;
	public static String ResultIterator_User;
	public static String ResultIterator_Version;
	public static String ResultIterator_CreationDateVersion;

	
	/**
	 * Runs on first use of the class, so every field holds its bundle text before any exporter
	 * reads it.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Locale-specific export string resource bundle.
	 */
	private Messages()
	{
	}
}
