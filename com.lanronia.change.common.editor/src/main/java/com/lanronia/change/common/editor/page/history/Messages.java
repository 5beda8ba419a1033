/*
 * Supplies localized text for the history page: when the class loads, its static block fills each
 * public static String field from the bundle named by BUNDLE_NAME, matching bundle keys to field
 * names.
 */
package com.lanronia.change.common.editor.page.history;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.lanronia.change.common.editor.page.history.messages"; //$NON-NLS-1$
	
	// ConfigCompareHistoryPage messages
	public static String ConfigCompareHistoryPage_COMPARE_HISTORY_PAGE_TITLE;
	/**
	 * Names the background UI job that refreshes the history table once the editor is no longer
	 * dirty.
	 */
	public static String ConfigCompareHistoryPage_HISTORY_REFRESH_JOB_MESSAGE;
	public static String ConfigCompareHistoryPage_HISTORY_SECTION_TITLE;
	public static String ConfigCompareHistoryPage_HISTORY_SECTION_DESCRIPTION;
	public static String ConfigCompareHistoryPage_OPEN_ACTION_LABEL;
	public static String ConfigCompareHistoryPage_ExportMenuItem;
	
	/**
	 * ConfigHistoryPage
	 */
	public static String HistoryPage_ReportMenuItem;
	
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{
	}
}
