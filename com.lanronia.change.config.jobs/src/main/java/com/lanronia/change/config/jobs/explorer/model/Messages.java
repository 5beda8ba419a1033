/*
 * Holds the localized root node name for the Jobs Explorer model. NLS fills it from the bundle
 * when the class loads.
 */
package com.lanronia.change.config.jobs.explorer.model;

import org.eclipse.osgi.util.NLS;

/**
 * Message container.
 */
public final class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.lanronia.change.config.jobs.explorer.model.messages"; //$NON-NLS-1$

	public static String CONFIG_ROOT_NODE_NAME;

	private Messages() {
		// Do not instantiate
	}

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
