/*
 * Holds the translatable report texts as public static strings that Eclipse NLS fills from a
 * properties bundle the first time the class is loaded. Each field's name is its lookup key in the
 * bundle named by BUNDLE_NAME, so a field and its key must be renamed together. Callers read the
 * fields directly, and the private constructor keeps the class from being instantiated.
 */
package com.lanronia.change.masker.dataset.editor.report;

import org.eclipse.osgi.util.NLS;

/**
 * Utility class for displaying translatable messages.
 * 
 */
public class Messages
    extends NLS
{
	/**
	 * {@value} the found bundle name 
	 */
	private static final String	BUNDLE_NAME	= "com.lanronia.change.masker.dataset.editor.report.messages"; //$NON-NLS-1$
	
	/**
	 * These fields must stay public, static and non-final, because NLS assigns them by reflection;
	 * a field whose key is absent from the bundle is set to a marker text naming the missing
	 * message rather than left null.
	 */
	public static String	DataMaskerPDFExporter_DATA_MASKING_JOB;
	public static String	DataMaskerResultIterator_Project;
	public static String	DataMaskerXMLExporter_ElapsedTime;
	
	public static String	DataResultIterator_DS_Duration;
	public static String	DataResultIterator_DS_Name;
	public static String	DataResultIterator_DS_Platform;
	public static String	DataResultIterator_DS_Port;
	public static String	DataResultIterator_DS_Source;
	public static String	DataResultIterator_DS_Target;
	public static String	DataResultIterator_DS_Time;
	public static String	DataResultIterator_DS_User;
	public static String	DataResultIterator_Host;
	public static String	DataResultIterator_Databases;
	public static String	DataResultIterator_Source;
	public static String	DataResultIterator_Target;
	
	public static String	DataResultIterator_Matched;
	public static String	DataResultIterator_NotMatched;
	public static String	DataResultIterator_OnlyInSource;
	public static String	DataResultIterator_OnlyInTarget;
	public static String	DataResultIterator_VS;
	public static String	DataResultIterator_VS1;
	public static String	DataResultIterator_DS_Type;
	
	public static String	DataResultIterator_DS_Protocol;
	
	public static String	DataMaskerXMLExporter_MaskerIndex;
	public static String	DataMaskerXMLExporter_MaskerResultElement;
	public static String	DataMaskerXMLExporter_MaskerTime;
	
	public static String	DataMaskerXMLExporter_DetailElement;
	public static String	DataMaskerXMLExporter_DetailsElement;
	public static String	DataMaskerXMLExporter_Different;
	public static String	DataMaskerXMLExporter_JobId;
	public static String	DataMaskerXMLExporter_Matched;
	public static String	DataMaskerXMLExporter_MatchedRows;
	public static String	DataMaskerXMLExporter_OnlyInTarget;
	public static String	DataMaskerXMLExporter_OnlyInSource;
	
	public static String	DataMaskerXMLExporter_Progress;
	public static String	DataMaskerXMLExporter_ResultsElement;
	public static String	DataMaskerXMLExporter_RootElement;
	public static String	DataMaskerXMLExporter_RowElement;
	public static String	DataMaskerXMLExporter_SourceDatabase;
	public static String	DataMaskerXMLExporter_SourceElement;
	public static String	DataMaskerXMLExporter_Name;
	public static String	DataMaskerXMLExporter_Type;
	
	public static String	DataMaskerXMLExporter_TargetDatabase;
	public static String	DataMaskerXMLExporter_TargetElement;
	public static String	DataMaskerXMLExporter_UnmatchedRows;
	
	public static String	DataMaskerXMLExporter_NoTables;
	public static String	DataMaskerXMLExporter_SourceTableName;
	public static String	DataMaskerXMLExporter_TargetTableName;
	
	public static String	DataMaskerXMLExporter_StartTime;
	public static String	DataMaskerXMLExporter_Status;
	
	public static String	DataMaskerXMLExporter_Host;
	
	public static String	DataMaskerXMLExporter_Platform;
	
	public static String	DataMaskerXMLExporter_Port;
	public static String	DataMaskerXMLExporter_User;
	
	public static String	DataMaskerXMLExporter_Protocol;
	
	public static String	DatabaseRow_Match;
	public static String	DatabaseRow_Cancelled;
	public static String	DatabaseRow_Done;
	public static String	DatabaseRow_Failed;
	
	public static String	MaskerResultJasperExporter_Matched;
	public static String	MaskerResultJasperExporter_Not_Matched;
	public static String	MaskerResultJasperExporter_Row;
	public static String	MaskerResultJasperExporter_Rows;
	
	public static String	DataMaskerCSVExporter_FileName;
	public static String	DataMaskerPDFExporter_FileName;
	public static String	DataMaskerHTMLExporter_FileName;
	public static String	DataMaskerRTFExporter_FileName;
	public static String	DataMaskerXMLExporter_FileName;
	
	public static String	DataResultJasperExporter_FailedToLoad;
	public static String	SubreportDataSource_Source;
	public static String	SubreportDataSource_Target;
	public static String	DataResultJasperExporter_FailedToBuild;
	/**
	 * Keys are matched case-sensitively, so this mixed-case name needs an identically spelled
	 * entry in the properties file.
	 */
	public static String	DATA_Masker_Report;

	/**
	 * These five are the column headers of the report tables: TableRowsModel returns all five for
	 * its columns, and TableRowModel uses Status, StartTime and ElapsedTime for columns 2 to 4.
	 */
	public static String  MaskerIterator_SourceTableName;
	public static String  MaskerIterator_TargetTableName;
	public static String  MaskerIterator_StartTime;
	public static String  MaskerIterator_ElapsedTime;
	public static String  MaskerIterator_Status;
	
	public static String  Number_OfTables_Extracted;
	public static String  OVERVIEW_TITLE;
	
	public static String Masked_DataSource_Type ;
	public static String Live_Database_Type;
	
	/**
	 * The static initializer runs once, on first access to any field, so every field already holds
	 * its bundle text before a caller reads it; the default locale at that moment decides which
	 * properties variant is loaded.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	/**
	 * Class constructor.
	 */
	private Messages()
	{
	}
}
