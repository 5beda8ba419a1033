package com.lanronia.change.data.comparison.editor;

/**
 * Constants for the Data Comparison Editor
 * 
 */
public final class DataCompareEditorConstants {
	public static final String EDITOR_ID = "com.lanronia.change.data.comparisonEditor";
	
	/**
	 * Preference key that remembers the user chose to hide the auto-sync toggle notice.
	 */
	public static final String AUTO_SYNC_TOGGLE_DONT_SHOW_AGAIN = "autosynctogglehide";
}
