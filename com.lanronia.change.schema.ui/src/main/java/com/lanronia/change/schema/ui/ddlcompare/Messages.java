/*
 * Localized strings for the DDL comparison: the dialog's close label, the title and text of the
 * message shown instead of a comparison, and the history input's side labels, options group and
 * radio buttons. NLS fills each field when the class loads.
 */
package com.lanronia.change.schema.ui.ddlcompare;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.lanronia.change.schema.ui.ddlcompare.messages"; 
	
	public static String DDLCompareDialog_0;
	
	public static String DDLComparisonUtil_0;
	public static String DDLComparisonUtil_1;
	
	public static String HistoryDDLCompareEditorInput_0;
	public static String HistoryDDLCompareEditorInput_1;
	public static String HistoryDDLCompareEditorInput_2;
	public static String HistoryDDLCompareEditorInput_3;
	public static String HistoryDDLCompareEditorInput_4;
	
	private Messages() {
		// Do not instantiate
	}
	
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
