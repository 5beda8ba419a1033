/*
 * Holds the localized texts for these checks; NLS fills each public static String field at class
 * load from the key of the same name in the bundle.
 */
package com.lanronia.change.config.emf.jobs.model.comparison.util;

import org.eclipse.osgi.util.NLS;

/**
 * 
 * Helper class to hold all messages for CM specific operations
 */
public class Messages extends NLS {
	/**
	 * Base name of the properties bundle that supplies every field below.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.config.emf.jobs.model.comparison.util.messages"; //$NON-NLS-1$

	public static String EQUALS;

	public static String GREATER_THEN;

	public static String GREATER_THEN_EQUAL_TO;

	public static String LESS_THEN;

	public static String LESS_THEN_EQUAL_TO;

	public static String NOT_EQUALS;

	public static String PATTERN_MATCH;

	public static String StandardSourceErrors;

	public static String General_Archive_Version_Missing;

	public static String General_Missing_ArchiveJob;

	public static String General_Standard_Missing;

	/**
	 * This and the two messages below take a name and a file path for Messages.bind.
	 */
	public static String Specific_Archive_Version_Missing;

	public static String Specific_Missing_Archive_Job;

	public static String Specific_Standard_Missing;

	public static String File_Deleted;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
