/*
 * Localized message strings for the core property source, which Eclipse NLS fills from the named
 * bundle when the class first loads.
 */
package com.lanronia.change.config.coreproperties;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.config.coreproperties.messages"; //$NON-NLS-1$
	
	/**
	 * Each field name must match a key in the bundle, because NLS assigns values to fields by
	 * name.
	 */
	public static String CorePropertySource_CorePropertyGroup;
	public static String CorePropertySource_CouldNotConnectToDatabase;
	public static String CorePropertySource_Unsuported_db2_version;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
