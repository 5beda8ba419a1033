/*
 * Holds the preference page's translated strings as public static fields, which the static
 * initializer fills from the preferences messages bundle when the class loads.
 */
package com.lanronia.change.schema.newrefinements.ui.preferences;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS  {

	private static final String BUNDLE_NAME = "com.lanronia.change.schema.newrefinements.ui.preferences.messages"; //$NON-NLS-1$

	public static String RefinementPreferencePage_Description;

	public static String RefinementPreferencePage_IncludeNewObjects;

	public static String RefinementPreferencePage_RefinementsOptions;

	static {
		// initialize resource bundles
		initializeMessages(BUNDLE_NAME, Messages.class);

	}

	private Messages() {

	}

}
