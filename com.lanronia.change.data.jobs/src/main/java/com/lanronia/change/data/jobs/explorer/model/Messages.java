/*
 * Holds localized strings for the data jobs explorer model, which NLS loads from this package's
 * messages bundle.
 */
package com.lanronia.change.data.jobs.explorer.model;

import org.eclipse.osgi.util.NLS;

@SuppressWarnings("nls")
public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.data.jobs.explorer.model.messages"; //$NON-NLS-1$
	/**
	 * Filled from the bundle key of the same name when the class loads.
	 */
	public static String DATA_ROOT_NODE_NAME;
	
	private Messages() {}

	static {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
