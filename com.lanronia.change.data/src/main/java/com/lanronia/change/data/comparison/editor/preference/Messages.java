/*
 * Holds localized texts for the general and mapping-validator preference pages. NLS fills them at
 * class load, matching each field to the bundle key of the same name.
 */
package com.lanronia.change.data.comparison.editor.preference;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS 
{
	private static final String BUNDLE_NAME = "com.lanronia.change.data.comparison.editor.preference.messages"; //$NON-NLS-1$;
	
	/**
	 * The three decision texts double as Decisions display names, which are stored and matched in
	 * the preference store, so changing them leaves earlier stored values unmatched.
	 */
	public static String GeneralDataPreferencePage_DecisionNo;
	public static String GeneralDataPreferencePage_DecisionPrompt;
	public static String GeneralDataPreferencePage_DecisionYes;
	public static String GeneralDataPreferencePage_DefaultMaskingMessage;
	public static String GeneralDataPreferencePage_DontShowAgainGroup;
	public static String GeneralDataPreferencePage_RememberedGroup;
	
	public static String MappingValidatorsPreferencePage_AutoSyncMappingValidators;
	public static String MappingValidatorsPreferencePage_ComparisonMappingValidators;
	public static String MappingValidatorsPreferencePage_pageMessage;
	
	static 
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {}
}
