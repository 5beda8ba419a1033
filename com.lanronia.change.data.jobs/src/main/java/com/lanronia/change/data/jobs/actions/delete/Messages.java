package com.lanronia.change.data.jobs.actions.delete;

import org.eclipse.osgi.util.NLS;

/**
 * This class is used to provide Messages and NLS support for change tool UI components 
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.data.jobs.actions.delete.messages"; //$NON-NLS-1$
	/**
	 * The message that will be shown to the user when asking for confirmation of deletion
	 */
	public static String DeleteJobAction_ConfirmText;

	private Messages() {
	}

	static {
		// Fills DeleteJobAction_ConfirmText by field name from the properties file when the class
		// first loads.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
