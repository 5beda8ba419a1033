/*
 * Holds the localized text used by the comparison and synchronization result exporters, loaded
 * from a properties bundle when the class initializes. Eclipse NLS reads the bundle once and
 * writes each entry into the public static String field whose name matches its key, so callers
 * just read a field such as Messages.DatabaseRow_Done. The fields stay null until the static block
 * below runs, which happens on first use of the class.
 */
package com.lanronia.change.data.export.result.overview;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * NLS resolves this base name to messages.properties in the same package, plus locale variants
	 * such as messages_de.properties; the NON-NLS marker tells Eclipse tooling not to externalize
	 * this literal itself.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.data.export.result.overview.messages"; //$NON-NLS-1$
	/**
	 * Each field name must equal a key in the bundle exactly; renaming a field without renaming
	 * its key leaves NLS with no value for it, and it then reports a missing-message text instead
	 * of the translation.
	 */
	public static String DataComparisonPDFExporter_DATA_COMPARISON_SUMMARY;
	public static String DataComparisonXMLExporter_ElapsedTime;
	public static String DataComparisonXMLExporter_JobName;
	public static String DataComparisonXMLExporter_source_table_name;
	public static String DataComparisonXMLExporter_target_table_name;
	public static String DataResultIterator_DS_Duration;
	public static String DataResultIterator_DS_Name;
	public static String DataResultIterator_DS_Platform;
	public static String DataResultIterator_DS_Port;
	public static String DataResultIterator_DS_Source;
	public static String DataResultIterator_DS_Target;
	public static String DataResultIterator_DS_Time;
	public static String DataResultIterator_DS_User;
	public static String DataResultIterator_Host;
	public static String DataResultIterator_Source;
	public static String DataResultIterator_Target;
	public static String DataResultIterator_Compared;
	public static String DataResultIterator_Matched;
	public static String DataResultIterator_NotMatched;
	public static String DataResultIterator_OnlyInSource;
	public static String DataResultIterator_OnlyInTarget;
	public static String DataResultIterator_VS;
	public static String DataResultIterator_VS1;
	/**
	 * Some of these values appear to serve as XML element names, so a translation would change the
	 * produced markup as well as its visible labels.
	 */
	public static String DataComparisonXMLExporter_ComparisonIndex;
	public static String DataComparisonXMLExporter_ComparisonResultElement;
	public static String DataComparisonXMLExporter_ComparisonTime;
	public static String DataComparisonXMLExporter_DetailElement;
	public static String DataComparisonXMLExporter_DetailsElement;
	public static String DataComparisonXMLExporter_Different;
	public static String DataComparisonXMLExporter_JobId;
	public static String DataComparisonXMLExporter_Matched;
	public static String DataComparisonXMLExporter_MatchedRows;
	public static String DataComparisonXMLExporter_OnlyInTarget;
	public static String DataComparisonXMLExporter_OnlyInSource;
	public static String DataComparisonXMLExporter_Progress;
	public static String DataComparisonXMLExporter_ResultsElement;
	public static String DataComparisonXMLExporter_RootElement;
	public static String DataComparisonXMLExporter_RowElement;
	public static String DataComparisonXMLExporter_SourceDatabase;
	public static String DataComparisonXMLExporter_SourceElement;
	public static String DataComparisonXMLExporter_Name;
	public static String DataComparisonXMLExporter_Type;
	public static String DataComparisonXMLExporter_TargetDatabase;
	public static String DataComparisonXMLExporter_TargetElement;
	public static String DataComparisonXMLExporter_UnmatchedRows;
	public static String DatabaseRow_Match;
	public static String DatabaseRow_Cancelled;
	public static String DatabaseRow_Done;
	public static String DatabaseRow_Failed;
	public static String DatabaseRow_NothingToCompare;
	public static String ComparisonResultJasperExporter_Matched;
	public static String ComparisonResultJasperExporter_Not_Matched;
	public static String ComparisonResultJasperExporter_Row;
	public static String ComparisonResultJasperExporter_Rows;
	public static String DataComparisonCSVExporter_FileName;
	public static String DataComparisonPDFExporter_FileName;
	public static String DataComparisonHTMLExporter_FileName;
	public static String DataComparisonRTFExporter_FileName;
	public static String DataComparisonXMLExporter_FileName;
	public static String DataResultJasperExporter_FailedToLoad;
	public static String DataSyncResultIterator_ErrorCount;
	public static String DataSyncResultIterator_RowsMoved;
	public static String DataSyncResultIterator_SyncVS;
	public static String DataSyncXMLExporter_ErrorCount;
	public static String DataSyncXMLExporter_RowsMoved;
	public static String SubreportDataSource_Source;
	public static String SubreportDataSource_Target;
	/**
	 * The fields must stay public, static and non-final, because NLS assigns them by reflection
	 * during initialization.
	 */
	public static String DataResultJasperExporter_FailedToBuild;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor blocks instantiation; all access goes through the static fields.
	 */
	private Messages() {
	}
}
