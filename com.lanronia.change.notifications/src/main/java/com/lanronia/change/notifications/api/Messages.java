/*
 * Supplies localized labels: the static block has NLS fill each public static String field from
 * the bundle's properties file, matched by field name.
 */
package com.lanronia.change.notifications.api;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.lanronia.change.notifications.api.messages"; //$NON-NLS-1$

	
	/**
	 * The notify-on and run-for enums read these fields as their display strings, so a field and
	 * its properties key must be renamed together.
	 */
	public static String NotificationOnlyEnum_OnlyAlways;
	public static String NotificationOnlyEnum_OnlyOnFailure;
	public static String NotificationOnlyEnum_OnlyOnSuccess;
	
	public static String NotificationRunForEnum_RunForBoth;
	public static String NotificationRunForEnum_RunForCommandline;
	public static String NotificationRunForEnum_RunForWorkbench;

	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
