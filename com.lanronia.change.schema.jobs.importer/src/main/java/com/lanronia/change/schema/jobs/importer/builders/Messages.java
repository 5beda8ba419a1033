/*
 * Loads the builders' localized strings, here the pattern filled with the lower-cased catalog to
 * spot a catalog suffix on archive names.
 */
package com.lanronia.change.schema.jobs.importer.builders;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {	
	
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.jobs.importer.builders.messages"; //$NON-NLS-1$

	public static String AbstractJobItemSectionBuilder_CatalogPattern;
	

	
	private Messages() {
		// do not instantiate
	}
	
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
