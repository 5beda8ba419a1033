/*
 * Holds the localized job type name for the welcome package. NLS fills the field from the welcome
 * messages bundle when the class loads.
 */
package com.lanronia.change.config.archive.editor.welcome;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.config.archive.editor.welcome.messages"; //$NON-NLS-1$
	
	private Messages() {
	}
	
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	public static String ConfigArchiveJobTypeDescriptor_EWelcomeJobType;
}
