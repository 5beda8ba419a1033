/*
 * Loads localized text for the core command line classes: NLS.initializeMessages fills each public
 * static String field from the bundle entry whose key matches the field name.
 */
package com.lanronia.change.commandline.core;

import org.eclipse.osgi.util.NLS;

/**
 * NLS messages for the core plug-in
 */
public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.commandline.core.messages"; //$NON-NLS-1$

	private Messages() {
		// do not instantiate
	}

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	/**
	 * Field names must match keys in the bundle; the templates are filled in by NLS.bind calls in
	 * CommandLineProcessor and CommandLineExport.
	 */
	public static String CommandLineParser_OutputDirArg;
	public static String CommandLineProcessor_ErrorFileLocationText;
	public static String CommandLineProcessor_JobResultSuccess;
	public static String CommandLineProcessor_JobResultFailed;
	public static String CommandLineProcessor_OverviewElapsedTime;
	public static String CommandLineProcessor_OverviewFailed;
	public static String CommandLineProcessor_OverviewStartTime;
	public static String CommandLineProcessor_OverviewSuccess;
	public static String CommandLineProcessor_ParseError;
	public static String CommandLineProcessor_OutputError;
	public static String CommandLineExporter_NoExporter;
	public static String CommandLineExporter_OutputTo;
}
