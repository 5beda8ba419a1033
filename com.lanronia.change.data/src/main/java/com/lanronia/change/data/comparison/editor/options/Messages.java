/*
 * Holds localized texts for the comparison options page as static strings. NLS fills them when the
 * class loads, matching each field name to a key in the bundle named by BUNDLE_NAME.
 */
package com.lanronia.change.data.comparison.editor.options;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {	
	/**
	 * Bundle base name looked up on the classpath, so moving the properties file means changing
	 * it. The NON-NLS marker tells Eclipse tooling not to flag this literal for translation.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.data.comparison.editor.options.messages"; //$NON-NLS-1$
	
	/**
	 * Numbered fields are filled the same way as named ones. A field's name must equal its key in
	 * the bundle, so renaming one without the other leaves the field without its text.
	 */
	public static String OptionsPage_0;
	public static String OptionsPage_1;
	public static String OptionsPage_10;
	public static String OptionsPage_11;
	public static String OptionsPage_12;
	public static String OptionsPage_13;
	public static String OptionsPage_14;
	public static String OptionsPage_15;
	public static String OptionsPage_16;
	public static String OptionsPage_17;
	public static String OptionsPage_18;
	public static String OptionsPage_19;
	public static String OptionsPage_2;
	public static String OptionsPage_20;
	public static String OptionsPage_21;
	public static String OptionsPage_3;
	public static String OptionsPage_4;
	public static String OptionsPage_5;
	public static String OptionsPage_6;
	public static String OptionsPage_7;
	public static String OptionsPage_8;
	public static String OptionsPage_9;
	
	public static String OptionsPage_AutoSyncDescription;
	public static String OptionsPage_AutoSyncTitle;
	public static String OptionsPage_AutoSyncToolTip;
	
	public static String OptionsPage_ComputedColumnsSummary;
	public static String OptionsPage_ComputedColumnsTitle;
	
	public static String OptionsPage_EnableIdentityModificationsDescription;
	public static String OptionsPage_EnableIdentityModificationsTitle;
	
	public static String OptionsPage_ExtractDDLDescription;
	public static String OptionsPage_ExtractDDLTitle;
	
	public static String OptionsPage_IncludeViewsSummary;
	public static String OptionsPage_IncludeViewsTitle;
	
	public static String OptionsPage_InstructionMessage;
	
	public static String OptionsPage_Make_These_values_defaults;
	
	public static String OptionsPage_Option_DropForeignKeysDescription;
	public static String OptionsPage_Option_DropForeignKeysTitle;
	
	public static String OptionsPage_Option_WrapInTransactionDescription;
	public static String OptionsPage_OptionWrapInTransactionTitle;
	
	public static String OptionsPage_ResolutionSectionTitle;
	
	public static String OptionsPage_Restore_Defaults;
	
	public static String OptionsPage_OptionLongDataTypesTitle;
	public static String OptionsPage_Option_LongDataTypesDescription;
	
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor keeps the class from being instantiated; only its static fields are
	 * used.
	 */
	private Messages() {}
}
