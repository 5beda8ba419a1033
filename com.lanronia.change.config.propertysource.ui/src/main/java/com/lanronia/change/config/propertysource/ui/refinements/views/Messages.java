/*
 * Holds the localized texts of the refinement views; the static block fills each public field from
 * the resource bundle entry whose key matches the field's name, before any field can be read.
 */
package com.lanronia.change.config.propertysource.ui.refinements.views;

import org.eclipse.osgi.util.NLS;

/**
 * Localized messages for the refinement page.
 */
public final class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.lanronia.change.config.propertysource.ui.refinements.views.messages"; //$NON-NLS-1$

	public static String RefinementPage_0 = null;
	public static String RefinementPage_1 = null;
	public static String RefinementPage_2 = null;

	public static String AbstractConfigRefinementPage_POPULATING_ROWS_LABEL;
	public static String AbstractConfigRefinementPage_RefreshingRefinements;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
		// cannot be instantiated
	}
}
