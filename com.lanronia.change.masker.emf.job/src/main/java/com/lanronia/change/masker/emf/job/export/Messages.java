/*
 * Holds the localized strings for the import and export wizards; when the class is first loaded,
 * NLS fills each public static String field from the key of the same name in the messages bundle.
 */
package com.lanronia.change.masker.emf.job.export;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS
{
	/**
	 * Bundle base name; the keys in its properties file must match the field names below.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.masker.emf.job.export.messages";

	public static String ExportPage_Title;
	public static String ExportPage_Description;
	public static String Import_Title;
	public static String Export_Title;
	public static String ImportPage_Title;
	public static String ImportPage_Description;
	public static String ImportLocation_Label;
	public static String ExportLocation_Label;
	public static String Browse_Label;
	public static String Name_Col;
	public static String Host_Col;
	public static String Desc_Col;
	public static String IncludeSelectionLists;
	public static String IncludeOtherSources;
	public static String OverrideFile;
	public static String ReplaceFile_Title;
	/**
	 * Confirm_FileOverride and Confirm_DatasourceOverride are filled through Messages.bind with
	 * one argument, the file name or the data source name.
	 */
	public static String Confirm_FileOverride;
	public static String ReplaceDatasource_Title;
	public static String Confirm_DatasourceOverride;
	public static String ErrorMsg_LocationNotSpecified;
	public static String ErrorMsg_NoSourceSelected;
	
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private constructor, since only the static fields are used.
	 */
	private Messages()
	{
	}
}
