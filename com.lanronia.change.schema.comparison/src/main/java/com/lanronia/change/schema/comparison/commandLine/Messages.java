/*
 * Gives static String fields that are filled at class load from the matching keys in the
 * command-line messages bundle, using the Eclipse NLS mechanism.
 */
package com.lanronia.change.schema.comparison.commandLine;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Each public field below is assigned the value whose key matches its field name in this
	 * bundle.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.commandLine.messages"; //$NON-NLS-1$
	public static String SchemaCompareCommandLineJob_Error_saving_comparison_version;
	public static String SchemaCompareCommandLineJob_Error_testing_connection;
	public static String SchemaCompareCommandLineJob_ErrorRunningSchemaCompareJobMessage;
	public static String SchemaCompareCommandLineJob_ErrorWaitingInspectConnectionToFinish;
	public static String SchemaCompareCommandLineJob_failed;
	public static String SchemaCompareCommandLineJob_lockfailed;
	public static String SchemaCompareCommandLineJob_SchemaComparisonCommandLineResultFormat;
	public static String SchemaCompareCommandLineJob_success;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The constructor is private, so the class is only a holder for static strings and is never
	 * instantiated.
	 */
	private Messages() {
	}
}
