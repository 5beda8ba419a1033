/*
 * Holds the localized strings of the selection list wizard pages. When the class is first loaded,
 * the static block has NLS fill each public static String field from the bundle entry whose key
 * equals the field name. Adding a string therefore means adding both a field here and a key of the
 * same name in the bundle. The private constructor prevents instances.
 */
package com.lanronia.change.masker.ui.wizards.selectionlist;

import org.eclipse.osgi.util.NLS;

/**
 * Messages for the selection list wizard. The messages are taken from <code>messages</code>
 */
public final class Messages extends NLS {
	/**
	 * The base name of the properties bundle that the fields are read from.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.masker.ui.wizards.selectionlist.messages"; //$NON-NLS-1$

	public static String Name_Col;
	public static String Datatype_Col;
	public static String JDBCPage_Title;
	public static String JDBCPage_Description;
	public static String Datasource_Label;
	public static String New_Source;
	public static String Error_SelectColumn;
	public static String FlatFileDataSource;
	public static String NewFlatFileSource;
	public static String XMLFileDataSource;
	public static String NewXMLFileSource;
	public static String Wizard_Title;
	public static String GeneralPage_Title;
	public static String GeneralPage_Description;
	public static String Name_Label;
	public static String Description_Label;
	public static String FlatFile_Option;
	public static String XML_Option;
	public static String Regex_Option;
	public static String Error_NameMissing;
	public static String Error_RegexMissing;
	public static String DataTypesPage_Title;
	public static String DataTypesPage_Description;
	public static String ValidDataTypes_Label;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
