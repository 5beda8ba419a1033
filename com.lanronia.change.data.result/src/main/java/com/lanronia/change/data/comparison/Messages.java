/*
 * Supplies the localized texts of the data comparison, which NLS loads into the public static
 * fields from the named bundle when the class initializes.
 */
package com.lanronia.change.data.comparison;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the data comparison.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.data.comparison.messages"; //$NON-NLS-1$

	/**
	 * Each field gets its text from the bundle key with the same name.
	 */
	public static String ChangeDataComparator_NoDataSource;
	public static String ChangeDataComparator_NoConnection;
	public static String ChangeDataComparator_NoComparedTables;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
