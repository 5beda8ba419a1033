/*
 * Localized strings for the results summary dialog. The static block fills each public String
 * field from the key of the same name in the bundle named by BUNDLE_NAME.
 */
package com.lanronia.change.schema.ui.results.summary;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.ui.results.summary.messages"; //$NON-NLS-1$

	public static String ResultsSummaryDialog_NoObjectsSelected;

	public static String ResultsSummaryDialog_ViewObjectsSummary;

	public static String ResultsSummaryDialog_SelectedObjectTypes;

	public static String ResultsSummaryDialog_SelectedObjectsCount;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
