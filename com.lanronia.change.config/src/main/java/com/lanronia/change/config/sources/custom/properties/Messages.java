/*
 * Eclipse NLS loads the messages bundle in the static block, filling each public static String
 * field from its same-named key.
 */
package com.lanronia.change.config.sources.custom.properties;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.config.sources.custom.properties.messages"; //$NON-NLS-1$

	public static String SeparateDatabaseFiles_0;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
