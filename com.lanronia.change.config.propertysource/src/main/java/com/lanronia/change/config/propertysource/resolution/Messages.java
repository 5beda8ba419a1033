/*
 * Holds localized strings for the resolution package. The static block fills each public field
 * from the messages bundle when the class loads.
 */
package com.lanronia.change.config.propertysource.resolution;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.config.propertysource.resolution.messages"; //$NON-NLS-1$
	public static String AbstractDDLGenManager_NoDifferentProperties;
	public static String DefaultScriptBuilder_PropertyDescripton;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
