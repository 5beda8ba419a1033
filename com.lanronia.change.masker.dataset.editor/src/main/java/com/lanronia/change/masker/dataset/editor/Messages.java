/*
 * Holds the localized strings for the dataset editor. The static initializer loads the bundle
 * named by BUNDLE_NAME and assigns each public static String field the property whose key equals
 * the field's name. A field and its key must therefore be renamed together, or the field no longer
 * receives its text. Callers read the fields directly once the class is initialized.
 */
package com.lanronia.change.masker.dataset.editor;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	/**
	 * Base name of the properties bundle, resolved within this package together with its locale
	 * variants.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.masker.dataset.editor.messages"; //$NON-NLS-1$

	// PublishPage label keys
	public static String PublishPage_Title;
	public static String PublishPage_OVERVIEW_TITLE_LABEL;
	public static String PublishPage_MAPPING_TITLE_LABEL;
	public static String PublishPage_INFO_SECTION_LABEL;
	public static String PublishPage_NAME_LABEL;
	public static String PublishPage_DESCRIPTION_LABEL;

	public static String PublishPage_DATASOURCE_SECTION_NAME;
	public static String PublishPage_DATASOURCE_DESCRIPTION;

	public static String PublishPage_NAME_PROPERTY;
	public static String PublishPage_TYPE_PROPERTY;
	public static String PublishPage_HOST_PROPERTY;

	public static String PublishPage_Datasource_LABEL;
	public static String PublishPage_TargetDatasource_LABEL;
	public static String PublishPage_Database_LABEL;
	public static String PublishPage_Table_LABEL;
	public static String PublishPage_Column_LABEL;
	
	public static String PublishPage_TABLENAME;
	public static String PublishPage_WHERECLAUSE;
	public static String PublishPage_PERCENTROWS;
	public static String PublishPage_ISMASKED;
	public static String PublishPage_COLUMNNAME;
	public static String PublishPage_DATATYPE;
	public static String PublishPage_MASKINGRULE;

	// DatasetOverviewPage label keys
	public static String DatasetOverviewPage_4;
	public static String DatasetOverviewPage_DetailsLabel;
	public static String DatasetOverviewPage_ProjectLabel;

	// DatasetPage label keys
	public static String DatasetPage_CHANGE_SOURCE;
	public static String DatasetPage_CHANGE_TARGET;
	public static String DatasetPage_Select_TARGET;
	
	public static String DatasetPage_CHECK_ALL;
	public static String DatasetPage_UNCHECK_ALL;
	public static String DatasetPage_Select_Label;
	
	public static String PublishPage_Columns_Label;
	public static String PublishPage_Tables_LABEL;
	public static String PublishPage_SOURCE_TABLENAME;
	public static String PublishPage_TARGET_TABLENAME;
	public static String PublishPage_SOURCE_COLNAME;
	public static String PublishPage_SOURCE_DATATYPE;
	public static String PublishPage_TARGET_COLNAME;
	public static String PublishPage_TARGET_DATATYPE;
	
	// DatasetOptionsPage label keys
	public static String Target_Options;
	public static String Masking_Options;
	public static String Error_Options;
	public static String IgnoreInsertError;
	public static String IgnoreInsertErrorDesc;
	public static String DropAndCreateConstraint;
	public static String DropAndCreateConstraintDesc;
	public static String GenerateDummyValue;
	public static String GenerateDummyValueDesc;
	public static String SelectColumnsAutomatically;
	public static String SelectColumnsAutomaticallyDesc;
	public static String SaveForNextMaskingRun;
	public static String SaveForNextMaskingRunDesc;
	public static String ClearTargetTablesFirst;
	public static String ClearTargetTablesFirstDesc;

	public static String ResultsPage_TabName; 
	public static String ResultsPage_NAME; 
	public static String ResultPage_SOURCE; 
	public static String ResultPage_TARGET; 
	public static String ResultsPage_STARTTIME; 
	public static String ResultsPage_ENDTIME; 
	public static String ResultsPage_STATUS; 
	public static String ResultsPage_LOGS; 
	public static String ResultsPage_ROWS;
	public static String ResultsPage_Error;

	public static String RefreshLabel;

	public static String LoadingDatabases;
	public static String ResourceLocation;
	public static String LoadingTargetTables;
	public static String TITLE_ERROR;
	public static String TITLE_INFO;
	public static String ErrorMsg_TargetDBMissing;
	public static String DatasetPage_Select_SOURCE;
	public static String ResultsPage_Summary;
	public static String ResultsPage_Results;
	
	public static String StartTimeLabel;
	public static String ElapsedTimeLabel;
	public static String TablesExtractedLabel;
	
	public static String ResultsPage_ExportResults;
	public static String ResultsPage_ViewReport;
	public static String ResultsPage_ReportName;
	/**
	 * Used by MaskerExtractReportGenerator as the report file name stem when the job name is
	 * blank.
	 */
	public static String Data_Masker_Job;
	public static String NoPublishedDataSource;
    public static String TargetToSource;
    public static String SourceToTarget;
    /**
     * Used as a SimpleDateFormat pattern when naming report files, so it must be a valid pattern,
     * or construction throws IllegalArgumentException. Its output becomes part of a file name.
     */
    public static String MaskerExtractReportGenerator_SDF;
	
	static {
		// Runs once at class initialization, so every field is filled before any code can read it.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Prevents instances; all access goes through the static fields.
	 */
	private Messages() {
	}
}
