/*
 * Holds status texts as static string fields that the OSGi message class fills from a resource
 * bundle when the class loads.
 */
package com.lanronia.change.masker.datasources.utils;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.masker.datasources.utils.messages";  //$NON-NLS-1$
	
	public static String StartEngine_Status;
	public static String SetProperties_Status;
	public static String CopyRepo_Status;
	public static String StartupEngine_Status;
	public static String SetRepo_Status;
	public static String CheckTasks_Status;

	static {
		// Each public static field gets the bundle value whose key matches its name.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
