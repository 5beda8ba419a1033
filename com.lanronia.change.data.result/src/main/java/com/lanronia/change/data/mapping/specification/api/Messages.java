/*
 * Holds the translated texts of the mapping specification; IKey.Type takes its key kind names from
 * these fields.
 */
package com.lanronia.change.data.mapping.specification.api;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the mapping specification.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.data.mapping.specification.api.messages"; //$NON-NLS-1$

	public static String IKey_PrimaryKey;
	public static String IKey_UniqueKey;
	public static String IKey_UniqueIndex;
	public static String IKey_Custom;

	static {
		// NLS fills each public static String field from the bundle entry whose key equals the
		// field name.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
