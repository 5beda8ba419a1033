package com.lanronia.change.data.comparison.editor;

/**
 * Constant string keys used for preferences in the Data Comparison Editor Plugin.
 * 
 */
public final class PreferenceConstants {

	private PreferenceConstants() {
	}

	public static final String P_DB2_HIDE_DIALOG_ENABLEJAVA = "P_DB2_HIDE_DIALOG_ENABLEJAVA";
	
	/**
	 * The stored key is the string value, which differs from the constant's name.
	 */
	public static final String MASKING_DEFAULT_PROP = "MASKING_DEFAULT_APPLIED_TO_CHILDREN";

}
