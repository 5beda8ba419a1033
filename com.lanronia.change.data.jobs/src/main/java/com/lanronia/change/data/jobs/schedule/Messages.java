/*
 * Loads localized strings from the messages bundle into the public static fields when the class
 * initializes; each field name must match a bundle key.
 */
package com.lanronia.change.data.jobs.schedule;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.data.jobs.schedule.messages"; //$NON-NLS-1$
	public static String DataCommandExtractor_compare_cmd;
	public static String DataCommandExtractor_data_cmd;
	public static String DataCommandExtractor_ExtractString;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor blocks instantiation, so the strings are read only through the
	 * static fields.
	 */
	private Messages() {
	}


}
