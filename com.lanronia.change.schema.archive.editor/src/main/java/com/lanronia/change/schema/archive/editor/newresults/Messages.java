/*
 * Holds the localized strings for the archive results page, covering status labels, section and
 * link captions, paging controls, DDL extract labels and the filter prompt. NLS fills each public
 * static field at class load from the properties bundle entry whose key matches the field name.
 */
package com.lanronia.change.schema.archive.editor.newresults;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * Base name of the properties bundle; renaming a field here needs the same key renamed in that
	 * bundle, or the field will not get its text.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.archive.editor.newresults.messages"; //$NON-NLS-1$
	public static String ResultsPage_Unsaved;
	public static String ResultsPage_SummarySectionName;
	public static String ResultsPage_Done;
	public static String ResultsPage_Failed;
	public static String ResultsPage_ViewObjectsSummary;
	public static String ResultsPage_GenerateReport;
	public static String ResultsPage_ExtractDDLScripts;
	public static String ResultsPage_Canceled;
	public static String ResultsPage_ShowErrors;
	public static String ResultsPage_ArchiveContents;
	public static String ResultsPage_NewUnsavedVersion;
	public static String ResultsPage_Version;
	public static String ResultsPage_FirstLink;
	public static String ResultsPage_BackLink;
	public static String ResultsPage_NextLink;
	public static String ResultsPage_LastLink;
	public static String ResultsPage_PageNumberToolTip;
	public static String ResultsPage_DDLExtract;
	public static String ResultsPage_DDLDirectory;
	public static String ResultsPage_EnterFilterString;
	public static String ResultsPage_ArchiveObjectTypes;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private because the class only serves as a holder of static fields.
	 */
	private Messages() {
	}
}
