/*
 * Holds the localized strings used by the history columns, the descriptor and the label provider.
 * The static block fills each public field from the message bundle named by BUNDLE_NAME, matching
 * field names to keys, so every field is set as soon as the class loads.
 */
package com.lanronia.change.config.comparison.editor.history.impl;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle that supplies the field values.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.config.comparison.editor.history.impl.messages"; //$NON-NLS-1$
	
	public static String CompareHistoryColumn_RUN_BY_COLUMN_NAME;
    public static String CompareHistoryColumn_WORKBENCH_COLUMN_VALUE;
    public static String CompareHistoryColumn_COMMANDLINE_COLUMN_VALUE;
    public static String CompareHistoryColumn_FileColumnLabel;
    public static String CompareHistoryColumn_FileNotAvailableValue;
    public static String CompareHistoryColumnDescriptor_INVALID_COLUMN_EXCEPTION_MSG;
    public static String CompareHistoryLabelProvider_FILE_NOT_FOUND;
    public static String CompareHistoryLabelProvider_PCNT_DIFFERENT_COLUMN;
    public static String CompareHistoryLabelProvider_PCNT_NOT_FOUND_COLUMN;
    public static String CompareHistoryLabelProvider_PCNT_SAME_COLUMN;
    public static String CompareHistoryLabelProvider_RUN_COLUMN;
    public static String CompareHistoryLabelProvider_SOURCE_COLUMN;
    public static String CompareHistoryLabelProvider_STATUS_COLUMN;
    public static String CompareHistoryLabelProvider_TARGET_COLUMN;
    public static String CompareHistoryLabelPrvider_HOSTNAME_COLUMN;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only the static fields are used, so no instances are created.
	 */
	private Messages() {
	}

}
