/*
 * Holds localized strings for the archive options; NLS fills them by matching each public static
 * field name to a key in the messages bundle.
 */
package com.lanronia.change.schema.emf.jobs.model.archive.util;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.lanronia.change.schema.emf.jobs.model.archive.util.messages"; //$NON-NLS-1$

	private Messages() {
		// Do not instantiate
	}

	public static String Create_And_Use_New_Version;
	public static String Most_Recent_Version;
	public static String MULTIPLE_FILES;
	public static String MULTIPLE_FILES_DESCRIPTION;
	public static String NONE;
	public static String NONE_DESCRIPTION;
	public static String ONE_FILE;
	public static String ONE_FILE_DESCRIPTION;
	public static String Version_FileName;
	public static String Second_Most_Recent_Version;
	public static String Version_Number;

	static {
		// Runs once when the class loads, so the fields hold their text before any other code
		// reads them.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
