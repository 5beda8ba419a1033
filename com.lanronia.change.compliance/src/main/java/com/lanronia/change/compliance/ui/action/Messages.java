/*
 * Holds localized strings for the refresh action; when the class loads, NLS fills each public
 * static field from the messages bundle entry with the same name.
 */
package com.lanronia.change.compliance.ui.action;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.compliance.ui.action.messages"; //$NON-NLS-1$

	public static String RefreshComplianceViewAction_RefreshActionName;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
