/*
 * Holds the localized labels of the script preference page; the static initializer has NLS fill
 * each public static String field from the messages bundle, matching field names to property keys.
 */
package com.lanronia.change.common.resolution.preferences;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized Strings object.
 */

public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.common.resolution.preferences.messages"; //$NON-NLS-1$
    public static String ScriptExecutionPreferencePage_ConnectionAutoCommit;
    public static String ScriptExecutionPreferencePage_ScriptExecutionOptions;
    public static String ScriptExecutionPreferencePage_ScriptDisplayOptions;
    public static String ScriptExecutionPreferencePage_IncludeHeader;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
