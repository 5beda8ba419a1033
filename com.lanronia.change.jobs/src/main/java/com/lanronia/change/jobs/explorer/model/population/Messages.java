/*
 * Holds localized message strings, which NLS fills from this package's messages bundle when the
 * class is first loaded.
 */
package com.lanronia.change.jobs.explorer.model.population;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.jobs.explorer.model.population.messages"; //$NON-NLS-1$
	public static String ChangeJobsNodePopulationFactory_POPULATION_FAILED_ERR_MSG;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
