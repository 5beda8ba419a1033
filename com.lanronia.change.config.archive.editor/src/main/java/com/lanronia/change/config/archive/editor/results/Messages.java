/*
 * Holds the localized strings for the archive results page and its tree table model. When the
 * class loads, the static block has NLS fill each public static String field from the messages
 * bundle entry whose key matches the field name.
 */
package com.lanronia.change.config.archive.editor.results;

import org.eclipse.osgi.util.NLS;

/**
 * The Class Messages.
 */
public final class Messages extends NLS 
{
	/**
	 * Base name of the properties bundle; changing it, or moving the bundle, stops these fields
	 * from receiving their translated text.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.config.archive.editor.results.messages"; //$NON-NLS-1$

	/**
	 * Each field name must match a bundle key exactly, since NLS pairs fields with keys by name.
	 */
	public static String AbstractArchiveTreeTableModel_DescriptionColumn;

	public static String AbstractArchiveTreeTableModel_NameColumn;

	public static String AbstractArchiveTreeTableModel_OperationColumn;

	public static String AbstractArchiveTreeTableModel_ValueColumn;

	public static String ArchivePropertyGroupRow_0;

	public static String ConfigArchivePage_ArchiveJasperReport;
	
	public static String ConfigArchivePage_ArchiveJobLabel;

	/**
	 * Passed to Messages.bind with the version number as the only argument, so a {0} in the text
	 * takes that number.
	 */
	public static String ConfigArchivePage_ArchiveJobVersionNumber;

	public static String ConfigArchivePage_ArchiveResultsSectionLabel;
	
	public static String ConfigArchivePage_ExportVersionLabel;

	/**
	 * Used for any property count other than exactly one, zero included, and bound with that
	 * count.
	 */
	public static String ConfigArchivePage_MultiPropLabel;
	
	/**
	 * Shown in the error dialog when modelChanged finds an archive with no properties.
	 */
	public static String ConfigArchivePage_NoPermissionsError;

	public static String ConfigArchivePage_NoResults;

	public static String ConfigArchivePage_SinglePropLabel;

	public static String ConfigArchivePage_SourceLabel;

	public static String ConfigArchivePage_UpdatingArchiveVersionIsNull;

	public static String ConfigArchivePage_ArchiveJobVersionUnsaved;

	public static String ConfigArchivePage_ConfigSummaryLabel;

	public static String ConfigArchivePage_ViewReport;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Prevent class instantiation.
	 */
	private Messages() {
	}
}
