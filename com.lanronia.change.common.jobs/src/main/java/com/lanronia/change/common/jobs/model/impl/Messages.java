/*
 * Supplies localized text for the generate-DDL option: when the class loads, NLS fills each public
 * static String field from the named bundle, matching keys to field names.
 */
package com.lanronia.change.common.jobs.model.impl;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.common.jobs.model.impl.messages"; //$NON-NLS-1$

	private Messages() {
	}

	public static String GenerateDDLOptionImpl_GenerateDDLDescription;
	public static String GenerateDDLOptionImpl_GenerateDDLOptionName;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
