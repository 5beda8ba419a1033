/*
 * Holds localized text for the comparison history page, its menu actions, its delete prompt and
 * its delete job; when the class first loads, NLS assigns each public static field the value of
 * the same-named key in the messages bundle beside this class.
 */
package com.lanronia.change.config.comparison.editor.history;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * Base name of the messages properties bundle in this package, from which each field below
	 * takes the value of its matching key.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.config.comparison.editor.history.messages"; //$NON-NLS-1$

	public static String ConfigCompareHistoryPage_COMPARE_HISTORY_PAGE_TITLE;
	public static String ConfigCompareHistoryPage_HISTORY_SECTION_DESCRIPTION;
	public static String ConfigCompareHistoryPage_HISTORY_SECTION_TITLE;
	public static String ConfigCompareHistoryPage_OPEN_ACTION_LABEL;
	public static String ConfigCompareHistoryPage_HISTORY_REFRESH_JOB_MESSAGE;
	
	public static String ConfigCompareHistoryPage_ExportMenuItem;
	public static String ConfigCompareHistoryPage_ViewReport;
	
	public static String ConfigCompareHistoryPage_RemoveComparisonResultsJobName;
	public static String ConfigCompareHistoryPage_RemoveLabel;
	public static String ConfigCompareHistoryPage_MessageBoxRemoveMessage;
	public static String ConfigCompareHistoryPage_MessageBoxRemoveText;
	
	public static String ConfigCompareHistoryPage_ComparisonJobLabel;
	public static String ConfigCompareHistoryPage_InstructionMessage;
	
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	/**
	 * Private, so the class serves only as a holder of static strings.
	 */
	private Messages() {
	}
}
