/*
 * Holds the localized model-sync instance error text, which NLS fills from the same-named bundle
 * key when the class loads.
 */
package com.lanronia.change.schema.newrefinements.population.internal;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.newrefinements.population.internal.messages"; //$NON-NLS-1$
	public static String ModelSync_InstancesError;

	static {
		// initialize resource bundle
		initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
