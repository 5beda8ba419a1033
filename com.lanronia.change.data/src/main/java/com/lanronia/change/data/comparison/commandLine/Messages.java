/*
 * Loads the localized strings of the command-line data comparison job: when the class loads,
 * NLS.initializeMessages fills each public static String field from the bundle key of the same
 * name.
 */
package com.lanronia.change.data.comparison.commandLine;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.data.comparison.commandLine.messages"; //$NON-NLS-1$
	public static String DataCompareCommandLineJob_Description;
	public static String DataCompareCommandLineJob_ErrorConnecting;
	public static String DataCompareCommandLineJob_ErrorRunning;
	public static String DataCompareCommandLineJob_Failure;
	public static String DataCompareCommandLineJob_NotADataComparisonJob;
	public static String DataCompareCommandLineJob_Success;
	public static String DataCompareCommandLineJob_TableDescription;
	public static String DataCompareCommandLineJob_TableName;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * No instances are made; callers read the strings through the static fields.
	 */
	private Messages() {
	}
}
