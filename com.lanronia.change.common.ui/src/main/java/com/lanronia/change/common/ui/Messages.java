/*
 * At class load, NLS fills each public static String field from the key of the same name in the
 * messages bundle named below.
 */
package com.lanronia.change.common.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.messages";//$NON-NLS-1$

	public static String Activator_0;

	public static String Activator_1;

	public static String Activator_2;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
