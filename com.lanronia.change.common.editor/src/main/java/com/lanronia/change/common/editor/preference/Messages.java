/*
 * Localized strings for the projects preference page, bound by Eclipse NLS from the named bundle
 * into the static field at class load.
 */
package com.lanronia.change.common.editor.preference;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.common.editor.preference.messages"; //$NON-NLS-1$

	public static String ProjectsPreferencePage_SuppressRequiredProject;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
