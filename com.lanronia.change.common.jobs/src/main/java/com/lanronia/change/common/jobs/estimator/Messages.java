/*
 * Holds localized strings that the static initializer fills through NLS from the estimator
 * messages bundle, matched by field name.
 */
package com.lanronia.change.common.jobs.estimator;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.common.jobs.estimator.messages"; //$NON-NLS-1$

	public static String TimeEstimator_EstimatedWorkUnits;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
