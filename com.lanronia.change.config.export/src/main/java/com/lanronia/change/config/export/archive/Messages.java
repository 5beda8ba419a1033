/*
 * Holds the localized strings for configuration archive exports. They are loaded once, when the
 * class is initialized, from the archive messages bundle through Eclipse NLS. NLS assigns each
 * public static String field the bundle value whose key equals the field's name. Renaming a field
 * without renaming its key in the bundle leaves that field without its text.
 */
package com.lanronia.change.config.export.archive;

import org.eclipse.osgi.util.NLS;

/**
 * Configuration archive export messages.
 */
public final class Messages extends NLS {
	/** bundle name. */
	private static final String BUNDLE_NAME = "com.lanronia.change.config.export.archive.messages"; //$NON-NLS-1$

	/** Configuration archive CSV file name. */
	public static String ArchiveCSVExporter_FileName;

	/** Configuration archive detail headers. */
	public static String ArchiveIterator_ElapsedTime;
	/**
	 * These header labels label the fields of an archive detail; they belong with
	 * ArchiveIterator_ElapsedTime above.
	 */
	public static String ArchiveIterator_Host;
	public static String ArchiveIterator_JobName;
	public static String ArchiveIterator_NoResult;
	public static String ArchiveIterator_Platform;
	public static String ArchiveIterator_Port;
	public static String ArchiveIterator_Project;
	public static String ArchiveIterator_Property;
	public static String ArchiveIterator_SourceName;
	public static String ArchiveIterator_StartTime;
	public static String ArchiveIterator_User;
	public static String ArchiveIterator_Value;

	/**
	 * Report title and labels for the Jasper-based archive report.
	 */
	public static String ArchiveJasperExporter_CONFIG_ARCHIVE_REPORT;
	public static String ArchiveJasperExporter_Core_Sql_Properties;
	public static String ArchiveJasperExporter_UnsavedVersionLabel;

	/** Configuration archive detail XML tags. */
	public static String ArchiveXMLExporter_ARCHIVE_VERSION;
	public static String ArchiveXMLExporter_ElapsedTime;
	public static String ArchiveXMLExporter_TagConfigArchive;
	public static String ArchiveXMLExporter_TagDate;
	public static String ArchiveXMLExporter_TagId;
	public static String ArchiveXMLExporter_TagJobId;
	public static String ArchiveXMLExporter_TagJobName;
	public static String ArchiveXMLExporter_TagName;
	public static String ArchiveXMLExporter_TagProperty;
	public static String ArchiveXMLExporter_TagPropertyGroup;
	public static String ArchiveXMLExporter_TagValue;
	public static String ArchiveXMLExporter_TagVersion;
	/**
	 * File-name patterns for each output format, grouped with the XML tags above.
	 */
	public static String ArchiveHTMLExporter_FileName;
	public static String ArchiveRTFExporter_FileName;
	public static String ArchivePDFExporter_FileName;
	public static String ArchiveXMLExporter_FileName;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Locale-specific export string resource bundle.
	 */
	private Messages() {
	}
}
