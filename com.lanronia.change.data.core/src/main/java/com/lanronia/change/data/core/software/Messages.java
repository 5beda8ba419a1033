package com.lanronia.change.data.core.software;

import org.eclipse.osgi.util.NLS;

/**
 * Fills the static String fields from the software message bundle on first use through Eclipse
 * NLS; each field gets the entry whose key matches its name.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.data.core.software.messages"; //$NON-NLS-1$
	private Messages() {
	}

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	public static String SoftwareNames_0;
	public static String SoftwareNames_1;
	public static String SoftwareNames_2;
	public static String SoftwareNames_3;
	public static String SoftwareNames_4;
	public static String SoftwareNames_Interbase;
}
