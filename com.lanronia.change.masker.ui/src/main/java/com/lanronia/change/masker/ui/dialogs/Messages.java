/*
 * Holds the localized UI strings for the dialogs in this package. The static initializer binds
 * each public static String field to the bundle key with the same name, so renaming a field also
 * means renaming its key in the properties file. Eclipse NLS gives a field without a matching key
 * a placeholder message instead of leaving it null.
 */
package com.lanronia.change.masker.ui.dialogs;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

	/**
	 * Base name of the properties file, messages.properties in this package, plus any locale
	 * variants NLS finds.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.masker.ui.dialogs.messages"; //$NON-NLS-1$

	/**
	 * Private because the class only serves its static fields.
	 */
	private Messages() {
	}

	public static String label_columnname;
	public static String label_operator;
	public static String title_whereclause;
	public static String PreviewMaskedData;	
	public static String label_Name;	
	public static String label_UserSpecifiedList;	
	public static String label_Location;	
	public static String label_SpecifyDatasourceColumn;	
	public static String label_FFXMLColumn;	
	public static String label_DatabaseColumn;	
	public static String label_source;	
	public static String label_Database;	
	public static String label_column;	
	public static String label_table;	
	public static String title_newSelectionList;	
	public static String title_MaskingRule;
	public static String label_MaskingRule;
	public static String label_description;
	public static String group_parameters;
	public static String group_options;
	public static String error_requiredParameter;
	public static String DSSelectionDialog_Text;
	public static String DSSelectionDialog_Title;
	public static String DSSelectionDialog_Name;
	public static String DSSelectionDialog_Type;
	public static String DSSelectionDialog_HostName;
	public static String DSSelectionDialog_NewDS;
	public static String SelectionListDialog_Text;
	public static String SelectionListDialog_Title; 
	public static String SelectionListDialog_Name;
	public static String SelectionListDialog_Desc;
	public static String SelectionListDialog_Host;	
	public static String SelectionListDialog_NewDS;
	public static String DuplicateDialog_Title;
	public static String DuplicateDialog_Text;
	public static String ShowMaskedOnly_Label;
	public static String RowsToShow_Label;
	

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
