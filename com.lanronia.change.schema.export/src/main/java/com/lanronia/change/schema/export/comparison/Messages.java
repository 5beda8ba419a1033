/*
 * Exposes localized strings for the comparison exporters as public static fields that Eclipse NLS
 * fills from a properties bundle when the class is first loaded. Callers read the fields directly,
 * and patterns among them are filled with MessageFormat, as the default file name is.
 */
package com.lanronia.change.schema.export.comparison;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Fully qualified base name, so the bundle resolves to a messages properties file in this
	 * package, along with any locale-suffixed variants of it.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.export.comparison.messages"; //$NON-NLS-1$
	/**
	 * Formatted by AbstractComparisonExporter with argument 0 the execution-time stamp and
	 * argument 1 the lowercased output type, so this pattern decides where each appears in the
	 * file name.
	 */
	public static String AbstractComparisonExporter_FileName;
	/**
	 * Each field's name is the key looked up in the bundle, so renaming a field without renaming
	 * its key leaves it holding an NLS missing-message placeholder instead of the translated text.
	 */
	public static String ComparisonResultJasperExporter_FailedToLoad;
	/**
	 * Fields sharing the SchemaCompareIterator_ prefix form one key group; their order here has no
	 * effect, since NLS matches by name alone.
	 */
	public static String SchemaCompareIterator_Action;
	public static String SchemaCompareIterator_ComparedItems;
	public static String SchemaCompareIterator_DatasourceHost;
	public static String SchemaCompareIterator_DatasourceName;
	public static String SchemaCompareIterator_ElapsedTime;
	public static String SchemaCompareIterator_JobStatus;
	public static String SchemaCompareIterator_Matched;
	public static String SchemaCompareIterator_Name;
	public static String SchemaCompareIterator_NotMatched;
	public static String SchemaCompareIterator_NotOnSource;
	public static String SchemaCompareIterator_NotOnTarget;
	public static String SchemaCompareIterator_OnlyInSource;
	public static String SchemaCompareIterator_OnlyInTarget;
	public static String SchemaCompareIterator_OnSource;
	public static String SchemaCompareIterator_OnTarget;
	public static String SchemaCompareIterator_Platform;
	public static String SchemaCompareIterator_Port;
	public static String SchemaCompareIterator_Project;
	public static String SchemaCompareIterator_Source;
	public static String SchemaCompareIterator_SourceDDL;
	public static String SchemaCompareIterator_StartTime;
	public static String SchemaCompareIterator_SYNC_ERRORS;
	public static String SchemaCompareIterator_SYNC_FAIL;
	public static String SchemaCompareIterator_SYNC_FAILURES;
	public static String SchemaCompareIterator_SYNC_NO_ERRORS;
	public static String SchemaCompareIterator_SYNC_OK;
	public static String SchemaCompareIterator_SYNC_OUTCOME;
	public static String SchemaCompareIterator_SyncDDL;
	public static String SchemaCompareIterator_Target;
	public static String SchemaCompareIterator_TargetDDL;
	public static String SchemaCompareIterator_Type;
	public static String SchemaCompareIterator_User;
	public static String SchemaCompareIterator_Version;
	public static String SchemaCompareIterator_CreationDateVersion;
	public static String SchemaCompareJobInfo_SCHEMA_COMPARISON_JOB;
	/**
	 * NLS assigns these fields reflectively, so they must stay public, static and not final for
	 * the bundle values to reach them.
	 */
	public static String SchemaComparisonHtmlExporter_FileName;
	public static String SchemaComparisonPDFExporter_FileName;
	public static String SchemaComparisonRtfExporter_FileName;
	public static String SchemaComparisonCSVExporter_FileName;
	/**
	 * Adding a key to the SchemaComparisonXMLExporter_ group, or any other, means adding both a
	 * field here and an entry in the bundle.
	 */
	public static String SchemaComparisonXMLExporter_CATALOG;
	public static String SchemaComparisonXMLExporter_CompareIndex;
	public static String SchemaComparisonXMLExporter_DatasourceElement;
	public static String SchemaComparisonXMLExporter_DatasourceHost;
	public static String SchemaComparisonXMLExporter_DatasourceName;
	public static String SchemaComparisonXMLExporter_DatasourcePlatform;
	public static String SchemaComparisonXMLExporter_DatasourcePort;
	public static String SchemaComparisonXMLExporter_DatasourceUser;
	public static String SchemaComparisonXMLExporter_ElapsedTime;
	public static String SchemaComparisonXMLExporter_JobHost;
	public static String SchemaComparisonXMLExporter_JobName;
	public static String SchemaComparisonXMLExporter_JobNotes;
	public static String SchemaComparisonXMLExporter_JobStatus;
	public static String SchemaComparisonXMLExporter_NoResult;
	public static String SchemaComparisonXMLExporter_ObjectAction;
	public static String SchemaComparisonXMLExporter_ObjectElement;
	public static String SchemaComparisonXMLExporter_ObjectExistance;
	public static String SchemaComparisonXMLExporter_ObjectName;
	public static String SchemaComparisonXMLExporter_RESULT;
	public static String SchemaComparisonXMLExporter_ResultElement;
	public static String SchemaComparisonXMLExporter_RootElement;
	public static String SchemaComparisonXMLExporter_SourceDDL;
	public static String SchemaComparisonXMLExporter_SourceElement;
	public static String SchemaComparisonXMLExporter_SOURCENAME;
	public static String SchemaComparisonXMLExporter_StartTime;
	public static String SchemaComparisonXMLExporter_SYNC_ERRORS_XML_KEY;
	public static String SchemaComparisonXMLExporter_SYNC_OUTCOME_XML_KEY;
	public static String SchemaComparisonXMLExporter_SyncScript;
	public static String SchemaComparisonXMLExporter_TARGET;
	public static String SchemaComparisonXMLExporter_TargetDDl;
	public static String SchemaComparisonXMLExporter_TargetElement;
	public static String SchemaComparisonXMLExporter_TARGETNAME;
	public static String SchemaComparisonXMLExporter_Version;
	public static String SchemaFactoryReportJobSource_CreateAndUseNewVersion;
	public static String SchemaFactoryReportJobSource_MostRecentVersion;
	public static String SchemaFactoryReportJobSource_SecondMostRecentVersion;
	public static String SchemaFactoryReportJobSource_UNSAVED_VERSION;
	public static String SchemaCompareExporter_DateFormat;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is never instantiated; all access goes through the static fields filled
	 * by the static initializer.
	 */
	private Messages() {
	}
}
