package com.lanronia.change.masker.ui.views;

import org.eclipse.osgi.util.NLS;

/**
 * Localized tree node labels; when the class loads, NLS fills each public static String field from
 * the bundle entry with the same name.
 */
public final class Messages extends NLS {

	/**
	 * Base name of the bundle, a messages properties file in this package.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.masker.ui.views.messages"; //$NON-NLS-1$

	private Messages() {
	}

	/** NODE FOR PRIMARY KEY */
	public static String CM_PKEY_NODE;

	/** NODE FOR FOREIGN KEY */
	public static String CM_FKEY_NODE;

	/** NODE FOR UNIQUE KEY */
	public static String CM_UKEY_NODE;

	/** NODE FOR CHECK CONSTRAINTS */
	public static String CM_CHECK_NODE;

	/** NODE FOR DATA MASKER NODE */
	public static String CM_OBFUSCATOR_NODE;

	/** NODE FOR PUBLISHED DATASOURCES NODE */
	public static String CM_PUBLISHEDDS_NODE;

	/** NODE FOR OTHER DATASOURCES NODE */
	public static String CM_OTHERDS_NODE;

	/** NODE FOR MASKING RULES NODE */
	public static String CM_RULES_NODE;

	/** NODE FOR XML DATASOURCES NODE */
	public static String CM_XMLSOURCE_NODE;

	/** NODE FOR FLAT FILE DATASOURCES NODE */
	public static String CM_FFSOURCE_NODE;

	/** NODE FOR SELECTION LISTS NODE */
	public static String CM_SelectionLists_NODE;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
