/*
 * Holds localized strings for the results model. The static block has NLS fill each public static
 * String field from the bundle entry with the same name, so the fields are set once the class
 * loads.
 */
package com.lanronia.change.config.comparison.editor.results.model;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.config.comparison.editor.results.model.messages"; //$NON-NLS-1$

    // Bundle messages
    static
    {
        // load message values from bundle file
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

	public static String ConfigResultsPageModel_NotAvailable;

	public static String ConfigResultsPageModel_MultipleTargetsName;

	public static String ConfigResultsPageModel_DatasourceMissing;

	public static String ConfigResultsPageModel_UNKNOWN_COMPARISON_ITEM_TYPE_ERROR_MSG;
	
  private Messages() {}
}
