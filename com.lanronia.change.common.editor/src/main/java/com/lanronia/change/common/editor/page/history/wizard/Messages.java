/*
 * Holds localized button labels. The static block fills each public static field from the
 * properties bundle entry whose key matches the field name.
 */
package com.lanronia.change.common.editor.page.history.wizard;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.common.editor.page.history.wizard.messages"; //$NON-NLS-1$
	public static String InvalidArchiveVersionWizardPage_DeselectAll;
	public static String InvalidArchiveVersionWizardPage_SelectAll;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is never instantiated; its fields are read statically.
	 */
	private Messages() {
	}
}
