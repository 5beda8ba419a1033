/*
 * Holds localized templates for population error messages; the static block fills each public
 * static field from the same-named key in the messages bundle at class load.
 */
package com.lanronia.change.schema.emf.jobs.errorhandling;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	private static final String	BUNDLE_NAME	= "com.lanronia.change.schema.emf.jobs.errorhandling.messages"; //$NON-NLS-1$

	public static String		PopulationError_NoOwner;
	public static String		PopulationError_Owner;
	public static String		PopulationError_Object;
	public static String		PopulationError_Dot;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
