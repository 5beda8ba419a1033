package com.lanronia.change.schema.ui.results.table.pagination;

import org.eclipse.osgi.util.NLS;

/**
 * Message class to externalize Strings.
 * 
 *
 */
public class Messages extends NLS {
	/**
	 * TablePaginationController_Page is filled from the bundle key of the same name.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.ui.results.table.pagination.messages"; //$NON-NLS-1$

	public static String TablePaginationController_Page;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
