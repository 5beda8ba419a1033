/*
 * Holds localized strings for the editor utilities; the static initializer fills each public
 * static String field from the bundle entry whose key matches the field name.
 */
package com.lanronia.change.common.editor.util;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.common.editor.util.messages"; //$NON-NLS-1$

	/**
	 * Bound with the file name when acquiring a lock on a change job file fails.
	 */
	public static String DefaultChangeEditorManager_AccessFailureExceptionLabel;

	public static String DefaultChangeEditorManager_NoDatasource;
	public static String DefaultChangeEditorManager_NameContainsInvalidCharacter;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
