package com.lanronia.change.config.jobs.importer.importers;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized messages
 */
public class Messages extends NLS {
	
	/*Name of the message bundle*/
	private static final String BUNDLE_NAME = "com.lanronia.change.config.jobs.importer.importers.messages";  //$NON-NLS-1$

	/**
	 * Filled by NLS from the bundle key with the same name. It is used as the host name of
	 * imported versions.
	 */
	public static String ConfigJobConvertorUtility_NotAvailable;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	/**
	 * Private constructor.
	 */
	private Messages() { }
	
}
