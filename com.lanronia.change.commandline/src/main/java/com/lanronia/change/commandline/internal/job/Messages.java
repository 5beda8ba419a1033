/*
 * Holds localized message strings for the job package, loaded through Eclipse NLS. The static
 * block binds each public static String field to the bundle key with the same name, so a field
 * renamed without its key no longer receives the bundle text. Messages.bind, inherited from NLS,
 * fills placeholders such as {0}, as FileJob does with the file argument.
 */
package com.lanronia.change.commandline.internal.job;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	/**
	 * NLS resolves this base name to messages.properties in this package, plus any locale
	 * variants.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.commandline.internal.job.messages"; //$NON-NLS-1$

	private Messages() {
	}

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	public static String BatchJob_IOException;
	public static String BatchJob_InvalidFile;
	public static String BatchJob_InvalidParse;
	public static String BatchJob_JobName;
	public static String ComparisonJob_InvalidParse;
	public static String ComparisonJob_InvalidParseNumArgs;
	public static String ComparisonJob_InvalidParseType;
	public static String ComparisonJob_JobName;
	public static String ComparisonJob_NoJobFoundWarning;
	public static String ComparisonJobHandlerProvider_ErrorJobCreate;
	public static String ComparisonJobHandlerProvider_ErrorRetrieveJobs;
	public static String CommandLineJobResultExporter_Filename;
	public static String CommandLineJobResultExporter_Success;
	public static String CommandLineJobResultExporter_Failure;
	public static String ArchiveJob_InvalidParse;
	public static String ArchiveJob_InvalidParseNumArgs;
	public static String ArchiveJob_JobName;
	public static String ArchiveJob_NoJobFoundWarning;
	public static String ArchiveJob_InvalidParseType;
	public static String FileJobHandlerProvider_ExtensionJobFailedMessage;
	public static String FileJob_CommandlineArgCountError;
	public static String FileJob_UnsupportedFileError;
	public static String FileJob_InvalidFileError;
	/**
	 * FileJob uses this value as data, not as displayed text: it is the path prefix that FileJob
	 * replaces with the workspace location.
	 */
	public static String FileJob_WORKSPACE_OPTION;
	public static String FileJob_Invalid_Expresion;
	public static String FileJob_ChangeJobName;
	public static String FileJob_InsuficientInformationsForStartingTheNotifier;

}
