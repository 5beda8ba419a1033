package com.lanronia.change.common.ui.filter;

import org.eclipse.osgi.util.NLS;

/**
 * Purpose: <p>Provides the set of strings used by the various filter
 * compositions.</p>
 */

public class Messages extends NLS {
	/**
	 * NLS fills FilterBox_FilterTextToolTip from the bundle key of the same name when this class
	 * loads.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.filter.messages"; //$NON-NLS-1$
	
	public static String FilterBox_FilterTextToolTip;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
