/*
 * Exposes localized sync-script header strings as static fields, which Eclipse NLS fills when the
 * class first loads.
 */
package com.lanronia.change.common.resolution.utils;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle; NLS matches each public static field below to the key of
	 * the same name.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.common.resolution.utils.messages";

	public static String ResolutionUtil_SyncScriptDateLabel;

	public static String ResolutionUtil_SyncScriptFileLabel;

	public static String ResolutionUtil_SyncScriptHeader;

	public static String ResolutionUtil_SyncScriptSourceLabel;

	public static String ResolutionUtil_SyncScriptTargetLabel;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
