/*
 * Holds the localized strings for the preferences UI. The NLS class fills each public static
 * String field from the properties bundle named by BUNDLE_NAME, matching each field name against a
 * key in that file. The static initializer runs when the class loads, so the fields are set before
 * any page reads them.
 */
package com.lanronia.change.masker.ui.preferences;

import org.eclipse.osgi.util.NLS;

/**
 * This class represents Messages from properties files using NLS 
 *
 */
public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.masker.ui.preferences.messages"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * A private constructor stops instantiation; the class is only a holder for static fields.
	 */
	private Messages() {}
	
	/**
	 * Each field name must match a key in the messages properties file exactly, or NLS cannot fill
	 * it from the bundle.
	 */
	public static String Masker_Preference_Title;
	public static String Masker_Preference_Default;
	
	public static String DataType_Label;
	public static String MaskingRule_Label;
	
	public static String Int_DataType;
	public static String Char_DataType;
	public static String Varchar_DataType;
	public static String Date_DataType;
	public static String Long_DataType;
	public static String Other_DataType;
	
	public static String Configure_Label;
	
	public static String Label_ByName;
	public static String Label_ByType;

	public static String Column_NamePattern;
	public static String Column_DataType;
	public static String Column_DataSize;
	public static String Column_MaskingRule;
	
	public static String Button_Add;
	public static String Button_Edit;
	public static String Button_Remove;
	public static String Enable_Identify_Data;
	
	public static String label_NamePattern;
	public static String title_NamePattern;
	public static String error_BlankNamePattern;
	public static String error_MaskingRulePattern;
	
	public static String title_TypePattern;
	public static String label_DataType;
	public static String label_Size;
	
	public static String title_DefaultRule;
	
	public static String ErrorMsg_NotValidType;
	

	public static String ApplyForUnmased;
	public static String OverrideMasked;
	public static String WarnOnOverride;
	public static String Masker_Preference_ButtonGroup;
	public static String Masker_Preference_PreviewGroup;
	public static String PreviewRows;
	
}
