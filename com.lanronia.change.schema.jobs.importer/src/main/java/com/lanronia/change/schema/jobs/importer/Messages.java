/*
 * Loads the importer's localized strings: at class load NLS fills each public static String field
 * from the bundle entry whose key equals the field name.
 */
package com.lanronia.change.schema.jobs.importer;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.jobs.importer.messages"; //$NON-NLS-1$

	public static String CMImportJob_0;

	
	public static String DefaultCMImportListener_0;

	public static String DefaultCMImportListener_1;
	
	private Messages() {
		// do not instantiate
	}
	
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}	

}
