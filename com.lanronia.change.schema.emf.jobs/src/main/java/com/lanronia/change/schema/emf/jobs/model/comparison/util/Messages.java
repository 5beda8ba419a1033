/*
 * Loads translated message strings: the static initializer uses NLS to fill each public static
 * field from the resource bundle key with the same name.
 */
package com.lanronia.change.schema.emf.jobs.model.comparison.util;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.emf.jobs.model.comparison.util.messages"; //$NON-NLS-1$

	public static String Generic_Schema_Archive_Missing;
	public static String Specific_Schema_Archive_Missing;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
