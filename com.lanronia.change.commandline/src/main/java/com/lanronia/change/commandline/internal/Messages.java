/*
 * Holds this plugin's localized message strings; the static block fills each public static String
 * field from the named resource bundle when the class first loads.
 */
package com.lanronia.change.commandline.internal;

import org.eclipse.osgi.util.NLS;

/**
 * The NLS <code>String</code>s for this plugin.
 */
public final class Messages extends NLS {
	
	private static final String BUNDLE_NAME = "com.lanronia.change.commandline.internal.messages"; //$NON-NLS-1$

	private Messages() {
	}
	
	public static String JobHandlerExtensionProvider_0;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
