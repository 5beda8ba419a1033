/*
 * Holds the localized strings for these actions. The static block calls NLS.initializeMessages,
 * which fills each public static String field from the messages bundle entry whose key matches the
 * field name, so renaming a field means renaming the same key in the bundle.
 */
package com.lanronia.change.masker.ui.action;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS{

	private static final String BUNDLE_NAME = "com.lanronia.change.masker.ui.action.messages";

	public static String OpenNewDataSourceAction_DefaltNameLabel;
	
	public static String ClearMaskingRule;
	
	public static String NewDataSourceAction;
	
	public static String ClearWhereClause;	
	
	public static String Refresh;
	
	public static String Delete;
	
	public static String Edit;
	
	public static String Duplicate;
	
	public static String OpenNewMaskingRuleAction_DefaltRuleNameLabel;
	
	public static String New_Selection_List;
	
	public static String ViewUsage;
	
	public static String TITLE_INFO;
	
	public static String SelectionListCannotBeModified;
	
	public static String SelectionListNoUsedAnywhere;
	
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
		// do not instantiate
	}

}
