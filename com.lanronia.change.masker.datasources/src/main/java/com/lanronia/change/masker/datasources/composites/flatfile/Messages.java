/*
 * Holds the localized UI strings for the flat file composites. The static block loads the messages
 * bundle in this package and fills each public static String field from the key with the same
 * name, so renaming a field requires renaming its key; the private constructor prevents instances.
 */
package com.lanronia.change.masker.datasources.composites.flatfile;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	/**
	 * Base name of the properties bundle, resolved against the plug-in's classpath by NLS.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.masker.datasources.composites.flatfile.messages"; //$NON-NLS-1$

	public static String btn_text_insert;
	public static String btn_text_delete;
	public static String btn_text_up;
	public static String btn_text_down;

	public static String group_text_delimitedsettings;

	public static String lbl_combo_coldelimiter;

	public static String lbl_combo_rowdelimiter;

	public static String lbl_combo_textenclosure;

	public static String group_text_filesettings;

	public static String group_text_nullvalidentification;

	public static String lbl_radio_consecdelimiters;

	public static String lbl_radio_followingchar;

	public static String group_text_filepreview;

	public static String lbl_check_firstrowiscolumns;

	public static String group_text_rowspecifications;

	public static String group_text_fileviewer;
	
	public static String group_text_filepath;
	
	public static String label_dots;
	
	public static String lbl_text_encoding;
	
	public static String group_text_fileformat;
	
	public static String lbl_radio_fixedwidth;
	
	public static String lbl_radio_delimited;
	
	public static String group_text_filepreview_unstructured;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
