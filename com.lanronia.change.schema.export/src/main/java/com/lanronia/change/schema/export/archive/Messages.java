/*
 * Holds the localized strings for the archive export classes. NLS fills them from the messages
 * bundle when the class is first loaded, matching each public static field by name to a key of
 * that bundle.
 */
package com.lanronia.change.schema.export.archive;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    /**
     * Base name of the properties bundle; the NLS runtime looks up locale variants of it.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.export.archive.messages"; //$NON-NLS-1$

    /**
     * File-name patterns are passed to MessageFormat with a formatted timestamp as argument zero,
     * as SchemaArchiveCSVExporter does with its own key.
     */
    public static String AbstractArchiveExporter_FileName;

    public static String ArchiveReportResultBuilder_CouldNotExtract;

    public static String SchemaArchiveCSVExporter_FileName;

    public static String SchemaArchiveHtmlExporter_FileName;

    public static String SchemaArchivePDFExporter_FileName;

    public static String SchemaArchiveRtfExporter_FileName;

    /**
     * Row texts for SchemaArchiveIterator. Overview and source labels are MessageFormat patterns
     * taking one argument. Catalog, TypeLabel, NumberOfArchivedObjectLabel and the four group
     * labels are written into heading rows as they stand.
     */
    public static String SchemaArchiveIterator_CapturedVersionLabel;

    public static String SchemaArchiveIterator_Catalog;

    public static String SchemaArchiveIterator_DatasourceLabel;

    public static String SchemaArchiveIterator_DLLGroupLabel;

    public static String SchemaArchiveIterator_ElapsedTimeLabel;

    public static String SchemaArchiveIterator_ExtractForLabel;

    public static String SchemaArchiveIterator_HostLabel;

    public static String SchemaArchiveIterator_NameGroupLabel;

    public static String SchemaArchiveIterator_NameLabel;

    public static String SchemaArchiveIterator_NotesLabel;

    public static String SchemaArchiveIterator_NumberOfArchivedObjectLabel;

    public static String SchemaArchiveIterator_PlatformLabel;

    public static String SchemaArchiveIterator_PortLabel;

    public static String SchemaArchiveIterator_Project;

    public static String SchemaArchiveIterator_StartTimeLabel;

    public static String SchemaArchiveIterator_TypeGroupLabel;

    public static String SchemaArchiveIterator_TypeLabel;

    public static String SchemaArchiveIterator_UserLabel;

    /**
     * Renaming any field here also requires renaming the matching bundle key, because the binding
     * is purely by name.
     */
    public static String SchemaArchiveJobInfo_SCHEMA_ARCHIVE_REPORT;

    public static String SchemaArchiveXMLExporter_Archive;

    public static String SchemaArchiveXMLExporter_ARCHIVE_VERSION;

    public static String SchemaArchiveXMLExporter_Catalog;

    public static String SchemaArchiveXMLExporter_Count;

    public static String SchemaArchiveXMLExporter_Datasource;

    public static String SchemaArchiveXMLExporter_Elapsedtime;

    public static String SchemaArchiveXMLExporter_Extract;

    public static String SchemaArchiveXMLExporter_Host;

    public static String SchemaArchiveXMLExporter_HostInstance;

    public static String SchemaArchiveXMLExporter_Name;

    public static String SchemaArchiveXMLExporter_Notes;

    public static String SchemaArchiveXMLExporter_Platform;

    public static String SchemaArchiveXMLExporter_Port;

    public static String SchemaArchiveXMLExporter_Results;

    public static String SchemaArchiveXMLExporter_SchemaArchive;

    public static String SchemaArchiveXMLExporter_StartTime;

    public static String SchemaArchiveXMLExporter_Type;

    public static String SchemaArchiveXMLExporter_User;

    public static String SchemaArchiveXMLExporter_Version;

    public static String ServerObjectsPopulator_ServerObjects;

    /**
     * The static block runs before any field can be read. A field whose key is absent from the
     * bundle gets a missing-message text from NLS instead of staying null.
     */
    static
    {
        // initialize resource bundle
        NLS.initializeMessages( BUNDLE_NAME, Messages.class );
    }

    /**
     * Private constructor: the class only holds static fields and is never instantiated.
     */
    private Messages()
    {
    }
}
