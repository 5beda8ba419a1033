/*
 * Holds the localized strings for the schedule package, which NLS fills at class load by setting
 * each public static field to the bundle entry whose key matches the field name.
 */
package com.lanronia.change.common.ui.actions.schedule;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle, located in this package.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.actions.schedule.messages"; //$NON-NLS-1$
	
	public static String AbstractJobCommandExtractor_jobArgument;
	public static String AbstractJobCommandExtractor_OutputTag;
	public static String AbstractJobCommandExtractor_DontStoreArgument;
	public static String ArchiveJobCommandExecutor_CONFIG_ARCHIVE_JOB_COMMAND;
	public static String ComparisonCommandExtractor_CONFIG_COMPARISON_COMMAND;
	public static String ComparisonCommandExtractor_DATA_COMPARISON_COMMAND;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Never instantiated, since only the static fields are used.
	 */
	private Messages() {
	}
}
