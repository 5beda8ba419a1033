package com.lanronia.change.data.result.specification.api.impl;

import org.eclipse.osgi.util.NLS;

/**
 * A helper class giving access to resource bundle messages.
 *
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.data.result.specification.api.impl.messages"; //$NON-NLS-1$

	public static String AtomComparisonResultCacheIterator_0;
	public static String ColumnComparisonResult_0;
	public static String ColumnComparisonResult_1;
	public static String MILLISECONDS;

	private Messages() {
		// Do not instantiate
	}

	static {
		// Fills the public static fields from the bundle when the class loads, matching each field
		// name to a key.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
