/*
 * Localized names for the generic result nodes; the static block fills the public fields from the
 * named resource bundle when the class loads.
 */
package com.lanronia.change.schema.emf.jobs.model.results;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.lanronia.change.schema.emf.jobs.model.results.messages"; //$NON-NLS-1$

	private Messages() {
	}

	public static String EnumGenericResultNode_DatabaseObjects;
	public static String EnumGenericResultNode_ServerObjects;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
