/*
 * Holds the localized labels for the results table's select and deselect menu actions; when the
 * class loads, the static block makes NLS fill each public static String field from the bundle
 * entry of the same name.
 */
package com.lanronia.change.schema.ui.results.table;

import org.eclipse.osgi.util.NLS;

/**
 * Externalize strings.
 * 
 *
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.ui.results.table.messages"; //$NON-NLS-1$

	public static String CommonResultsTableController_DeselectAll;
	public static String CommonResultsTableController_DeselectAllInPage;
	public static String CommonResultsTableController_SelectAll;
	public static String CommonResultsTableController_SelectAllInPage;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
