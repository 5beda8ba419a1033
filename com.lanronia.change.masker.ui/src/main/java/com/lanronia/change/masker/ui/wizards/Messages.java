package com.lanronia.change.masker.ui.wizards;

import org.eclipse.osgi.util.NLS;

/**
 * Messages for the masking rule selection wizard. The messages are taken from <code>messages</code>
 */
public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.masker.ui.wizards.messages"; //$NON-NLS-1$

	public static String RulePage_Title;
	public static String RulePage_Description;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
