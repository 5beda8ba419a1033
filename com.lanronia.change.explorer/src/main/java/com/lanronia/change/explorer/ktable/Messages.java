/*
 * Fills the public static string fields from the ktable messages bundle, matched by field name,
 * when the class loads.
 */
package com.lanronia.change.explorer.ktable;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.explorer.ktable.messages"; //$NON-NLS-1$
	public static String ItemRenderer_NeverRun;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
