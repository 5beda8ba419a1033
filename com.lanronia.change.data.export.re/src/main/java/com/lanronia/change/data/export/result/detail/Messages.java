/*
 * Holds localized strings as public static fields, which Eclipse NLS fills from the messages
 * properties bundle when the class is first loaded, matching each field to the bundle key of the
 * same name. The XML exporter uses its DataResultDetailXMLExporter_ values as element and
 * attribute names. ResultDetailIterator uses its ResultDetailIterator_ values either as
 * MessageFormat patterns or as plain header cells.
 */
package com.lanronia.change.data.export.result.detail;

import org.eclipse.osgi.util.NLS;

/**
 * Only static fields are used; the private constructor below keeps the class from being
 * instantiated.
 */
public class Messages extends NLS {
    /**
     * Base name of the properties bundle that NLS loads; moving or renaming the properties file
     * requires changing this value.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.data.export.result.detail.messages"; //$NON-NLS-1$

    /**
     * Each field name must equal a key in the bundle, so renaming a field without renaming its key
     * leaves that field without its intended text.
     */
    public static String DataResultDetailCSVExporter_FileName;
    public static String DataResultDetailPDFExporter_DATA_COMPARISON_REPORT;
    /**
     * These values become XML element and attribute names, so they must be valid XML names for the
     * exported document to be well-formed.
     */
    public static String DataResultDetailXMLExporter_ComparisonResultElement;
    public static String DataResultDetailXMLExporter_ComparisonTime;
    public static String DataResultDetailXMLExporter_ElapsedTime;
    public static String DataResultDetailXMLExporter_JobId;
    public static String DataResultDetailXMLExporter_JobName;
    public static String DataResultDetailXMLExporter_Owner;
    public static String DataResultDetailXMLExporter_RootElement;
    public static String DataResultDetailXMLExporter_Name;
    public static String DataResultDetailPDFExporter_FileName;
    public static String DataResultDetailHTMLExporter_FileName;
    public static String DataResultDetailRTFExporter_FileName;
    public static String DataResultDetailXMLExporter_FileName;
    public static String DataResultDetailXMLExporter_ColumnElement;
    public static String DataResultDetailXMLExporter_DatabaseElement;
    public static String DataResultDetailXMLExporter_DifferentValues;
    public static String DataResultDetailXMLExporter_MatchedValues;
    public static String DataResultDetailXMLExporter_RecordElement;
    public static String DataResultDetailXMLExporter_RecordNumber;
    public static String DataResultDetailXMLExporter_RecordsElement;
    public static String DataResultDetailXMLExporter_ColumnName;
    public static String DataResultDetailXMLExporter_ColumnValue;
    public static String DataResultDetailXMLExporter_SourceElement;
    public static String DataResultDetailXMLExporter_TableElement;
    public static String DataResultDetailXMLExporter_TargetElement;
    public static String DataResultDetailXMLExporter_ValuesInSource;
    public static String DataResultDetailXMLExporter_ValuesInTarget;
    /**
     * Texts for the Jasper exporter, kept in the same bundle.
     */
    public static String DataResultDetailJasperExporter_OnlyIn;
    public static String DataResultDetailJasperExporter_TableName;
    public static String DataResultDetailJasperExporter_RowNo;
    public static String DataResultDetailJasperExporter_ColumnName;
    public static String DataResultDetailJasperExporter_DatabaseName;
    /**
     * These values are MessageFormat patterns. JobName, Project, JobHost, StartTime, ElapsedTime,
     * SourceName, TargetName and User take one argument, Platform takes two (server type and
     * version), and Tables takes six. A lone apostrophe in a pattern quotes the rest of it and
     * hides the placeholders that follow.
     */
    public static String ResultDetailIterator_ComparisonDatasources;
    public static String ResultDetailIterator_ElapsedTime;
    public static String ResultDetailIterator_JobHost;
    public static String ResultDetailIterator_JobName;
    public static String ResultDetailIterator_Platform;
    /**
     * Port and RecordNumber receive an Integer argument.
     */
    public static String ResultDetailIterator_Port;
    public static String ResultDetailIterator_Project;
    public static String ResultDetailIterator_RecordNumber;
    /**
     * The four column headings are added as they are, without MessageFormat, so any braces or
     * quotes appear literally.
     */
    public static String ResultDetailIterator_SourceColumnName;
    public static String ResultDetailIterator_SourceColumnValue;
    public static String ResultDetailIterator_Tables;
    public static String ResultDetailIterator_SourceName;
    public static String ResultDetailIterator_StartTime;
    public static String ResultDetailIterator_TargetColumnName;
    public static String ResultDetailIterator_TargetColumnValue;
    public static String ResultDetailIterator_Source;
    public static String ResultDetailIterator_Target;
    /**
     * Header cells for the summary row, added as plain text in the same order as the counts in
     * doResultDetails.
     */
    public static String ResultDetailIterator_Matched;
    public static String ResultDetailIterator_NotMatched;
    public static String ResultDetailIterator_OnlyInSource;
    public static String ResultDetailIterator_OnlyInTarget;
    public static String DataResultDetailJasperExporter_FailedToLoad;
    public static String DataResultDetailJasperExporter_FailedToBuild;
    public static String ResultDetailIterator_TargetName;
    public static String ResultDetailIterator_User;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the class is never instantiated.
     */
    private Messages() {
    }
}
