/*
 * Holds localized strings. When the class loads, the static block has NLS fill each public static
 * String field from the key of the same name in the bundle named below.
 */
package com.lanronia.change.schema.comparison.editor.action.utils;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.editor.action.utils.messages"; //$NON-NLS-1$

	public static String InvalidSchemaArchiveVersionColumn_FileNotAvailableValue;
	public static String InvalidSchemaArchiveVersionColumn_LabelFile;
	public static String InvalidSchemaArchiveVersionColumn_LabelJob;
	public static String InvalidSchemaArchiveVersionColumn_LabelVersion;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
